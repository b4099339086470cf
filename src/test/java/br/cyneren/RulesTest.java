/*
 * Unit tests of the lineage rules run on bare NBT compounds, with no launcher and only one player
 * built directly: requirement routes, journey projections from pantheon data, mastery ranks and
 * ascension routes, and feat counters. knowing builds a human-race tag with the given lineages
 * learned. mastery writes one value into the racialMastery compound.
 */
package br.cyneren;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import org.junit.jupiter.api.Test;

class RulesTest {
  static Lineages.Race race(String id) { return Lineages.get(id); }
  static NBTTagCompound knowing(String... ids) { NBTTagCompound t = new NBTTagCompound(); t.func_74778_a("race", "human"); for (String id : ids) State.learn(t, id); return t; }
  /**
   * getCompoundTag returns a new empty compound when the key is absent, so the setTag afterwards
   * is what stores the first mastery value.
   */
  static void mastery(NBTTagCompound t, String id, int value) { NBTTagCompound m = t.func_74775_l("racialMastery"); m.func_74768_a(id, value); t.func_74782_a("racialMastery", m); }

  @Test void lineageRequirementsKnownRootsParentsFeatExoAscensionPlanar() {
    // A null race never qualifies, and an empty compound meets dark_1, whereas the human tag below
    // does not until nightKills reaches 30.
    assertFalse(Lineages.meets(new NBTTagCompound(), null)); assertTrue(Lineages.meets(new NBTTagCompound(), race("dark_1")));
    NBTTagCompound t = knowing(); t.func_74768_a("kills", 60); State.add(t, "undead", 39);
    // The undead threshold for light_1 sits at 40: 39 fails and one more passes.
    assertFalse(Lineages.meets(t, race("light_1"))); State.add(t, "undead", 1); assertTrue(Lineages.meets(t, race("light_1")));
    assertFalse(Lineages.meets(t, race("dark_1"))); State.add(t, "nightKills", 30); assertTrue(Lineages.meets(t, race("dark_1")));
    assertFalse(Lineages.meets(t, race("fox_1"))); State.add(t, "mined", 160); assertTrue(Lineages.meets(t, race("fox_1")));
    // human_2 first needs human_1 known, and then one route among several: 25000 distance, Exo
    // level 10 with attr_forca 25 (24 fails), or mastery 16 together with 6 ascension missions.
    assertFalse(Lineages.meets(t, race("human_2"))); t = knowing("human_1"); assertFalse(Lineages.meets(t, race("human_2")));
    State.add(t, "distance", 25000); assertTrue(Lineages.meets(t, race("human_2")));
    t = knowing("human_1"); t.func_74757_a("exo", true); t.func_74768_a("exoLevel", 10); t.func_74768_a("attr_forca", 24); assertFalse(Lineages.meets(t, race("human_2")));
    t.func_74768_a("attr_forca", 25); assertTrue(Lineages.meets(t, race("human_2")));
    t = knowing("human_1"); mastery(t, "human_1", 16); assertFalse(Lineages.meets(t, race("human_2")));
    NBTTagCompound ascension = new NBTTagCompound(); ascension.func_74768_a("missions", 6); t.func_74782_a("ascension", ascension); assertTrue(Lineages.meets(t, race("human_2")));
    // Lowering mastery to 15 breaks the ascension route even with the 6 missions still present.
    mastery(t, "human_1", 15); assertFalse(Lineages.meets(t, race("human_2")));
    // A player built on a WorldServer with a null server, used only as the source of
    // PlayerPersisted/exoPantheon data that refresh reads.
    EntityPlayerMP p = new EntityPlayerMP(new WorldServer(null, 0), "Jogador"); NBTTagCompound persisted = new NBTTagCompound(), wind = new NBTTagCompound();
    persisted.func_74782_a("exoPantheon", wind); wind.func_74757_a("visited", true); p.getEntityData().func_74782_a("PlayerPersisted", persisted);
    // With the exoPantheon compound itself marked visited, refresh alone does not qualify
    // windborn_1.
    t = knowing(); t.func_74757_a("exo", true); t.func_74768_a("exoLevel", 10); LineageProgress.refresh(p, t); assertFalse(Lineages.meets(t, race("windborn_1")));
    // Setting trial_0 and calling refresh again does qualify it.
    wind.func_74757_a("trial_0", true); LineageProgress.refresh(p, t); assertTrue(Lineages.meets(t, race("windborn_1")));
    // meets also checks exoLevel directly, so dropping it to 9 fails with no new refresh.
    t.func_74768_a("exoLevel", 9); assertFalse(Lineages.meets(t, race("windborn_1")));
  }

  @Test void journeyTiersWithAndWithoutThePantheon() {
    // LineageProgress.meets accepts mechanical_1 on an empty compound.
    NBTTagCompound t = new NBTTagCompound(); assertTrue(LineageProgress.meets(t, race("mechanical_1")));
    t = knowing(); t.func_74768_a("kills", 60); State.add(t, "mined", 180); assertTrue(Lineages.meets(t, race("mechanical_1"))); assertFalse(Lineages.meets(t, race("arcane_1")));
    // steam_2 needs mechanical_1 mastery 20 here, with 80 mined; 19 fails.
    t = knowing("mechanical_1"); State.add(t, "mined", 80); mastery(t, "mechanical_1", 19); assertFalse(Lineages.meets(t, race("steam_2")));
    mastery(t, "mechanical_1", 20); assertTrue(Lineages.meets(t, race("steam_2")));
    // With project given false, clockwork_3 turns on kills: 79 fails and 80 passes.
    t = knowing("steam_2"); mastery(t, "steam_2", 60); t.func_74768_a("kills", 79); t.func_74782_a("journey", LineageProgress.project(new NBTTagCompound(), false));
    assertFalse(Lineages.meets(t, race("clockwork_3"))); t.func_74768_a("kills", 80); assertTrue(Lineages.meets(t, race("clockwork_3")));
    NBTTagCompound persisted = new NBTTagCompound(), pantheon = new NBTTagCompound(), arcano = new NBTTagCompound();
    persisted.func_74782_a("exoPantheon", pantheon); pantheon.func_74782_a("arcano", arcano); arcano.func_74757_a("visited", true);
    // With project given true and only arcano visited, 40 kills do not qualify, so the second
    // argument chooses a different set of journey rules.
    t.func_74782_a("journey", LineageProgress.project(persisted, true)); t.func_74768_a("kills", 40); assertFalse(Lineages.meets(t, race("clockwork_3")));
    t = knowing("clockwork_3", "manaborn_2"); mastery(t, "clockwork_3", 120); mastery(t, "manaborn_2", 120); t.func_74768_a("kills", 40);
    for (int i = 0; i < 3; i++) arcano.func_74757_a("trial_" + i, true);
    // runeforged_4 by the technique route: three arcano trials, tecnica_ferreiro and 12
    // crafts_ferreiro; 11 crafts fail. project is called again after each change before meets is
    // asked.
    arcano.func_74757_a("tecnica_ferreiro", true); pantheon.func_74768_a("crafts_ferreiro", 11); t.func_74782_a("journey", LineageProgress.project(persisted, true)); assertFalse(Lineages.meets(t, race("runeforged_4")));
    pantheon.func_74768_a("crafts_ferreiro", 12); t.func_74782_a("journey", LineageProgress.project(persisted, true)); assertTrue(Lineages.meets(t, race("runeforged_4")));
    // Second route: without the technique, a fourth trial plus rep_runistas 150, which the
    // projection shows as reputation 100.
    arcano.func_74757_a("tecnica_ferreiro", false); arcano.func_74757_a("trial_3", true); pantheon.func_74768_a("rep_runistas", 150); t.func_74782_a("journey", LineageProgress.project(persisted, true));
    assertEquals(100, t.func_74775_l("journey").func_74775_l("arcano").func_74762_e("reputation")); assertTrue(Lineages.meets(t, race("runeforged_4")));
    t = knowing("runeforged_4"); mastery(t, "runeforged_4", 180); t.func_74768_a("kills", 40); NBTTagCompound luz = new NBTTagCompound(); pantheon.func_74782_a("luz", luz); luz.func_74757_a("visited", true);
    for (int i = 0; i < 8; i++) luz.func_74757_a("trial_" + i, true);
    // Eight luz trials alone do not qualify stellar_eclipse_5; marking dominio does.
    t.func_74782_a("journey", LineageProgress.project(persisted, true)); assertFalse(Lineages.meets(t, race("stellar_eclipse_5")));
    luz.func_74757_a("dominio", true); t.func_74782_a("journey", LineageProgress.project(persisted, true)); assertTrue(Lineages.meets(t, race("stellar_eclipse_5")));
  }

  @Test void masteryRanksAwardsAndAscensionRoutes() {
    NBTTagCompound t = knowing("light_2", "dark_2"); State.activate(t, "light_2");
    // award raises the active lineage: light_2 at 29 is rank 0, and one point more, 30, is rank 1.
    mastery(t, "light_2", 29); assertEquals(0, RacialMastery.rank(t, "light_2")); RacialMastery.award(t, 1); assertEquals(1, RacialMastery.rank(t, "light_2"));
    // 999999 plus 5 is held at 1000000, which is rank 3.
    mastery(t, "light_2", 999_999); RacialMastery.award(t, 5); assertEquals(1_000_000, RacialMastery.get(t, "light_2")); assertEquals(3, RacialMastery.rank(t, "light_2"));
    mastery(t, "dark_2", 24); Lineages.Race twilight = race("twilight_3"); NBTTagCompound a = new NBTTagCompound(), titles = new NBTTagCompound(), bosses = new NBTTagCompound(); t.func_74782_a("ascension", a);
    // twilight_3 ascension: dark_2 mastery 24 with 9 missions passes, while 23 mastery or 8
    // missions fails.
    a.func_74768_a("missions", 9); assertTrue(RacialMastery.ascension(t, twilight)); mastery(t, "dark_2", 23); assertFalse(RacialMastery.ascension(t, twilight));
    mastery(t, "dark_2", 24); a.func_74768_a("missions", 8); assertFalse(RacialMastery.ascension(t, twilight));
    // One arcano boss count, or the profanador_do_divino title, each qualifies alone with 8
    // missions.
    a.func_74782_a("bossCounts", bosses); bosses.func_74768_a("arcano", 1); assertTrue(RacialMastery.ascension(t, twilight)); bosses.func_74768_a("arcano", 0);
    a.func_74782_a("titles", titles); titles.func_74757_a("profanador_do_divino", true); assertTrue(RacialMastery.ascension(t, twilight));
    // light_1 has no ascension route, even with the same data.
    assertFalse(RacialMastery.ascension(t, race("light_1")));
  }

  @Test void featCountersSaturateAndAwardMasteryPerThreshold() {
    NBTTagCompound t = knowing("human_1"); State.activate(t, "human_1");
    // Mining converts into mastery of the active lineage: 39 mined gives 1 and 44 gives 2.
    State.add(t, "mined", 39); assertEquals(1, RacialMastery.get(t, "human_1")); State.add(t, "mined", 5); assertEquals(2, RacialMastery.get(t, "human_1"));
    // Adds of zero or a negative amount leave the count unchanged at 44.
    State.add(t, "mined", 0); State.add(t, "mined", -4); assertEquals(44, State.count(t, "mined"));
    // Two adds of 2,000,000,000 would overflow an int; the counter stops at 1,000,000,000 instead,
    // and mastery reaches 102.
    State.add(t, "xp", 2_000_000_000); State.add(t, "xp", 2_000_000_000); assertEquals(1_000_000_000, State.count(t, "xp")); assertEquals(102, RacialMastery.get(t, "human_1"));
    // Adding to a counter sets the dirty flag; State.name is expected to return Nao escolhida for
    // id human and the argument 9.
    assertTrue(t.func_74767_n("dirty")); assertEquals("Nao escolhida", State.name("human", 9));
  }
}
