/*
 * Shared fixture that boots one launcher per JVM, then lets tests reset the player, send actions
 * through the network channel and spawn mobs. start keeps the launcher in a static field, so later
 * calls return the same instance and ignore their arguments. Tests must call start before reset,
 * act or spawn, because those read host and player. A listener registered once by start copies
 * every posted event whose class name begins with br.cyneren into events, and reset clears that
 * list along with the player's messages.
 */
package br.cyneren;

import host.Launcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** Test helper: the launcher's setup (one per test JVM), a fresh player state, actions as a client sends them, and mobs. */
final class Host {
  /**
   * All three are static and shared by every test class in the JVM, so a test that reads events or
   * player state depends on reset having run first.
   */
  static Launcher host; static EntityPlayerMP player; static final List<Event> events = new ArrayList<>();
  static Launcher start(String... args) throws Exception {
    // Later calls return the cached launcher without reading args, so start("--op") after an
    // earlier plain start() keeps the first options.
    if (host != null) return host;
    // Puts the working directory first, so start("--op") passes ["--dir", "target/test-run",
    // "--op"] to the launcher.
    String[] all = new String[args.length + 2]; all[0] = "--dir"; all[1] = "target/test-run"; System.arraycopy(args, 0, all, 2, args.length);
    host = Launcher.start(all); player = host.player;
    // The filter is by class name, so Forge's own events are skipped while the mod's events,
    // including those under br.cyneren.api, are recorded in the order they are posted.
    MinecraftForge.EVENT_BUS.register(new Object() { @SubscribeEvent public void seen(Event e) { if (e.getClass().getName().startsWith("br.cyneren")) events.add(e); } });
    return host;
  }
  /** Forgets the player's origin state and puts health, food, effects, hands and position back. */
  static NBTTagCompound reset() {
    // The exoOrigins compound is dropped first so that Events.apply below works from an empty
    // origin state.
    player.getEntityData().func_82580_o("exoOrigins"); player.messages.clear(); events.clear(); player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
    // Clears the 36 main inventory slots; armour and offhand slots are not touched here.
    for (int i = 0; i < 36; i++) player.field_71071_by.field_70462_a[i] = ItemStack.field_190927_a;
    // Yaw 0 faces +z, which the tests rely on when they place a mob at x 0.5 and a larger z so
    // that it stands straight ahead.
    player.func_184589_d(MobEffects.field_76439_r); player.func_70107_b(0.5, 64, 0.5); player.field_70177_z = 0; player.field_71075_bZ.field_75098_d = false; player.opLevel = 4;
    // Events.apply runs before healing so the maximum health already matches the emptied origin;
    // health is then set to that maximum and food to 20.
    Events.apply(player); player.func_70606_j(player.func_110138_aP()); player.func_71024_bL().func_75114_a(20);
    // Removes every non-player entity, so mobs spawned by one test cannot be struck by the next
    // test's powers.
    host.world.field_72996_f.removeIf(e -> !(e instanceof EntityPlayerMP)); return data();
  }
  /**
   * Tests write through this compound, for example combatTicks or counters, and expect the
   * server-side actions to see those values.
   */
  static NBTTagCompound data() { return State.get(player); }
  /** Sends action code (with a target) from the client, then lets three ticks pass so the next one is not throttled. */
  static void act(int code, String target) { Network.CHANNEL.sendToServer(new Network.Action(code, target)); tick(3); }
  static void act(int code) { act(code, ""); }
  /**
   * Each host.tick advances the server by one tick; n of 0 does nothing.
   */
  static void tick(int n) { for (int i = 0; i < n; i++) host.tick(); }
  /** Learns and activates a lineage as if its requirements were met. */
  static void become(String id) { NBTTagCompound d = data(); d.func_74768_a("combatTicks", 0); State.learn(d, id); State.activate(d, id); Events.apply(player); player.func_70606_j(player.func_110138_aP()); }
  static ItemStack gear(Item item, String element, int power) {
    // Writes a schema 3, tier 3 tag with one element and the given power, marked rolled; no prefix
    // or secondary element is set.
    NBTTagCompound t = new NBTTagCompound(); t.func_74768_a("schema", 3); t.func_74768_a("tier", 3); t.func_74778_a("element", element); t.func_74768_a("power", power); t.func_74757_a("rolled", true);
    ItemStack stack = new ItemStack(item); stack.func_77982_d(t); return stack;
  }
  /**
   * Counts as hostile through IMob and as undead; func_184222_aU returns !boss, so setting boss
   * flips it to false.
   */
  static class Zombie extends EntityLiving implements IMob { boolean boss; Zombie(World w) { super(w); } @Override public EnumCreatureAttribute func_70668_bt() { return EnumCreatureAttribute.UNDEAD; } @Override public boolean func_184222_aU() { return !boss; } }
  /**
   * A living entity without the IMob marker, for use as a non-hostile target.
   */
  static class Cow extends EntityLiving { Cow(World w) { super(w); } }
  /**
   * Positions the mob before adding it to the world, and returns it with its own type so callers
   * keep the subclass.
   */
  static <T extends EntityLiving> T spawn(T mob, double x, double y, double z) { mob.func_70107_b(x, y, z); host.world.func_72838_d(mob); return mob; }
}
