/*
 * Checks the public API and the gear items against a host started once. It covers snapshots of a
 * player's origin data, affinity and item-use checks, the visual event's own copy, gear rolling,
 * naming and tooltips, and companion links when no companion mod is loaded.
 */
package br.cyneren;

import static br.cyneren.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import br.cyneren.api.OriginsApi;
import br.cyneren.api.OriginsVisualEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.model.ModelLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ApiTest {
  /**
   * Host state is shared across the class, so tests that need a clean player call reset() first.
   */
  @BeforeAll static void load() throws Exception { start(); }

  @Test void snapshotsAreCopiesWithTheRacialAbility() {
    reset(); become("fox_2"); NBTTagCompound s = OriginsApi.snapshot(player);
    assertEquals(1, s.func_74762_e("apiVersion")); assertEquals("fox_2", s.func_74779_i("lineage")); assertEquals("fox", s.func_74779_i("beastFamily"));
    // List type 10 selects compound entries; fox_2 reports three tails and body stage 3.
    assertEquals(3, s.func_74762_e("tails")); assertEquals(3, s.func_74762_e("bodyStage")); assertEquals(6, s.func_150295_c("equipment", 10).func_74745_c());
    NBTTagCompound power = s.func_74775_l("racialAbility"); assertEquals(7.2, power.func_74769_h("range"), 1e-9); assertEquals(60, power.func_74762_e("markTicks")); assertFalse(power.func_74764_b("dashTicks"));
    // Editing the snapshot leaves the player's data alone, so snapshot hands back a copy.
    s.func_74775_l("knownLineages").func_74757_a("dark_4", true); assertFalse(State.known(data(), "dark_4"));
    NBTTagCompound old = new NBTTagCompound(); old.func_74778_a("race", "dark"); old.func_74768_a("stage", 2);
    // An old race/stage tag maps to its lineage id, and no schema key is added to the input.
    assertEquals("dark_2", OriginsApi.snapshotOf(old).func_74779_i("lineage")); assertFalse(old.func_74764_b("schema"));
    assertTrue(OriginsApi.hasAffinity(player, "fox")); assertFalse(OriginsApi.hasAffinity(player, "dark"));
    ItemStack relic = gear(Gear.AMULET, "luz", 4); Gear.tag(relic).func_74778_a("reqTag", "light"); Gear.tag(relic).func_74768_a("reqStage", 2);
    // The relic needs the light tag at stage 2: fox_2 fails and light_2 passes.
    assertFalse(OriginsApi.canUse(player, relic)); become("light_2"); assertTrue(OriginsApi.canUse(player, relic));
    // Changing the source tag or the returned snapshot does not change what the event holds.
    OriginsVisualEvent visual = new OriginsVisualEvent(s); s.func_74778_a("lineage", "x"); visual.snapshot().func_74778_a("lineage", "y"); assertEquals("fox_2", visual.snapshot().func_74779_i("lineage"));
  }

  @Test void gearRollsOneOfTheSixItemsAndNamesAndDescribesIt() {
    for (net.minecraft.item.Item item : Gear.items()) { assertEquals(1, item.func_77639_j()); assertNotNull(item.func_77640_w()); }
    ItemStack rolled = Gear.roll(new Random(3), 60, 10);
    assertTrue(Arrays.asList(Gear.items()).contains(rolled.func_77973_b())); assertTrue(Gear.tag(rolled).func_74767_n("rolled"));
    ItemStack ring = Gear.quality(Gear.RING, 70); List<String> tip = new ArrayList<>();
    // An unrolled stack shows only the placeholder line.
    ring.func_77973_b().func_77624_a(ring, host.world, tip, null); assertEquals(Arrays.asList("Propriedades reveladas ao obter."), tip);
    ring.func_77973_b().func_77622_d(ring, host.world, player); assertTrue(Gear.tag(ring).func_74767_n("rolled"));
    tip.clear(); ring.func_77973_b().func_77624_a(ring, host.world, tip, null); assertTrue(tip.get(0).startsWith("Raridade: "));
    assertEquals(Roll.name("Anel", Gear.tag(ring)), ring.func_82833_r());
    // With no arsenal companion, ensure rolls the cape but leaves arsenal unset; CompanionTest
    // shows the arsenal path setting it.
    ItemStack cape = Gear.quality(Gear.CAPE, 0); Gear.ensure(cape, host.world); assertTrue(Gear.tag(cape).func_74767_n("rolled")); assertFalse(Gear.tag(cape).func_74767_n("arsenal"));
    assertEquals("cyneren:capa#inventory", ModelLoader.MODELS.get("cyneren:capa@0").toString()); assertNotNull(getClass().getResource("/assets/cyneren/models/item/capa.json"));
  }

  @Test void companionMenusDegradeWhenAbsent() {
    // With no companion loaded, pressing link buttons 0 to 4 must leave no screen open.
    for (int button = 0; button < 5; button++) Links.open(button);
    assertNull(host.mc.field_71462_r);
  }
}
