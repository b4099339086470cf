/*
 * Builds player-facing Portuguese text for each lineage's active and passive abilities, chosen by
 * the race's branch (its id up to the last underscore) and scaled by its tier. Durations are
 * written as ticks divided by 20 to give seconds, and branches with no case get a generic
 * sentence.
 */
package br.cyneren;

/** Player-facing description for each passive and active lineage feature. */
public final class LineageSkillText {
    private static String branch(Lineages.Race race) {
        // Drops the last underscore segment, e.g. "stellar_eclipse_3" gives "stellar_eclipse"; an
        // id with no underscore makes `substring(0, -1)` throw.
        return race.id.substring(0, race.id.lastIndexOf('_'));
    }

    public static String active(Lineages.Race race) {
        int t = race.tier;
        switch (branch(race)) {
            // Mechanical and automaton share this active but have different passives below, as do
            // clockwork and steam.
            case "mechanical": case "automaton":
                // Durations print as floats, e.g. tier 2 gives (40 + 20) / 20 = 3.0s of Força and
                // (60 + 40) / 20 = 5.0s of Pressa.
                return "Sobrecarga: Força I por " + (40 + 10 * t) / 20.0F
                        + "s, Pressa I por " + (60 + 20 * t) / 20.0F + "s e remoção de Fraqueza.";
            case "arcane": case "manaborn":
                return "Pulso de mana: potência " + (2 + t)
                        + ", até oito inimigos visíveis em raio curto. Exige um alvo válido.";
            case "steam":
                return "Descarga quente: potência " + (2 + t)
                        + ", empurrão leve e fogo por dois segundos, até oito inimigos próximos.";
            case "clockwork":
                return "Zona mecânica de lentidão por " + (60 + 10 * t) / 20.0F
                        + "s. Só uma zona racial ou comum por jogador; não altera blocos.";
            case "voidborn": case "abyss_stalker":
                // Range grows by one block per tier, e.g. tier 4 gives 7 blocks.
                return "Deslocamento de até " + (3 + t)
                        + " blocos até um destino com chão livre. Paredes, líquidos e obstáculos impedem o avanço.";
            case "stellar": case "stellar_eclipse":
                return "Projétil arcano com potência " + (2 + t) + " e alcance "
                        + (6 + t) + " blocos. Não atravessa obstáculos.";
            case "seraph":
                return "Impulso vertical curto a partir do chão. Não concede voo livre, sustentação infinita ou imunidade à queda.";
            case "aurora_guard": case "dawn_engine":
                return "Defesa por " + (20 + 2 * t) / 20.0F
                        + "s: bloqueia parte de um ataque válido e devolve até oito de mana e stamina.";
            case "pureflame":
                return "Extingue fogo, remove Veneno/Wither, concede Resistência ao Fogo por "
                        + (60 + 20 * t) / 20.0F + "s e atinge mortos-vivos próximos.";
            case "shadow_mist": case "void_mist":
                return "Névoa de atração e lentidão por " + (60 + 10 * t) / 20.0F
                        + "s, com invisibilidade breve. Atração respeita resistência a empurrão.";
            case "eclipse_herald":
                // At tier 3 the mark lasts (40 + 60) / 20 = 5.0s and adds 3 × 3 = 9% damage.
                return "Marca um inimigo visível à frente por " + (40 + 20 * t) / 20.0F
                        + "s. Seu próximo golpe nele recebe +" + 3 * t + "% de dano e consome a marca.";
            case "runeforged":
                return "Abre defesa de refração por 1,2s, concede Pressa I por quatro segundos e emite pulso arcano em inimigos próximos.";
            // Unknown branches, such as a misspelled id, fall through to this generic line instead
            // of failing.
            default: return "Técnica de linhagem integrada ao Exo.";
        }
    }

    public static String passive(Lineages.Race race) {
        int t = race.tier;
        switch (branch(race)) {
            // Mechanical and clockwork share this passive even though their actives differ.
            case "mechanical": case "clockwork":
                return "Eficiência de ferramentas: +" + 3 * t
                        + "% de velocidade de quebra, pela utilidade da linhagem.";
            case "arcane": case "manaborn":
                return "Reserva de mana: +" + 4 * t + " de capacidade.";
            case "automaton":
                return "Debilitantes: reduz a duração de Lentidão, Fraqueza e Cegueira; reduz parte do dano mágico e de fogo.";
            case "steam":
                return "Repouso: recupera até três de stamina a cada dois segundos, após cinco segundos sem combate e sem correr.";
            case "voidborn": case "void_mist":
                return "Controle: resistência a empurrão +" + 4 * t
                        + "%; reduz a duração de Lentidão, Fraqueza e Cegueira.";
            case "stellar":
                // The double product prints with a decimal, e.g. tier 3 gives "7.5" and tier 2
                // gives "5.0".
                return "Precisão arcana: +" + 2.5 * t
                        + "% de dano mágico contra alvos a pelo menos quatro blocos.";
            case "seraph":
                return "Redução de queda: " + 5 * t
                        + "%, já incluída na utilidade de viagem; não é aplicada duas vezes.";
            case "aurora_guard": case "dawn_engine":
                return "Estrutura protetora: +" + 2 * t
                        + "% de resistência geral, respeitando os limites do Exo.";
            case "pureflame":
                return "Resistência passiva ao fogo: +" + 5 * t
                        + "%, respeitando os limites do Exo.";
            case "abyss_stalker":
                return "Mobilidade: Velocidade I enquanto estiver em luz inferior a sete.";
            case "shadow_mist":
                return "Névoa persistente: reduz progressivamente a duração da Lentidão, sem imunidade completa.";
            case "eclipse_herald":
                return "Estabilidade: reduz duração de Lentidão, Fraqueza e Cegueira e parte do dano mágico.";
            case "runeforged":
                // The mana rate is tier - 1 capped at 3, so tier 1 gives 0 and tiers 4 and 5 both
                // give 3.
                return "Núcleo estável: +" + Math.min(3, t - 1) + " mana por segundo.";
            case "stellar_eclipse":
                return "Estabilidade arcana: +" + Math.min(3, t - 1)
                        + " mana por segundo, precisão mágica à distância e resistência a debilitantes.";
            // Unmatched branches return this fixed line, so every race gets some passive text.
            default: return "Utilidade herdada da linhagem.";
        }
    }
}
