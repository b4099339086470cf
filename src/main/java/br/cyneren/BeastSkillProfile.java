/*
 * Derives a race's beast power numbers from its tier, clamped to 1..5. It also builds the
 * Portuguese name and description shown to players. BeastPower builds a fresh profile on every
 * cast and tick.
 */
package br.cyneren;

import java.util.Locale;

public final class BeastSkillProfile {
    public final int tier;
    public final int targets;
    public final int pulses;
    public final int markTicks;
    public final int glideTicks;
    public final int dashTicks;
    public final double range;
    public final double dashSpeed;
    public final float initial;
    public final float pulse;
    public final float claw;

    public BeastSkillProfile(Lineages.Race race) {
        tier = Math.max(1, Math.min(5, race.tier));
        // Tier 1 gives 1 target, tier 3 gives 2, and tier 5 gives 3.
        targets = Math.min(3, 1 + (tier - 1) / 2);
        pulses = 3;
        markTicks = 60;
        // At tier 3: glideTicks 116, dashTicks 8, range 7.8, dashSpeed 0.54, initial 2.5, pulse
        // 2.05, claw 6.6.
        glideTicks = 80 + tier * 12;
        dashTicks = 6 + Math.min(2, tier);
        range = 6.0 + tier * 0.6;
        dashSpeed = 0.42 + 0.04 * tier;
        initial = 1.0F + tier * 0.5F;
        pulse = 1.0F + tier * 0.35F;
        claw = 3.0F + tier * 1.2F;
    }

    /**
     * The dash needs both the wolf family and the feral power; other feral races get the plain
     * buff instead.
     */
    public static boolean wolf(Lineages.Race race) {
        return BeastTraits.family(race).equals("wolf") && race.power.equals("feral");
    }

    public static String name(Lineages.Race race) {
        // A deferred power shows its planned active name only when CombatLink knows the lineage.
        if (race.power.equals("deferred") && CombatLink.hasLineage(race.id)) return race.plannedActive;
        return race.power.equals("foxfire") ? "Fogo-fátuo das Caudas"
                : wolf(race) ? "Bote do Caçador"
                : race.power.equals("skybound") ? "Impulso dos Céus" : Lineages.powerName(race.power);
    }

    public String description(Lineages.Race race) {
        if (race.power.equals("foxfire")) {
            return "Marca até " + targets + " alvo(s) à frente: " + initial + " dano inicial + " + pulses
                    + " pulsos de " + String.format(Locale.ROOT, "%.2f", pulse) + " em 3s. Alcance "
                    + String.format(Locale.ROOT, "%.1f", range) + "; não incendeia blocos. Sem empilhar marcas.";
        }
        if (wolf(race)) {
            return "Bote curto no chão e um golpe de " + String.format(Locale.ROOT, "%.1f", claw)
                    + " dano, se alcançar o alvo. "
                    + (tier >= 3 ? "Garras evoluídas: sangramento breve, sem empilhar."
                    : "Sem sangramento nesta etapa.");
        }
        if (race.power.equals("skybound")) {
            // Converts ticks to seconds, for example 116 ticks gives 5.8s.
            return "Um salto alto e descida controlada por até " + (glideTicks / 20.0F)
                    + "s; termina ao pousar. Agachar interrompe a planagem. Sem voo permanente.";
        }
        // Races without one of these powers get an empty description.
        return "";
    }
}
