/*
 * Checks the gear roller on bare tags: that random generation stays inside per-tier power bands,
 * how power is read per element and capped by tier, and how item names are built from style,
 * epithet and noun gender.
 */
package br.cyneren;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;

class RollTest {
  @Test void generatedGearStaysInItsTierBands() {
    // Seed 7 makes the 3000 rolls repeatable; seen counts how many rolls landed in each tier from
    // 0 to 3.
    Random random = new Random(7); int[] seen = new int[4];
    for (int i = 0; i < 3000; i++) {
      NBTTagCompound t = Roll.generate(random, 100, 50); int tier = t.func_74762_e("tier"); seen[tier]++;
      // The lower bound is {1,2,4,7}[tier], plus 2 at tier 2 or 4 at tier 3 when reqTag is set;
      // for example, tier 3 with a reqTag gives 7 + 4 = 11, so power must lie in 11..15.
      int base = new int[]{1, 2, 4, 7}[tier] + (t.func_74779_i("reqTag").isEmpty() ? 0 : tier == 2 ? 2 : 4), power = t.func_74762_e("power");
      assertTrue(power >= base && power <= base + tier + 1, t.toString());
      assertTrue(Arrays.asList(Roll.ELEMENTS).contains(t.func_74779_i("element")) && t.func_74767_n("rolled"));
      assertNotEquals(t.func_74779_i("element"), t.func_74779_i("secondary"));
      // Tiers 0 and 1 must never carry a reqTag, so the reqTag bonus in the bound only matters at
      // tiers 2 and 3.
      if (tier < 2) assertEquals("", t.func_74779_i("reqTag"));
    }
    // Each of the four tiers must appear at least once in the 3000 rolls.
    for (int n : seen) assertTrue(n > 0);
    // legendaryChance is expected to stay between 10 for very low inputs and 85 for very high
    // ones.
    assertEquals(10, Roll.legendaryChance(-5, -5)); assertEquals(85, Roll.legendaryChance(500, 500));
  }

  @Test void powerAddsTheMatchingPrefixAndCapsByTier() {
    NBTTagCompound t = new NBTTagCompound();
    t.func_74768_a("schema", 3); t.func_74768_a("tier", 3); t.func_74778_a("element", "fogo"); t.func_74768_a("power", 15); t.func_74768_a("prefix", 4); t.func_74768_a("prefixPower", 2);
    t.func_74778_a("secondary", "gelo"); t.func_74768_a("secondaryPower", 3);
    // At tier 3, fogo 15 plus prefixPower 2 gives 16, not 17, so the tier cap applies; gelo
    // returns its secondaryPower 3, and luz, set nowhere, returns 0.
    assertEquals(16, Roll.power(t, "fogo")); assertEquals(3, Roll.power(t, "gelo")); assertEquals(0, Roll.power(t, "luz"));
    // The same tag at tier 0 is capped down to 4.
    t.func_74768_a("tier", 0); assertEquals(4, Roll.power(t, "fogo"));
    // Under schema 2 the same fields give 5 for fogo, while the secondary element still reads 3.
    t.func_74768_a("schema", 2); t.func_74768_a("tier", 3); assertEquals(5, Roll.power(t, "fogo")); assertEquals(3, Roll.power(t, "gelo"));
  }

  @Test void namesFollowTheStyleAndFeminineNouns() {
    NBTTagCompound t = new NBTTagCompound();
    t.func_74768_a("schema", 3); t.func_74778_a("element", "vento"); t.func_74768_a("prefix", 10); t.func_74768_a("style", 8); t.func_74768_a("epithet", 0);
    // Epithet 0 names the element, here Ventos; the adjective takes the feminine form because
    // Espada is feminine.
    assertEquals("Espada Erudita dos Ventos", Roll.name("Espada", t));
    t.func_74768_a("epithet", 1); t.func_74768_a("style", -7);
    // Epithet 1 gives a proper name instead, and the noun Anel is shown as Sinete with the
    // masculine adjective.
    assertEquals("Sinete Erudito de Boreas", Roll.name("Anel", t));
    assertEquals("Capa Erudita de Boreas", Roll.name("Capa", t)); assertEquals("Broche Erudito de Boreas", Roll.name("Broche", t));
    // A non-empty legacyName replaces the generated name entirely.
    t.func_74778_a("legacyName", "Antigo"); assertEquals("Antigo", Roll.name("Anel", t));
  }
}
