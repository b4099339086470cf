/*
 * Summarises a player's persisted pantheon and faction data into a per-element "journey" compound
 * and uses it to decide whether a lineage evolution is unlocked and to list what is still missing.
 * `refresh` writes the journey into the lineage state, and `meets` and `requirements` read it
 * back, so `refresh` has to run first for them to see current progress. Both checks apply the same
 * tiered rules: ancestry and mastery, then a feat or Exo route, and from tier 3 on, realm progress
 * or, without the pantheon, a multiplied feat.
 */
package br.cyneren;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.Loader;

/**
 * Projects pantheon and faction progress into the lineage state.
 */
public final class LineageProgress {
    /**
     * Order matters: index i selects the faction row `FACTIONS[i]`, and index 0 reads its realm
     * from the root of exoPantheon instead of a sub-compound.
     */
    public static final String[] ELEMENTS = {
        "vento", "terra", "agua", "natureza", "vigor", "fogo",
        "gelo", "raio", "luz", "trevas", "fortuna", "arcano"
    };

    private LineageProgress() {}

    public static void refresh(EntityPlayer player, NBTTagCompound state) {
        NBTTagCompound persisted = player.getEntityData().func_74775_l("PlayerPersisted");
        state.func_74782_a("journey", project(persisted, Loader.isModLoaded("exopanteao")));
        // Copies the wind realm's trial count (0..8) into a separate state key.
        state.func_74768_a("pantheonWindStage", state.func_74775_l("journey").func_74775_l("vento").func_74762_e("trials"));
    }

    public static NBTTagCompound project(NBTTagCompound persisted, boolean pantheonLoaded) {
        NBTTagCompound out = new NBTTagCompound();
        out.func_74757_a("pantheon", pantheonLoaded);
        NBTTagCompound exo = persisted.func_74775_l("exoPantheon");
        NBTTagCompound factions = persisted.func_74775_l("exoNpcs").func_74775_l("factions");
        out.func_74757_a("research", exo.func_74767_n("pesquisa"));
        for (int i = 0; i < ELEMENTS.length; i++) {
            String element = ELEMENTS[i];
            // Wind ("vento") uses the exo root itself; every other element uses the sub-compound
            // named after it.
            NBTTagCompound realm = i == 0 ? exo : exo.func_74775_l(element);
            NBTTagCompound data = new NBTTagCompound();
            int trials = 0;
            // Starts at the -100 floor and keeps the highest clamped value among the row's
            // factions, e.g. values 150, -20 and 5 give 100.
            int rep = -100;
            // Counts the flags trial_0 to trial_7, so trials range from 0 to 8, matching the 3, 4
            // and 8 thresholds in `meets`.
            for (int j = 0; j < 8; j++) if (realm.func_74767_n("trial_" + j)) trials++;
            for (String faction : FACTIONS[i]) {
                // A faction present under exoNpcs wins; otherwise the "rep_" entry in exoPantheon
                // is used.
                int value = factions.func_74764_b(faction)
                        ? factions.func_74762_e(faction)
                        : exo.func_74762_e("rep_" + faction);
                rep = Math.max(rep, Math.max(-100, Math.min(100, value)));
            }
            data.func_74768_a("trials", trials);
            data.func_74768_a("reputation", rep);
            data.func_74757_a("visited", realm.func_74767_n("visited"));
            data.func_74757_a("domain", realm.func_74767_n("dominio"));
            data.func_74757_a("pactGod", realm.func_74767_n("pactGod"));
            for (String craft : new String[] {"ferreiro", "alquimista", "encantador"}) {
                data.func_74757_a(craft, realm.func_74767_n("tecnica_" + craft));
                // The craft count is read from the exo root, not the realm, so every element gets
                // the same value, clamped to 0..100000; only the technique flag is per realm.
                data.func_74768_a("crafts_" + craft, Math.max(0,
                        Math.min(100000, exo.func_74762_e("crafts_" + craft))));
            }
            out.func_74782_a(element, data);
        }
        return out;
    }

    /**
     * Each row holds three factions and must line up with `ELEMENTS`; a shorter table would throw
     * at the loop in `project`.
     */
    private static final String[][] FACTIONS = {
        {"navegadores", "dissidentes", "trono"}, {"canteiros", "raizes", "trono_rocha"},
        {"mareantes", "estuarios", "trono_mares"}, {"semeadores", "clareiras", "trono_floresta"},
        {"vigias", "andarilhos", "trono_vigor"}, {"forjadores", "cinzas", "trono_chama"},
        {"conservadores", "degelo", "trono_geada"}, {"condutores", "tempestades", "trono_raio"},
        {"arquivistas", "auroras", "trono_luz"}, {"abrigados", "ecos", "trono_trevas"},
        {"mercantes", "expedicionarios", "trono_fortuna"}, {"runistas", "fragmentados", "trono_arcano"}
    };

    public static boolean pending(Lineages.Race race) {
        // Returns false for null; otherwise true only for a "deferred" power whose id `CombatLink`
        // does not report as a lineage.
        return race != null && "deferred".equals(race.power) && !CombatLink.hasLineage(race.id);
    }

    /** Primary realm for an evolution. */
    public static String element(Lineages.Race race) {
        // An empty or null `realm` falls back to `RacialMastery`.
        return race.realm != null && !race.realm.isEmpty() ? race.realm
                : RacialMastery.element(race);
    }

    public static int masteryRequired(Lineages.Race race) {
        // Indexed by tier: tiers 0..2 need 60 at tier 3, 120 at tier 4, and 180 at tier 5; any
        // tier outside 0..5 throws `ArrayIndexOutOfBoundsException`.
        return new int[] {0, 0, 20, 60, 120, 180}[race.tier];
    }

    private static boolean feats(NBTTagCompound state, Lineages.Race race, int multiplier) {
        // With no feature the kill target is used, otherwise the feature threshold; the long cast
        // keeps threshold × multiplier from overflowing.
        return race.feature.isEmpty()
                ? State.kills(state) >= (long) race.kills * multiplier
                : State.count(state, race.feature) >= (long) race.threshold * multiplier;
    }

    public static boolean meets(NBTTagCompound state, Lineages.Race race) {
        if (race.parents.length == 0) {
            // A root race is free for a player with no race yet; otherwise it needs 60 kills plus
            // 180 "mined" (mechanical root) or 200 "xp".
            if (State.race(state).isEmpty()) return true;
            return State.kills(state) >= 60
                    && State.count(state, race.root.equals("mechanical") ? "mined" : "xp")
                    >= (race.root.equals("mechanical") ? 180 : 200);
        }
        for (String id : race.parents) if (!State.known(state, id)) return false;
        if (RacialMastery.parentScore(state, race) < masteryRequired(race)) return false;

        // The Exo route is an alternative to the feat: it needs the exo flag, the level and the
        // attribute amount together.
        boolean exo = state.func_74767_n("exo") && state.func_74762_e("exoLevel") >= race.level
                && state.func_74762_e("attr_" + race.attribute) >= race.amount;
        boolean current = feats(state, race, 1);
        if (!current && !exo) return false;
        if (race.tier <= 2) return true;

        NBTTagCompound journey = state.func_74775_l("journey");
        NBTTagCompound realm = journey.func_74775_l(element(race));
        // Without the pantheon, tier 3 and above need the feat times (tier - 1), e.g. tier 4 with
        // threshold 50 needs 150, even if only the Exo route passed.
        if (!journey.func_74767_n("pantheon")) return feats(state, race, race.tier - 1);
        if (!realm.func_74767_n("visited")) return false;
        if (race.tier == 3) return true;

        int trials = realm.func_74762_e("trials");
        if (race.tier == 5) {
            // Tier 5 ignores reputation, bosses and crafts and needs all eight trials plus the
            // domain.
            return trials >= 8 && realm.func_74767_n("domain");
        }
        int bosses = state.func_74775_l("ascension").func_74775_l("bossCounts")
                .func_74762_e(element(race));
        boolean craft = false;
        for (String name : new String[] {"ferreiro", "alquimista", "encantador"}) {
            // Any one of the three crafts counts if its technique flag is set and its count is at
            // least 12.
            craft |= realm.func_74767_n(name) && realm.func_74762_e("crafts_" + name) >= 12;
        }
        // Tier 4 passes with 4 trials and reputation 20 or 2 bosses, or with 3 trials and a craft;
        // 3 trials and reputation 50 alone fail.
        return (trials >= 4 && (realm.func_74762_e("reputation") >= 20 || bosses >= 2))
                || (trials >= 3 && craft);
    }

    public static List<String> requirements(NBTTagCompound state, Lineages.Race race) {
        List<String> lines = new ArrayList<String>();
        // A known race short-circuits to a single line, unlike `meets`, which re-checks every
        // condition.
        if (State.known(state, race.id)) {
            lines.add("Forma descoberta: pode reativar fora de combate.");
            return lines;
        }
        if (race.parents.length == 0) {
            lines.add(State.race(state).isEmpty()
                    ? "Origem inicial: livre, sem atributos de forma avançada."
                    : "Outra origem: 60 abates + " + (race.root.equals("mechanical")
                    ? "180 blocos de pedra/minério" : "200 XP vanilla coletados"));
            return lines;
        }
        for (String id : race.parents) {
            // Each parent id is looked up in `Lineages` for its display name.
            lines.add((State.known(state, id) ? "[+] " : "[ ] ") + Lineages.get(id).name);
        }
        int masteryTarget = masteryRequired(race);
        lines.add("Maestria em cada ancestral: " + RacialMastery.parentScore(state, race)
                + " / " + masteryTarget);
        lines.add("Feito: " + (race.feature.isEmpty()
                ? State.kills(state) + " / " + race.kills + " abates"
                : State.count(state, race.feature) + " / " + race.threshold + " "
                + Lineages.featureName(race.feature)));
        lines.add("OU Exo: nível " + state.func_74762_e("exoLevel") + " / " + race.level
                + ", " + race.attribute + " " + state.func_74762_e("attr_" + race.attribute)
                + " / " + race.amount);
        if (race.tier <= 2) return lines;

        String realm = element(race);
        NBTTagCompound journey = state.func_74775_l("journey");
        NBTTagCompound data = journey.func_74775_l(realm);
        if (!journey.func_74767_n("pantheon")) {
            // Shows the same multiplied target that `feats` enforces when the pantheon is missing.
            lines.add("Panteão ausente: exige também " + (race.feature.isEmpty()
                    ? (long) race.kills * (race.tier - 1) + " abates"
                    : (long) race.threshold * (race.tier - 1) + " "
                            + Lineages.featureName(race.feature)) + ".");
            return lines;
        }
        lines.add((data.func_74767_n("visited") ? "[+] " : "[ ] ")
                + "Visita legítima ao reino de " + realm);
        // Tier 3 shows only the visit line; tiers 4 and 5 add their route details and current
        // values.
        if (race.tier == 4) {
            lines.add("Rota social: 4/8 provações + reputação 20 com uma facção local.");
            lines.add("Rota de combate: 4/8 provações + 2 Ascendentes de " + realm + ".");
            lines.add("Rota de ofício: 3/8 provações + técnica planar e 12 fabricações do mesmo ofício.");
            lines.add("Atual: " + data.func_74762_e("trials") + "/8; reputação "
                    + data.func_74762_e("reputation") + "; Ascendentes "
                    + state.func_74775_l("ascension").func_74775_l("bossCounts").func_74762_e(realm));
        }
        if (race.tier == 5) {
            lines.add("Final: todas as 8 provações e domínio de " + realm + ".");
            lines.add("Atual: " + data.func_74762_e("trials") + "/8; domínio "
                    + (data.func_74767_n("domain") ? "conquistado" : "pendente"));
            lines.add("Acordos pacíficos e vitórias são aceitos. Não exige matar o deus.");
        }
        lines.add("Maestria e ancestralidade são obrigatórias em qualquer rota.");
        return lines;
    }
}
