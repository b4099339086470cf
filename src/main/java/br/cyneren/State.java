/*
 * Keeps a player's lineage progress in the exoOrigins compound of the entity data. get creates it
 * when absent and migrates it, and the other methods read or update lineage, race, stage, known
 * lineages, kills and feat counters there. migrate upgrades states below schema 3 a single time,
 * and activate switches lineage after the checks in Lineages. add feeds feat thresholds into
 * RacialMastery, while the next* methods and eligible set the kill or level-and-attribute
 * thresholds for advancing a stage.
 */
package br.cyneren;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class State {
    public static NBTTagCompound get(EntityPlayer p) {
        NBTTagCompound d = p.getEntityData();
        if (!d.func_74764_b("exoOrigins")) d.func_74782_a("exoOrigins", new NBTTagCompound());
        NBTTagCompound t = d.func_74775_l("exoOrigins");
        migrate(t);
        return t;
    }

    public static void migrate(NBTTagCompound t) {
        // Only human, light and dark races get a lineage id, but every state gets schema 3, so
        // others are never revisited. For example, light at stage 0 becomes light_1.
        if (t.func_74762_e("schema") >= 3) return;
        String r = t.func_74779_i("race");
        if (r.equals("human") || r.equals("light") || r.equals("dark")) {
            int max = Math.max(1, Math.min(4, t.func_74762_e("stage")));
            t.func_74778_a("lineage", r + "_" + max);
            NBTTagCompound k = t.func_74775_l("knownLineages");
            for (int i = 1; i <= max; i++) k.func_74757_a(r + "_" + i, true);
            // Re-storing the compound keeps it when knownLineages was absent.
            t.func_74782_a("knownLineages", k);
        }
        t.func_74768_a("schema", 3);
    }

    public static ItemStack item(NBTTagCompound t, int s) {
        return new ItemStack(t.func_74775_l("slot" + s));
    }

    public static int kills(NBTTagCompound t) {
        return t.func_74762_e("kills");
    }

    public static String race(NBTTagCompound t) {
        return t.func_74779_i("race");
    }

    public static String lineage(NBTTagCompound t) {
        String id = t.func_74779_i("lineage");
        // Derives race_stage with the stage clamped to 1..4 when no lineage id is stored.
        return id.isEmpty() && !race(t).isEmpty() ? race(t) + "_" + Math.max(1, Math.min(4, t.func_74762_e("stage"))) : id;
    }

    public static boolean known(NBTTagCompound t, String id) {
        return t.func_74775_l("knownLineages").func_74767_n(id);
    }

    public static void learn(NBTTagCompound t, String id) {
        NBTTagCompound k = t.func_74775_l("knownLineages");
        k.func_74757_a(id, true);
        t.func_74782_a("knownLineages", k);
    }

    public static boolean activate(NBTTagCompound t, String id) {
        migrate(t);
        Lineages.Race r = Lineages.get(id);
        if (r == null || t.func_74762_e("combatTicks") > 0 || !Lineages.meets(t, r)) return false;
        // Compares against the old lineage before it is overwritten, and clears beastGlideUntil
        // only on a real switch.
        if (!id.equals(lineage(t))) t.func_74772_a("beastGlideUntil", 0L);
        learn(t, id);
        t.func_74778_a("lineage", id);
        t.func_74778_a("race", r.root);
        t.func_74768_a("stage", r.tier);
        return true;
    }

    public static int count(NBTTagCompound t, String f) {
        return t.func_74775_l("feats").func_74762_e(f);
    }

    public static void add(NBTTagCompound t, String f, int n) {
        if (n <= 0) return;
        NBTTagCompound a = t.func_74775_l("feats");
        // Sums in long and saturates at 1,000,000,000.
        int old = a.func_74762_e(f), nu = (int) Math.min(1_000_000_000L, (long) old + n);
        a.func_74768_a(f, nu);
        int d = f.equals("mined") ? 20 : f.equals("xp") ? 25 : f.equals("distance") ? 5000 : f.equals("swam") ? 2500 : 0;
        // Awards one point for each threshold crossed, up to 100. For example, mined going from 15
        // to 45 with d=20 gives 2-0=2.
        if (d > 0) RacialMastery.award(t, Math.min(100, Math.max(0, nu / d - old / d)));
        t.func_74782_a("feats", a);
        t.func_74757_a("dirty", true);
    }

    public static String name(String r, int s) {
        Lineages.Race x = Lineages.get(r + "_" + s);
        return x == null ? "Nao escolhida" : x.name;
    }

    public static int nextKills(int s) {
        // Stage 4 and above can never qualify by kills.
        return s == 1 ? 25 : s == 2 ? 125 : s == 3 ? 400 : Integer.MAX_VALUE;
    }

    public static int nextLevel(int s) {
        return s == 1 ? 10 : s == 2 ? 25 : 45;
    }

    public static int nextAttribute(int s) {
        return s == 1 ? 25 : s == 2 ? 50 : 90;
    }

    public static boolean eligible(NBTTagCompound t, int level, int attribute) {
        int s = t.func_74762_e("stage");
        // At stage 2, for example, this needs 125 kills, or both level 25 and attribute 50.
        return !race(t).isEmpty() && s >= 1 && s < 4 && (kills(t) >= nextKills(s) || (level >= nextLevel(s) && attribute >= nextAttribute(s)));
    }
}
