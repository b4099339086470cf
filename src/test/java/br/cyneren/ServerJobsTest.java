/*
 * Integration tests run against the launcher started once with --op: mod loading, the origens
 * accessory command, choosing and switching lineages through action codes, racial powers, operator
 * tools, slot hiding and client sync. Every test begins with reset, and act waits three ticks
 * after each send. UNMET and REFUSED are the chat lines expected when lineage requirements are
 * missing or a power is refused.
 */
package br.cyneren;

import static br.cyneren.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import br.cyneren.api.OriginsChangedEvent;
import br.cyneren.api.OriginsVisualEvent;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.command.ICommand;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
  static final String UNMET = "» Os requisitos desta linhagem ainda nao foram cumpridos.", REFUSED = "» Poder em recarga, recurso insuficiente ou sem efeito válido agora.";
  /**
   * Runs once for the class; because Host.start caches, --op takes effect only if this is the
   * first start in the JVM.
   */
  @BeforeAll static void load() throws Exception { start("--op"); }

  @Test void loadingRegistersChannelHandlersProxyKeysSettingsAndCommand() {
    assertSame(OriginsMod.instance, host.mod); assertTrue(OriginsMod.proxy instanceof Client);
    // Loading writes this config file under the run directory given by --dir.
    assertTrue(new File("target/test-run/config/exo-racial-art.cfg").isFile());
    // The first two registered key bindings must carry key codes 24 and 21, in that order.
    assertEquals(Arrays.asList(24, 21), Arrays.asList(KeyBinding.REGISTERED.get(0).func_151463_i(), KeyBinding.REGISTERED.get(1).func_151463_i()));
    assertTrue(host.server.commands.get("origens") instanceof AccessoryCommand);
    // Action 2 on a player with no lineage picks light_1.
    reset(); act(2); assertEquals("light_1", State.lineage(data()));
  }

  @Test void accessoryCommandEquipsGivesBackRefusesAndCompletes() throws Exception {
    // opLevel 0 shows the accessory command runs without operator rights; with an empty hand and
    // an empty slot it answers with the refusal line.
    reset(); player.opLevel = 0; String refusal = "Use o acessório correspondente, ou deixe a mão vazia para retirar um item equipado.";
    assertEquals(Collections.singletonList(refusal), host.run("/origens acessorio anel1"));
    // An unknown subcommand or an unknown slot such as colar both answer with usage text.
    assertTrue(host.run("/origens xyz").get(0).startsWith("Usage: /origens acessorio <anel1|anel2|"));
    assertTrue(host.run("/origens acessorio colar").get(0).startsWith("Usage: "));
    // An amulet in hand does not fit the anel1 slot, so it is refused.
    host.run("hold amuleto"); assertEquals(Collections.singletonList(refusal), host.run("/origens acessorio anel1"));
    // A ring in hand is equipped into slot 0, the hand is emptied and the stored stack is rolled.
    host.run("hold anel"); assertEquals(Collections.singletonList("Acessório atualizado."), host.run("/origens acessorio anel1"));
    assertSame(Gear.RING, State.item(data(), 0).func_77973_b()); assertTrue(player.func_184614_ca().func_190926_b());
    assertTrue(Gear.tag(State.item(data(), 0)).func_74767_n("rolled"));
    // Running the command again with an empty hand gives the ring back and clears slot 0.
    host.run("/origens acessorio anel1"); assertSame(Gear.RING, player.func_184614_ca().func_77973_b()); assertTrue(State.item(data(), 0).func_190926_b());
    ICommand c = host.server.commands.get("origens");
    // "A" completes to acessorio, so the first argument matches without regard to case.
    assertEquals(Collections.singletonList("acessorio"), c.func_184883_a(host.server, player, new String[]{"A"}, null));
    // Slot names are offered in this fixed order.
    assertEquals(Arrays.asList("anel1", "anel2", "amuleto"), c.func_184883_a(host.server, player, new String[]{"acessorio", "a"}, null));
  }

  @Test void firstOriginComesFromCodesOneToThreeOrAction60() {
    // Action 3 picks dark_1, and a later action 1 does not replace a lineage that is already
    // chosen.
    reset(); act(3); assertEquals("dark_1", State.lineage(data()));
    act(1); assertEquals("dark_1", State.lineage(data()));
    reset(); act(60, "human_1"); assertEquals("human_1", State.lineage(data()));
  }

  @Test void switchingNeedsRequirementsAndPeaceThenReappliesAndAnnounces() {
    // human_2 is refused with UNMET while its requirements are not met.
    reset(); act(1); act(60, "human_2"); assertEquals("human_1", State.lineage(data())); assertTrue(player.messages.contains(UNMET));
    // Distance meets the requirement, but combatTicks 50 still blocks the switch with the
    // 10-second wait line.
    State.add(data(), "distance", 25000); data().func_74768_a("combatTicks", 50); act(60, "human_2");
    assertTrue(player.messages.contains("» Aguarde 10s fora de combate para trocar.")); assertEquals("human_1", State.lineage(data()));
    data().func_74768_a("combatTicks", 0); events.clear(); act(60, "human_2");
    // Once out of combat the switch goes through, and human_2 raises maximum health to 24.8.
    assertEquals("human_2", State.lineage(data())); assertEquals(24.8, player.func_110138_aP(), 1e-4);
    // The first OriginsChangedEvent records kind LINEAGE along with the previous and current
    // lineage.
    OriginsChangedEvent changed = (OriginsChangedEvent) events.stream().filter(e -> e instanceof OriginsChangedEvent).findFirst().get();
    assertEquals(OriginsChangedEvent.Kind.LINEAGE, changed.getKind()); assertEquals("human_1", changed.getPreviousLineage()); assertEquals("human_2", changed.getCurrentLineage());
    assertTrue(events.stream().anyMatch(e -> e instanceof OriginsVisualEvent && ((OriginsVisualEvent) e).snapshot().func_74779_i("phase").equals("lineage")));
    // The visual snapshot reaches the client, keyed by the player's UUID string.
    assertEquals("human_2", Client.visuals.get(player.func_110124_au().toString()).func_74779_i("lineage"));
    // Going back to human_1 needs nothing more, because it is already known.
    act(60, "human_1"); assertEquals("human_1", State.lineage(data()));
  }

  @Test void previewStoresTheExoStatusOncePerThreeTicks() {
    reset(); act(1);
    // Two previews are sent with no ticks between them: only light_2 is stored, because the second
    // falls inside the three-tick throttle.
    Network.CHANNEL.sendToServer(new Network.Action(70, "light_2")); Network.CHANNEL.sendToServer(new Network.Action(70, "dark_2"));
    NBTTagCompound preview = Client.data.func_74775_l("changePreview");
    // With no Exo data in this run, the status begins with Exo ausente.
    assertEquals("light_2", preview.func_74779_i("lineage")); assertTrue(preview.func_74779_i("status").startsWith("Exo ausente"));
    // After three ticks a new request replaces the stored preview.
    tick(3); act(70, "dark_2"); assertEquals("dark_2", data().func_74775_l("changePreview").func_74779_i("lineage"));
  }

  @Test void potionPowerCastsThenWaitsItsCooldownShortenedByMastery() {
    // light_3 is expected to clear poison.
    reset(); become("light_3"); player.func_70690_d(new net.minecraft.potion.PotionEffect(MobEffects.field_76436_u, 100, 0));
    long now = host.world.func_82737_E(); act(5);
    // Regeneration starts at 280 ticks (14 s); the three ticks that act waits leave 277, hence the
    // + 3.
    assertFalse(player.func_70644_a(MobEffects.field_76436_u)); assertEquals(14 * 20, player.func_70660_b(MobEffects.field_76428_l).func_76459_b() + 3);
    // The cooldown is stamped from the cast tick, now + 1200, and each cast adds 1 mastery.
    assertEquals(now + 1200, data().func_74763_f("racialReady")); assertEquals(1, RacialMastery.get(data(), "light_3"));
    act(5); assertTrue(player.messages.contains(REFUSED));
    // Mastery 180 shortens RacialPower.cooldown for light_3 to 51.
    data().func_74775_l("racialMastery").func_74768_a("light_3", 180); assertEquals(51, RacialPower.cooldown(Lineages.get("light_3"), data()));
    // light_2 puts out a player set on fire and grants fire resistance.
    reset(); become("light_2"); player.func_70015_d(5); act(5); assertFalse(player.func_70027_ad()); assertTrue(player.func_70644_a(MobEffects.field_76426_n));
  }

  @Test void secondWindRefusesWithNothingToRestore() {
    // At full health human_1's power has nothing to restore: it is refused and no cooldown is
    // stored.
    reset(); become("human_1"); act(5); assertTrue(player.messages.contains(REFUSED)); assertEquals(0, data().func_74763_f("racialReady"));
    // From 10 health it restores 2, to 12.
    player.func_70606_j(10); act(5); assertEquals(12, player.func_110143_aJ(), 1e-4);
  }

  @Test void foxfireMarksTheMobAheadAndPulses() {
    // With no mob ahead, foxfire is refused.
    reset(); become("fox_1"); act(5); assertTrue(player.messages.contains(REFUSED));
    // The zombie stands 4 blocks along +z, straight ahead of the player's yaw 0 set by reset.
    Host.Zombie zombie = spawn(new Host.Zombie(host.world), 0.5, 64, 4.5); act(5);
    // The hit takes 1.5 health (20 to 18.5), marks the zombie as tracked and slows it.
    assertEquals(18.5, zombie.func_110143_aJ(), 1e-4); assertEquals(1, BeastPower.tracked(player)); assertTrue(zombie.func_70644_a(MobEffects.field_76421_d));
    // Seventeen ticks of pulses take 1.35 more, down to 17.15, while combatTicks counts down to
    // 199.
    tick(17); assertEquals(17.15, zombie.func_110143_aJ(), 1e-4); assertEquals(199, data().func_74762_e("combatTicks"));
  }

  @Test void wolfDashStrikesThePreyAndBleedsFromTierThree() {
    reset(); become("wolf_3"); Host.Zombie zombie = spawn(new Host.Zombie(host.world), 0.5, 64, 2.5);
    // Sent without waiting, the dash sets motionZ to 0.54 at once.
    Network.CHANNEL.sendToServer(new Network.Action(5)); assertEquals(0.54, player.field_70179_y, 1e-6);
    // One tick later the prey 2 blocks ahead has taken 6.6 and the motion is scaled by 0.35.
    tick(1); assertEquals(20 - 6.6, zombie.func_110143_aJ(), 1e-4); assertEquals(0.54 * 0.35, player.field_70179_y, 1e-6); assertEquals(1, BeastPower.tracked(player));
    // A solid block at (0,64,1), in the dash path, makes the power refuse; the block list is
    // cleared afterwards so later tests are not affected.
    reset(); become("wolf_3"); host.world.solid.add(new net.minecraft.util.math.BlockPos(0, 64, 1)); act(5); assertTrue(player.messages.contains(REFUSED)); host.world.solid.clear();
  }

  @Test void skyboundLeapsThenGlides() {
    reset(); become("hawk_1"); act(5);
    // The leap sets motionY to 0.75 and stores a glide deadline later than the current world time.
    assertEquals(0.75, player.field_70181_x, 1e-6); assertTrue(data().func_74763_f("beastGlideUntil") > host.world.func_82737_E());
    // Airborne and falling at -0.6, one gliding tick slows the fall to -0.15; onGround is restored
    // afterwards for later tests.
    player.field_70122_E = false; player.field_70181_x = -0.6; tick(1); assertEquals(-0.15, player.field_70181_x, 1e-6); player.field_70122_E = true;
  }

  @Test void deferredPowerWaitsForExo() {
    // steam_2's power is not cast; the player gets a message saying it is planned for the next Exo
    // update.
    reset(); become("steam_2"); act(5); assertTrue(player.messages.contains("» Habilidade racial planejada para a próxima atualização do Exo."));
  }

  @Test void operatorToolsNeedPermissionTwo() {
    // Action 21 puts a rolled GearItem into the first inventory slot.
    reset(); act(21); ItemStack got = player.field_71071_by.field_70462_a[0];
    assertTrue(got.func_77973_b() instanceof GearItem); assertTrue(Gear.tag(got).func_74767_n("rolled"));
    // Action 26 puts an apple into slot 1.
    act(26); assertSame(Items.field_151034_e, player.field_71071_by.field_70462_a[1].func_77973_b());
    // Action 61 only prepares the requirements: human_3 is met afterwards, but no lineage is
    // chosen.
    act(61, "human_3"); assertTrue(player.messages.contains("» Requisitos de teste preparados; confirme no menu de racas."));
    assertTrue(Lineages.meets(data(), Lineages.get("human_3"))); assertEquals("", State.lineage(data()));
    // Action 62 sets dark_4 directly and also marks dark_3 as known.
    act(62, "dark_4"); assertEquals("dark_4", State.lineage(data())); assertTrue(State.known(data(), "dark_3"));
    // At opLevel 0, actions 20 and 62 change nothing, and the client sees debug false.
    reset(); player.opLevel = 0; act(20); act(62, "dark_4"); assertTrue(player.field_71071_by.field_70462_a[0].func_190926_b()); assertEquals("", State.lineage(data()));
    assertFalse(Client.data.func_74767_n("debug"));
  }

  @Test void hidingASlotTogglesAndBroadcasts() {
    // Action 81 toggles hidden1 on the server copy and in the broadcast visuals; a second 81 turns
    // it off.
    reset(); act(81); assertTrue(data().func_74767_n("hidden1"));
    assertTrue(Client.visuals.get(player.func_110124_au().toString()).func_74767_n("hidden1"));
    act(81); assertFalse(Client.visuals.get(player.func_110124_au().toString()).func_74767_n("hidden1"));
  }

  @Test void privateDataSyncsEveryHundredTicksWithoutTheThrottleStamp() {
    reset(); act(1); data().func_74768_a("kills", 7); data().func_74768_a("combatTicks", 0);
    // After 100 ticks the client copy holds kills 7, has no lastAction stamp and has debug true
    // under opLevel 4.
    tick(100); assertEquals(7, Client.data.func_74762_e("kills")); assertFalse(Client.data.func_74764_b("lastAction")); assertTrue(Client.data.func_74767_n("debug"));
    // Network.sync sends at once rather than waiting for the 100-tick cycle.
    data().func_74772_a("racialReady", host.world.func_82737_E() + 45); data().func_74768_a("combatTicks", 1); Network.sync(player);
    // 45 ticks of cooldown show as 3 and one combat tick shows as 1.
    assertEquals(3, Client.data.func_74762_e("racialCooldown")); assertEquals(1, Client.data.func_74762_e("combatSeconds"));
  }
}
