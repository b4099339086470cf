/*
 * Loads the lineage catalog from a bundled JSON resource when the class initializes, validates
 * every race, and then answers lookups, requirement text, eligibility and visibility for a
 * player's NBT data. Validation runs in two passes: field checks and duplicate ids while reading,
 * then ancestry and journey rules once every race is in the map. Any failure is rethrown as
 * IllegalStateException, so the class fails to initialize instead of holding a partial catalog.
 * Eligibility combines State counters, Exo values stored in the NBT, LineageProgress for journey
 * races and RacialMastery ascension.
 */
package br.cyneren;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;

/** Catálogo de linhagens, herança, visibilidade e requisitos de evolução. */
public final class Lineages {
    /**
     * Keeps JSON order, so all() lists races as the file declares them; only the static
     * initializer writes to it.
     */
    private static final Map<String, Race> ALL = new LinkedHashMap<>();
    static {
        // A missing resource makes the reader constructor throw, which the catch below turns into
        // the initialization error.
        try (Reader reader = new InputStreamReader(Lineages.class.getResourceAsStream("/assets/cyneren/lineages.json"), StandardCharsets.UTF_8)) {
            Catalog catalog = new Gson().fromJson(reader, Catalog.class);
            // Only schema 1 is accepted; if the field is absent it stays 0 and is rejected.
            if (catalog.schema != 1) throw new IllegalArgumentException("schema");
            for (Race race : catalog.races) {
                // The put call comes last in the chain, so a race is added only after its other
                // checks pass, and a non-null return rejects a duplicate id. Journey fields are
                // checked later.
                if (race.id == null || !race.id.matches("[a-z0-9_]+")
                    || race.name == null || race.lore == null || race.root == null || !Arrays.asList("human", "light", "dark", "beast", "mechanical", "arcane").contains(race.root)
                    || race.power == null || !Arrays.asList("second_wind", "purify", "veil", "stone_skin", "bloom", "tide", "flare", "gale", "insight", "eclipse", "foxfire", "feral", "skybound", "deferred").contains(race.power) || race.utility == null || race.visual == null || race.feature == null || race.attribute == null
                    || race.tags == null || race.parents == null || race.tier < 1 || race.tier > 5 || ALL.put(race.id, race) != null) throw new IllegalArgumentException("Linhagem invalida");
            }
            // A second pass is needed so that parents may refer to races declared later in the
            // file.
            for (Race race : ALL.values()) {
                // Throws if a parent id is unknown or if an id repeats along one ancestry path.
                visit(race, new HashSet<>());
                if (race.journey) {
                    if (!Arrays.asList(LineageProgress.ELEMENTS).contains(race.realm)
                            || race.threshold < 0 || race.level < 1 || race.amount < 0) throw new IllegalArgumentException("Progresso racial inválido");
                    // Every parent already exists after visit; a tier 3 race with a tier 3 parent
                    // is rejected.
                    for (String parent : race.parents) if (ALL.get(parent).tier >= race.tier) throw new IllegalArgumentException("Etapa racial não avança");
                    if (race.power.equals("deferred")
                            && (race.plannedActive == null || race.plannedActive.isEmpty()
                            || race.plannedPassive == null || race.plannedPassive.isEmpty()))
                        throw new IllegalArgumentException("Plano de habilidade ausente");
                }
            }
        } catch (Exception exception) { throw new IllegalStateException("Catalogo de linhagens invalido", exception); }
    }
    /**
     * Each parent gets its own copy of the trail, so two parents sharing an ancestor pass, and
     * only a true loop such as a to b to a fails.
     */
    private static void visit(Race race, Set<String> trail) {
        if (!trail.add(race.id)) throw new IllegalArgumentException("Ciclo racial");
        for (String id : race.parents) { Race parent = ALL.get(id); if (parent == null) throw new IllegalArgumentException("Ancestral ausente"); visit(parent, new HashSet<>(trail)); }
    }
    public static Collection<Race> all() { return Collections.unmodifiableCollection(ALL.values()); }
    public static Race get(String id) { return ALL.get(id); }
    /**
     * Returns null when the stored lineage id is not in the catalog.
     */
    public static Race current(NBTTagCompound data) { return get(State.lineage(data)); }
    /**
     * Any unlisted key falls back to the hostile kills label.
     */
    public static String featureName(String feature) { switch (feature) {
        case "mined": return "blocos de pedra/minerio"; case "distance": return "cm percorridos"; case "swam": return "cm nadados";
        case "undead": return "mortos-vivos abatidos"; case "nightKills": return "hostis abatidos a noite"; case "xp": return "experiencia vanilla coletada";
        default: return "abates hostis"; } }
    /**
     * Checks in a fixed order: journey, planar stage, root, then feat or Exo. A dark root reads
     * "Outra origem: 60 abates + 30 abates noturnos".
     */
    public static String requirement(Race race) {
        if (race.journey) return "Ancestrais + maestria + feito ou Exo; etapas avançadas usam conquistas de " + LineageProgress.element(race) + ". Consulte o progresso detalhado.";
        if (race.planarStage > 0) return "Provacao do Vento etapa " + race.planarStage + "; nivel " + race.level + " e ancestralidade indicada";
        if (race.parents.length == 0) return "Outra origem: 60 abates + "
            + (race.root.equals("light") ? "40 mortos-vivos" : race.root.equals("dark") ? "30 abates noturnos" : "160 blocos de pedra/minerio");
        // With feature "mined", threshold 500, level 3, amount 10, the text starts "500 blocos de
        // pedra/minerio OU Exo nivel 3 + 10" followed by the attribute.
        String feats = race.feature.isEmpty() ? race.kills + " abates hostis" : race.threshold + " " + featureName(race.feature);
        return feats + " OU Exo nivel " + race.level + " + " + race.amount + " " + race.attribute;
    }
    /**
     * Known races always pass, and journey races delegate entirely to LineageProgress; the rest
     * are checked in the order below.
     */
    public static boolean meets(NBTTagCompound data, Race race) {
        if (race == null) return false;
        if (State.known(data, race.id)) return true;
        if (race.journey) return LineageProgress.meets(data, race);
        if (race.planarStage > data.func_74762_e("pantheonWindStage")) return false;
        if (race.planarStage > 0 && (!data.func_74767_n("exo") || data.func_74762_e("exoLevel") < race.level)) return false;
        // A planar race without parents needs only the wind stage and Exo level.
        if (race.planarStage > 0 && race.parents.length == 0) return true;
        if (race.parents.length == 0) {
            // Roots are free while State.race is empty; after that a light root needs 60 kills and
            // 40 undead, a dark root 30 night kills, and any other root 160 mined blocks.
            if (!State.race(data).isEmpty()) return State.kills(data) >= 60 && State.count(data, race.root.equals("light") ? "undead" : race.root.equals("dark") ? "nightKills" : "mined") >= (race.root.equals("light") ? 40 : race.root.equals("dark") ? 30 : 160);
            return true;
        }
        // Every parent must already be known before any feat, Exo or mastery route counts.
        for (String parent : race.parents) if (!State.known(data, parent)) return false;
        if (race.planarStage > 0) return data.func_74767_n("exo") && data.func_74762_e("exoLevel") >= race.level;
        boolean feat = race.feature.isEmpty() ? State.kills(data) >= race.kills : State.count(data, race.feature) >= race.threshold;
        boolean exo = data.func_74767_n("exo") && data.func_74762_e("exoLevel") >= race.level && data.func_74762_e("attr_" + race.attribute) >= race.amount;
        // Any one route suffices: the feat, the Exo level plus attribute amount, or mastery
        // ascension.
        return feat || exo || RacialMastery.ascension(data, race);
    }
    public static boolean visible(NBTTagCompound data, Race race) {
        // Roots are always shown; other races appear once known or once all their parents are
        // known.
        return race.parents.length == 0 || State.known(data, race.id) || Arrays.stream(race.parents).allMatch(id -> State.known(data, id));
    }
    public static String powerName(String power) { switch (power) {
        case "second_wind": return "Segundo Folego"; case "purify": return "Purificacao"; case "veil": return "Veu de Brumas";
        case "stone_skin": return "Pele de Monolito"; case "bloom": return "Seiva Restauradora"; case "tide": return "Folego das Mares";
        case "flare": return "Claridade do Crisol"; case "gale": return "Passo da Aurora"; case "insight": return "Olhar de Calcita";
        case "eclipse": return "Convergencia do Eclipse"; case "foxfire": return "Fogo das Caudas"; case "feral": return "Instinto da Matilha";
        case "skybound": return "Salto do Céu Selado"; case "deferred": return "Habilidade planejada para o Exo"; default: return "Sem poder"; } }
    /**
     * Percentages scale with tier, so tier 3 gives mining +24%, travel +6%, study +15% and the
     * default +9%.
     */
    public static String utility(Race race) { switch (race.utility) {
        case "mining": return "Mineracao: +" + race.tier * 8 + "% velocidade de quebra de pedra/minerio.";
        case "diving": return "Folego adicional na agua; etapa 3+ respira debaixo d'agua.";
        case "foraging": return "Descanso regenera lentamente vida; chance de alimentos ao cortar folhas.";
        case "travel": return "Movimento +" + race.tier * 2 + "%; menor dano de queda.";
        case "study": return "Coleta de experiencia vanilla +" + race.tier * 5 + "%.";
        case "daylight": return "Recupera vida lentamente durante o dia, fora de combate.";
        case "night": return "Visao noturna; familiaridade com mortos-vivos comuns.";
        default: return "Eficiencia de exploracao: quebra de blocos +" + race.tier * 3 + "%."; } }
    private static class Catalog { int schema; Race[] races; }
    /**
     * Gson fills these fields by name; the loader requires parents and tags to be non-null, so has
     * and hybrid can read them directly.
     */
    public static class Race { public String id, name, root, power, utility, feature, attribute, lore, visual; public boolean journey; public String realm, role, plannedActive, plannedPassive; public int planarStage, tier, threshold, kills, level, amount, bodyStage, tails; public String beastFamily; public String[] parents, tags;
        /**
         * A race counts as hybrid with two or more parents even without the tag.
         */
        public boolean has(String tag) { return Arrays.asList(tags).contains(tag); } public boolean hybrid() { return parents.length > 1 || has("hybrid"); } }
}
