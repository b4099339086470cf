/*
 * Checks the lineage and art catalogs, and the migration of old save tags, without starting a
 * host.
 */
package br.cyneren;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;

class CatalogTest {
  @Test void bothCatalogsLoadWithOneArtProfilePerLineage() {
    // Both bounds are inclusive.
    assertTrue(Lineages.all().size() >= 25 && Lineages.all().size() <= 30);
    for (String root : new String[]{"human", "light", "dark"}) for (int i = 1; i <= 4; i++) assertNotNull(Lineages.get(root + "_" + i));
    assertEquals(Lineages.all().size(), RacialArt.all().size());
    Set<String> powers = new HashSet<>(), tiers = new HashSet<>();
    // Journey lineages add tier plus root, so tier 1 with root mechanical gives "1mechanical".
    for (Lineages.Race r : Lineages.all()) { assertNotNull(RacialArt.get(r.id)); assertTrue(r.id.contains("_")); powers.add(r.power); if (r.journey) tiers.add(r.tier + r.root); }
    // Fourteen distinct powers across all lineages, so some lineages share a power.
    assertEquals(14, powers.size());
    assertTrue(tiers.containsAll(Arrays.asList("1mechanical", "1arcane", "2mechanical", "3mechanical", "4mechanical", "5arcane")));
  }

  @Test void anOldLightStageMigratesToItsLineage() {
    NBTTagCompound t = new NBTTagCompound(); t.func_74778_a("race", "light"); t.func_74768_a("stage", 3);
    State.migrate(t);
    assertEquals("light_3", State.lineage(t)); assertEquals("light_3", Lineages.current(t).id);
    // Migration marks stage 1 and the migrated stage 3 as known, but not stage 4.
    assertTrue(State.known(t, "light_1") && State.known(t, "light_3") && !State.known(t, "light_4"));
  }

  @Test void everyTextureTheCatalogsNameExists() {
    for (RacialArt.Profile p : RacialArt.all()) {
      for (RacialArt.Part part : p.parts) assertNotNull(getClass().getResource("/assets/cyneren/textures/race/materials/" + part.material + ".png"), part.material);
      // Only beast lineages need a trait texture, found by the profile's branch; the second
      // argument names the missing file if the check fails.
      if (BeastTraits.beast(Lineages.get(p.id))) assertNotNull(getClass().getResource("/assets/cyneren/textures/race/traits/" + p.branch + ".png"), p.branch);
    }
  }
}
