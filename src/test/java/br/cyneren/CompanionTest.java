/*
 * Runs the host with op rights and five companion mods, and checks how their data reaches racial
 * state. Events.context copies Exo level, attributes, wallet, boss counts and pantheon into the
 * player's data. Evolutions are gated by Exo stats and pantheon trials, and change previews
 * simulate class, title and technique effects without writing to Exo. The tests also cover lineage
 * skills that spend Exo stamina, hit permissions, and the companion menus and arsenal gear.
 */
package br.cyneren;

import static br.cyneren.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import br.exomod.api.ExoApi;
import br.exomod.client.GuiExoMenu;
import br.exomod.client.GuiJourneyHub;
import br.exomod.data.ExoData;
import br.exomod.events.ExoEvents;
import br.exonpcs.Wallet;
import br.exonpcs.entity.EntityDefender;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CompanionTest {
  @BeforeAll static void load() throws Exception { start("--op", "--with", "exomod,exonpcs,exobosses,exoarsenal,exopanteao"); }
  static ExoData exo() { return ExoEvents.get(player); }
  /**
   * Stores the compound back because a missing key yields a fresh compound that is not attached to
   * the entity.
   */
  static NBTTagCompound persisted() { NBTTagCompound p = player.getEntityData().func_74775_l("PlayerPersisted"); player.getEntityData().func_74782_a("PlayerPersisted", p); return p; }

  @Test void exoLevelAttributesWalletBossesAndPantheonReachTheState() {
    reset(); exo().level = 30; exo().attributes.put("inteligencia", 40); exo().counters.put("missoes", 4); exo().titles.add("exorcista"); exo().playerClass = "paladino";
    Wallet.get(player).func_74768_a("completed", 9); Wallet.get(player).func_74772_a("bronze", -5);
    NBTTagCompound counts = new NBTTagCompound(); counts.func_74768_a("arcano", 2); counts.func_74768_a("fogo", -1); counts.func_74768_a("falso", 3); player.getEntityData().func_74782_a("exobossesCounts", counts);
    Events.context(player); NBTTagCompound d = data(), a = d.func_74775_l("ascension");
    // An unset Exo attribute shows as 5, as vontade does here.
    assertTrue(d.func_74767_n("exo") && d.func_74767_n("sharedCombat")); assertEquals(30, d.func_74762_e("exoLevel")); assertEquals(40, d.func_74762_e("attr_inteligencia")); assertEquals(5, d.func_74762_e("attr_vontade"));
    // missions comes from the wallet's completed count (9), not Exo's missoes (4); bronze -5
    // becomes 0 coins.
    assertEquals(9, a.func_74762_e("missions")); assertEquals(0, a.func_74763_f("coins")); assertEquals("paladino", a.func_74779_i("class")); assertTrue(a.func_74775_l("titles").func_74767_n("exorcista"));
    // Negative boss counts become 0, and falso is not copied.
    assertEquals(2, a.func_74775_l("bossCounts").func_74762_e("arcano")); assertEquals(0, a.func_74775_l("bossCounts").func_74762_e("fogo")); assertFalse(a.func_74775_l("bossCounts").func_74764_b("falso"));
    assertTrue(d.func_74775_l("journey").func_74767_n("pantheon"));
  }

  @Test void exoRouteAndPantheonJourneyUnlockEvolutions() {
    // The route to human_2 opens once Exo level 10 and forca 25 are set.
    reset(); act(1); exo().level = 10; exo().attributes.put("forca", 25); act(60, "human_2"); assertEquals("human_2", State.lineage(data()));
    reset(); become("clockwork_3"); State.learn(data(), "manaborn_2"); data().func_74768_a("kills", 40);
    NBTTagCompound m = data().func_74775_l("racialMastery"); m.func_74768_a("clockwork_3", 120); m.func_74768_a("manaborn_2", 120); data().func_74782_a("racialMastery", m);
    NBTTagCompound pantheon = new NBTTagCompound(), arcano = new NBTTagCompound(); persisted().func_74782_a("exoPantheon", pantheon); pantheon.func_74782_a("arcano", arcano); arcano.func_74757_a("visited", true);
    for (int i = 0; i < 4; i++) arcano.func_74757_a("trial_" + i, true);
    NBTTagCompound counts = new NBTTagCompound(); counts.func_74768_a("arcano", 1); player.getEntityData().func_74782_a("exobossesCounts", counts);
    act(60, "runeforged_4"); assertEquals("clockwork_3", State.lineage(data()));
    // With the trials done, one arcano boss kill is not enough for runeforged_4, but two are.
    counts.func_74768_a("arcano", 2); act(60, "runeforged_4"); assertEquals("runeforged_4", State.lineage(data()));
  }

  @Test void previewSimulatesClassTitleAndTechniquesWithoutChangingExo() {
    reset(); become("light_1"); exo().playerClass = "paladino"; exo().playerTitle = "exorcista"; exo().equipped = new String[]{"luz_interior", ""}; exo().activeEquipped = new String[]{"golpe_sombrio"};
    act(70, "dark_1"); NBTTagCompound preview = data().func_74775_l("changePreview"); NBTTagList changes = preview.func_150295_c("changes", 10); List<String> lines = new ArrayList<>();
    for (int i = 0; i < changes.func_74745_c(); i++) lines.add(changes.func_150305_b(i).func_74779_i("text"));
    assertTrue(preview.func_74779_i("status").startsWith("Simulação"));
    // The empty technique slot adds no line; equipped techniques are suspended, and the active
    // golpe_sombrio becomes available again.
    assertEquals(java.util.Arrays.asList("Classe: Paladino — será suspensa", "Título: Exorcista — será suspensa", "Técnica: Luz Interior — será suspensa", "Técnica: Golpe Sombrio — volta a ficar disponível"), lines);
    // Favors is a string list (type 8); an empty racialContext shows the preview wrote nothing to
    // Exo.
    assertEquals("Necromante", preview.func_150295_c("favors", 8).func_150307_f(0)); assertTrue(exo().racialContext.func_82582_d());
  }

  @Test void deferredLineageSkillsCastThroughExoAndSpendItsResource() {
    reset(); become("steam_2"); exo().stamina = 20; act(5);
    // A cast costs 8 stamina: 20 drops to 12, the skill counter rises and the cooldown starts.
    assertEquals(1, exo().counter("lineageSkills")); assertEquals(12, exo().stamina); assertTrue(data().func_74763_f("racialReady") > 0);
    assertTrue(RacialPower.description(Lineages.get("steam_2")).startsWith("Descarga Quente: Descarga quente: potência 4"));
    // With 7 stamina, below that cost, nothing is cast: no cooldown, and stamina stays at 7.
    reset(); become("steam_2"); exo().stamina = 7; act(5); assertEquals(0, data().func_74763_f("racialReady")); assertEquals(7, exo().stamina);
  }

  @Test void hitHooksDecideWhoPowersMayStrike() {
    // Between players, canHit follows the server's pvp flag.
    reset(); EntityPlayerMP other = host.login("Rival", 0, false); host.server.pvp = false; assertFalse(CombatLink.canHit(player, other)); host.server.pvp = true; assertTrue(CombatLink.canHit(player, other)); host.logout(other);
    // A defender that does not list the player as an enemy takes no damage from the fox power.
    become("fox_1"); EntityDefender guard = spawn(new EntityDefender(host.world), 0.5, 64, 4.5); act(5); assertEquals(20, guard.func_110143_aJ(), 1e-4);
    guard.enemies.add(player.func_110124_au()); ExoApi.visuals.clear(); data().func_74772_a("racialReady", 0); act(5);
    // Once it does, and the cooldown is cleared, the power deals 1.5 and Exo records the foxfire
    // visual.
    assertEquals(18.5, guard.func_110143_aJ(), 1e-4); assertTrue(ExoApi.visuals.contains("foxfire:fogo:1"));
  }

  @Test void companionMenusOpenAndGearIsRolledByTheArsenal() throws Exception {
    reset(); Links.open(0); assertTrue(host.mc.field_71462_r instanceof GuiExoMenu);
    Links.open(1); assertTrue(host.run("tick 1").contains("Menu de NPCs aberto."));
    Links.open(2); assertTrue(host.mc.field_71462_r instanceof br.exobosses.Network.BossMenu);
    host.mc.func_147108_a(null); host.run("key O"); Menu menu = (Menu) host.mc.field_71462_r; host.run("click 902");
    // 902 opens the journey hub with the Menu as its parent, and the hub's button 0 returns to
    // that same Menu.
    assertSame(menu, ((GuiJourneyHub) host.mc.field_71462_r).parent); host.run("click 0"); assertSame(menu, host.mc.field_71462_r); host.mc.func_147108_a(null);
    // Equipping the held ring through the command sets arsenal on the slot-0 item.
    host.run("hold anel"); host.run("/origens acessorio anel1"); assertTrue(Gear.tag(State.item(data(), 0)).func_74767_n("arsenal"));
  }
}
