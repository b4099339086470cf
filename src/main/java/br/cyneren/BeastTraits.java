/*
 * Reads beast traits from a race: family, body stage and tail count, and from those its bodily
 * features and stat bonuses. A race without the "beast" tag gets an empty family and zero stage
 * and tails, so every bonus is zero and callers may pass any race, even null.
 */
package br.cyneren;

public final class BeastTraits {
    private BeastTraits() {}

    public static boolean beast(Lineages.Race race) {
        return race != null && race.has("beast");
    }

    public static String family(Lineages.Race race) {
        return beast(race) && race.beastFamily != null ? race.beastFamily : "";
    }

    public static int stage(Lineages.Race race) {
        // For beasts the stage is clamped to 1..5.
        return beast(race) ? Math.max(1, Math.min(5, race.bodyStage)) : 0;
    }

    public static int tails(Lineages.Race race) {
        return beast(race) ? Math.max(0, Math.min(9, race.tails)) : 0;
    }

    public static boolean bird(Lineages.Race race) {
        return family(race).equals("hawk") || family(race).equals("raven");
    }

    /**
     * Claws need stage 3 for fox and bear, and stage 2 for wolf and feline; other families never
     * have them.
     */
    public static boolean claws(Lineages.Race race) {
        String family = family(race);
        int stage = stage(race);
        return family.equals("fox") ? stage >= 3
                : family.equals("wolf") || family.equals("feline") ? stage >= 2
                : family.equals("bear") && stage >= 3;
    }

    public static boolean ears(Lineages.Race race) {
        String family = family(race);
        return family.equals("fox")
                || family.equals("wolf") && stage(race) >= 3
                || family.equals("feline") && stage(race) >= 3
                || family.equals("bear") && stage(race) >= 2;
    }

    public static double health(Lineages.Race race) {
        if (!beast(race)) return 0.0;
        // Bears gain 2 health per tier, wolves 1.5, and others 1, so a tier 4 wolf gets 6.0.
        double per = family(race).equals("bear") ? 2.0 : family(race).equals("wolf") ? 1.5 : 1.0;
        return race.tier * per;
    }

    public static double armor(Lineages.Race race) {
        return family(race).equals("bear") ? race.tier * 0.5
                : family(race).equals("reptile") ? race.tier * 0.4 : 0.0;
    }

    public static double damage(Lineages.Race race) {
        // Capped at 3.5, which is reached at tier 7.
        return claws(race) ? Math.min(3.5, race.tier * 0.5) : 0.0;
    }

    public static double luck(Lineages.Race race) {
        return family(race).equals("fox") ? race.tier * 0.2 : bird(race) ? race.tier * 0.1 : 0.0;
    }

    /**
     * True only for birds, and only during the 160 ticks after until has passed.
     */
    public static boolean gliding(Lineages.Race race, long now, long until) {
        return bird(race) && now > until && now - until <= 160L;
    }

    public static String anatomy(Lineages.Race race) {
        if (!beast(race)) return "";
        String base = bird(race) ? "Penachos e plumas; asas permanecem seladas"
                : ears(race) ? "Orelhas bestiais" : "Corpo humano latente";
        if (claws(race)) base += ", garras";
        // The tail count is pluralized, for example ", 1 cauda" or ", 3 caudas".
        if (tails(race) > 0) base += ", " + tails(race) + (tails(race) == 1 ? " cauda" : " caudas");
        return base + ".";
    }
}
