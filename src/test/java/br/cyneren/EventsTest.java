/*
 * Posts Forge events straight to the bus and ticks the host to test server-side handlers. It
 * covers right-click accessory slots, worn element effects on attributes, damage, falls, mining
 * and XP, and periodic healing. It also covers feat counters, how undead treat dark lineages,
 * light lineage damage, and the player lifecycle: clone, drops, tracking, presentation range and
 * dimension change.
 */
package br.cyneren;

import static br.cyneren.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerPickupXpEvent;
import net.minecraftforge.event.world.BlockEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EventsTest {
  @BeforeAll static void load() throws Exception { start(); }
  /**
   * Returns whether the post was canceled, so true means a handler took the right-click.
   */
  static boolean rightClick() { return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, EnumHand.MAIN_HAND)); }
  /**
   * Returns the damage left after all handlers have run.
   */
  static float hurt(DamageSource source, float amount) { LivingHurtEvent e = new LivingHurtEvent(player, source, amount); MinecraftForge.EVENT_BUS.post(e); return e.getAmount(); }

  @Test void rightClickFillsRingSlotsInOrderAndWornPowersFollowTheItem() {
    reset(); player.func_184611_a(EnumHand.MAIN_HAND, gear(Gear.RING, "luz", 8));
    // The first ring goes to slot 0, and luz 8 raises max health from 20 to 26.
    assertTrue(rightClick()); assertFalse(State.item(data(), 0).func_190926_b()); assertEquals(26, player.func_110138_aP(), 1e-4);
    player.func_184611_a(EnumHand.MAIN_HAND, gear(Gear.RING, "trevas", 2)); assertTrue(rightClick()); assertFalse(State.item(data(), 1).func_190926_b());
    assertNotNull(player.func_70660_b(MobEffects.field_76439_r));
    // With both ring slots full, right-clicking while sneaking swaps the held ring into slot 1.
    player.func_184611_a(EnumHand.MAIN_HAND, gear(Gear.RING, "vento", 10)); player.func_70095_a(true); assertTrue(rightClick()); player.func_70095_a(false);
    // The trevas ring comes back to the hand, and the effect it gave is removed.
    assertEquals("trevas", Gear.tag(player.func_184614_ca()).func_74779_i("element")); assertNull(player.func_70660_b(MobEffects.field_76439_r));
    // The vento 10 ring adds 20% to a base speed of 0.1.
    assertEquals(0.1 * 1.2, player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);
    player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a); assertTrue(AccessoryAccess.use(player, EnumHand.MAIN_HAND, 0));
    // Using an empty hand on slot 0 takes the luz ring off, and max health returns to 20.
    assertEquals(20, player.func_110138_aP(), 1e-4);
  }

  @Test void swordGivesOnlyItsFourElementsAndModifiersReplace() {
    reset(); player.func_184611_a(EnumHand.MAIN_HAND, gear(Gear.SWORD, "fortuna", 10)); Events.apply(player); Events.apply(player);
    // Applying twice still gives 3, so reapplying replaces the modifier instead of stacking it.
    assertEquals(3, player.func_184817_da(), 1e-6);
    // Luz is not a sword element, so max health stays 20.
    player.func_184611_a(EnumHand.MAIN_HAND, gear(Gear.SWORD, "luz", 8)); Events.apply(player); assertEquals(20, player.func_110138_aP(), 1e-4);
    Events.modifier(player, SharedMonsterAttributes.field_188791_g, "test", 2, 0); Events.modifier(player, SharedMonsterAttributes.field_188791_g, "test", 3, 0);
    // A second modifier under the same name replaces the first: 3, not 5.
    assertEquals(3, player.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e(), 1e-9);
    Events.modifier(player, SharedMonsterAttributes.field_188791_g, "test", 0, 0); assertEquals(0, player.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e(), 1e-9);
  }

  @Test void wornElementsCapFireProjectileAndFallAndSpeedUpMiningAndXp() {
    NBTTagCompound d = reset();
    // Gear is written straight into slots 2 to 5 and applied by hand, skipping right-click.
    d.func_74782_a("slot2", gear(Gear.AMULET, "fogo", 16).func_77955_b(new NBTTagCompound())); d.func_74782_a("slot3", gear(Gear.BRACELET, "gelo", 16).func_77955_b(new NBTTagCompound()));
    d.func_74782_a("slot4", gear(Gear.BROOCH, "vento", 10).func_77955_b(new NBTTagCompound())); d.func_74782_a("slot5", gear(Gear.CAPE, "terra", 4).func_77955_b(new NBTTagCompound()));
    Events.apply(player);
    // Fire damage of 10 comes out as 3.5, and projectile damage of 10 as 6.5.
    assertEquals(3.5, hurt(new DamageSource("inFire").func_76361_j(), 10), 1e-4); assertEquals(6.5, hurt(new DamageSource("arrow").func_76349_b(), 10), 1e-4);
    LivingFallEvent fall = new LivingFallEvent(player, 10, 1); MinecraftForge.EVENT_BUS.post(fall); assertEquals(0.4, fall.getDamageMultiplier(), 1e-6);
    // The fall multiplier drops from 1 to 0.4, and stone mining speed 2 rises to 2.4.
    PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(player, () -> Material.field_151576_e, 2, new BlockPos(0, 60, 0)); MinecraftForge.EVENT_BUS.post(speed); assertEquals(2.4, speed.getNewSpeed(), 1e-5);
    // An airborne fall at -1 is slowed to -0.15 within a tick; ground and motion are reset
    // afterwards.
    player.field_70181_x = -1; player.field_70122_E = false; tick(1); assertEquals(-0.15, player.field_70181_x, 1e-9); player.field_70122_E = true; player.field_70181_x = 0;
  }

  @Test void waterAirAndRestingHealComeEveryTwentyAndTwoHundredTicks() {
    NBTTagCompound d = reset(); become("dark_3"); d.func_74782_a("slot2", gear(Gear.AMULET, "agua", 5).func_77955_b(new NBTTagCompound())); d.func_74782_a("slot3", gear(Gear.BRACELET, "natureza", 8).func_77955_b(new NBTTagCompound()));
    while (player.field_70173_aa % 200 != 199) tick(1);
    player.field_70171_ac = true; player.func_70050_g(100); player.func_70606_j(10); tick(1);
    // One tick adds 10 and 21 to air starting at 100, adds a water effect and heals from 10 to 12.
    assertEquals(100 + 10 + 21, player.func_70086_ai()); assertNotNull(player.func_70660_b(MobEffects.field_76427_o)); assertEquals(12, player.func_110143_aJ(), 1e-4);
    // With combatTicks at 300, 200 more ticks give no resting heal.
    d.func_74768_a("combatTicks", 300); tick(200); assertEquals(12, player.func_110143_aJ(), 1e-4); player.field_70171_ac = false;
  }

  @Test void featsCountRealKillsMinedStoneDistanceAndXpWithItsFraction() {
    reset(); become("human_3"); host.world.func_72877_b(13000);
    Host.Zombie zombie = spawn(new Host.Zombie(host.world), 0.5, 64, 2); zombie.func_70606_j(1);
    assertTrue(zombie.func_70097_a(DamageSource.func_76365_a(player), 5)); NBTTagCompound d = data();
    // The zombie at 1 health dies at night, so undead, nightKills, 2 mastery and 200 combat ticks
    // are recorded.
    assertEquals(1, State.kills(d)); assertEquals(1, State.count(d, "undead")); assertEquals(1, State.count(d, "nightKills")); assertEquals(2, RacialMastery.get(d, "human_3")); assertEquals(200, d.func_74762_e("combatTicks"));
    Host.Zombie summoned = spawn(new Host.Zombie(host.world), 0.5, 64, 2); summoned.getEntityData().func_74757_a("exoSummoned", true); summoned.func_70097_a(DamageSource.func_76365_a(player), 50);
    Host.Cow cow = spawn(new Host.Cow(host.world), 0.5, 64, 2); cow.func_70097_a(DamageSource.func_76365_a(player), 50);
    player.field_71075_bZ.field_75098_d = true; spawn(new Host.Zombie(host.world), 0.5, 64, 2).func_70097_a(DamageSource.func_76365_a(player), 50);
    MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(host.world, new BlockPos(0, 60, 0), () -> Material.field_151576_e, player)); player.field_71075_bZ.field_75098_d = false;
    // The summoned zombie, the cow, and the kill and break done in creative mode add nothing.
    assertEquals(1, State.kills(d)); assertEquals(0, State.count(d, "mined"));
    MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(host.world, new BlockPos(0, 60, 0), () -> Material.field_151576_e, player)); assertEquals(1, State.count(d, "mined"));
    int[] values = new int[3]; for (int i = 0; i < 3; i++) { EntityXPOrb orb = new EntityXPOrb(host.world, 0, 64, 0, 3); MinecraftForge.EVENT_BUS.post(new PlayerPickupXpEvent(player, orb)); values[i] = orb.field_70530_e; }
    // The fraction carries between pickups: at 0.45 per orb it reaches 1.35 on the third orb, pays
    // one point and keeps 0.35. The xp count keeps only the base 9.
    assertArrayEquals(new int[]{3, 3, 4}, values); assertEquals(9, State.count(d, "xp")); assertEquals(0.35, d.func_74769_h("xpFraction"), 1e-9);
    while (player.field_70173_aa % 20 != 19) tick(1);
    // Moving to x 10.5 gives a distance count of 1000 after the sample; world time is then set
    // back to 0.
    tick(1); player.func_70107_b(10.5, 64, 0.5); tick(20); assertEquals(1000, State.count(d, "distance")); host.world.func_72877_b(0);
  }

  @Test void undeadIgnoreDarkLineagesUntilProvokedButBossesStay() {
    reset(); Host.Zombie zombie = spawn(new Host.Zombie(host.world), 0.5, 64, 3), boss = spawn(new Host.Zombie(host.world), 0.5, 64, 4); boss.boss = true;
    zombie.func_70624_b(player); boss.func_70624_b(player); assertSame(player, zombie.func_70638_az());
    // Becoming dark_1 drops the ordinary zombie's target, while the boss keeps it.
    act(62, "dark_1"); assertNull(zombie.func_70638_az()); assertSame(player, boss.func_70638_az());
    zombie.func_70624_b(player); assertNull(zombie.func_70638_az());
    // Once the player has hurt it, the zombie may target the player again.
    zombie.func_70097_a(DamageSource.func_76365_a(player), 1); zombie.func_70624_b(player); assertSame(player, zombie.func_70638_az());
    host.world.func_72877_b(1000); Host.Cow cow = spawn(new Host.Cow(host.world), 0.5, 64, 2);
    // In daytime, dark_1 takes 10.8 from 10 living damage; a solid block above the player removes
    // the extra.
    assertEquals(10.8, hurt(new DamageSource("mob", cow), 10), 1e-4); host.world.solid.add(new BlockPos(0, 70, 0)); assertEquals(10, hurt(new DamageSource("mob", cow), 10), 1e-4); host.world.solid.clear();
  }

  @Test void lightLineagesHitUndeadHarderAndTakeMoreFromTheLiving() {
    reset(); become("light_2"); Host.Zombie zombie = spawn(new Host.Zombie(host.world), 0.5, 64, 2);
    zombie.func_70097_a(DamageSource.func_76365_a(player), 4); assertEquals(14, zombie.func_110143_aJ(), 1e-4);
    // light_2 leaves the zombie at 14 after a 4-point hit, takes 10.5 from a living source, and
    // takes an undead hit unchanged.
    assertEquals(10.5, hurt(new DamageSource("mob", spawn(new Host.Cow(host.world), 0, 64, 0)), 10), 1e-4); assertEquals(10, hurt(new DamageSource("mob", zombie), 10), 1e-4);
  }

  @Test void lifecycleCopiesClonesDropsAccessoriesAndGreetsNewPlayers() {
    reset(); become("fox_2"); NBTTagCompound d = data(); d.func_74768_a("combatTicks", 40); d.func_74772_a("beastGlideUntil", 99); d.func_74782_a("slot0", gear(Gear.RING, "luz", 2).func_77955_b(new NBTTagCompound()));
    EntityPlayerMP body = new EntityPlayerMP(host.world, "Jogador"); MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(body, player, true));
    // A death clone copies the lineage but resets combat ticks and the glide timer.
    NBTTagCompound copy = State.get(body); assertEquals("fox_2", State.lineage(copy)); assertEquals(0, copy.func_74762_e("combatTicks")); assertEquals(0, copy.func_74763_f("beastGlideUntil"));
    List<EntityItem> drops = new ArrayList<>(); host.world.func_82736_K().func_82764_b("keepInventory", "true");
    MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(player, DamageSource.func_76365_a(player), drops)); assertTrue(drops.isEmpty());
    host.world.func_82736_K().func_82764_b("keepInventory", "false"); MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(player, DamageSource.func_76365_a(player), drops));
    // With keepInventory false, the slot-0 ring is dropped and its slot is emptied.
    assertEquals(1, drops.size()); assertTrue(State.item(d, 0).func_190926_b());
    EntityPlayerMP other = host.login("Outro", 0, false); String owner = other.func_110124_au().toString(); assertTrue(Client.visuals.containsKey(owner)); Client.visuals.remove(owner);
    // Starting to track a player sends its visual data again, keyed by UUID string.
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, other)); assertTrue(Client.visuals.containsKey(owner));
    events.clear(); other.func_70107_b(70, 64, 0); Presentation.emit(other, "lineage", ""); assertTrue(events.isEmpty());
    // At x 70 no presentation event arrives; at x 30 it arrives carrying the owner.
    other.func_70107_b(30, 64, 0); Presentation.emit(other, "lineage", ""); assertEquals(owner, ((br.cyneren.api.OriginsVisualEvent) events.get(0)).snapshot().func_74779_i("owner")); host.logout(other);
    // Changing dimension clears the glide timer.
    d.func_74772_a("beastGlideUntil", 99); MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent(player, 0, -1)); assertEquals(0, d.func_74763_f("beastGlideUntil"));
  }
}
