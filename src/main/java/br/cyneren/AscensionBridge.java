/*
 * Fills a player's origin data with progress read by reflection from the Exo data object and the
 * optional bosses and NPC mods, and simulates how a lineage change would affect Exo requirements.
 * resolve looks up the optional methods once. refresh then writes an "ascension" compound, and
 * preview builds a separate view of the Exo data to compare usability under the current and target
 * races. Failures from optional pieces are logged once per id and the related fields are left out.
 */
package br.cyneren;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraftforge.fml.common.Loader;

import org.apache.logging.log4j.LogManager;

/**
 * Exo supplies character and ascension state; the bosses and NPC modules remain optional peers.
 */
public final class AscensionBridge {
    /**
     * Set before lookup starts, so a lookup that throws is not retried on later calls.
     */
    private static boolean resolved;
    /**
     * Null unless the bosses API was found and reported VERSION 1; refresh skips boss counts while
     * null.
     */
    private static Method bossPlayer;
    private static Method walletGet;
    /**
     * warn logs only when the id is added for the first time, so each id is logged at most once,
     * with its first error.
     */
    private static final Set<String> warned = new HashSet<String>();
    private AscensionBridge() {}
    private static void warn(String id, Throwable error) {
        if (warned.add(id)) LogManager.getLogger("Origens").warn("Integração opcional indisponível: " + id, error);
    }

    private static void resolve() {
        if (resolved) return; resolved = true;
        try { if (Loader.isModLoaded("exobosses")) { Class<?> api = Class.forName("br.exobosses.api.BossApi"); if (api.getField("VERSION").getInt(null) == 1) bossPlayer = api.getMethod("player", EntityPlayer.class); } } catch (Exception | LinkageError error) { warn("bosses", error); }
        try { if (Loader.isModLoaded("exonpcs")) walletGet = Class.forName("br.exonpcs.Wallet").getMethod("get", EntityPlayer.class); } catch (Exception | LinkageError error) { warn("npcs", error); }
    }

    /**
     * Builds a new ascension compound on every call and replaces the old one at the end. Fields
     * from a source that failed are simply absent.
     */
    public static void refresh(EntityPlayer player, NBTTagCompound data) {
        resolve();
        NBTTagCompound ascension = new NBTTagCompound(), titles = new NBTTagCompound();
        Object exo = Bridge.data(player);
        if (exo != null) try {
            Class<?> k = exo.getClass();
            ascension.func_74768_a("missions", ((Integer) k.getMethod("counter", String.class).invoke(exo, "missoes")).intValue());
            // count++ < 128 stores the first 128 titles in the set's iteration order and skips the
            // rest.
            int count = 0; for (Object title : (Set<?>) k.getField("titles").get(exo)) if (count++ < 128) titles.func_74757_a(title.toString(), true);
            ascension.func_74778_a("class", (String) k.getField("playerClass").get(exo));
            ascension.func_74778_a("title", (String) k.getField("playerTitle").get(exo));
        } catch (Exception | LinkageError error) { warn("exo", error); }
        // Attached even when the Exo block failed, so "titles" is always present, possibly empty.
        ascension.func_74782_a("titles", titles);
        if (walletGet != null) try {
            NBTTagCompound wallet = (NBTTagCompound) walletGet.invoke(null, player);
            // Keeps the larger of the Exo mission counter and the wallet's completed count, so the
            // two sources never lower each other.
            ascension.func_74768_a("missions", Math.max(ascension.func_74762_e("missions"), wallet.func_74762_e("completed")));
            // Clamps coins to 0 to 1,000,000,000; a bronze value of -5 becomes 0 and 2,000,000,000
            // becomes the cap.
            ascension.func_74772_a("coins", Math.max(0L, Math.min(1000000000L, wallet.func_74763_f("bronze"))));
        } catch (Exception error) { warn("npcs", error); }
        if (bossPlayer != null) try {
            NBTTagCompound boss = (NBTTagCompound) bossPlayer.invoke(null, player);
            // Counts are read only for apiVersion 1, with one entry per element in Roll.ELEMENTS
            // and negatives raised to 0.
            if (boss.func_74762_e("apiVersion") == 1) { NBTTagCompound counts = new NBTTagCompound(); for (String element : Roll.ELEMENTS) counts.func_74768_a(element, Math.max(0, boss.func_74775_l("counts").func_74762_e(element))); ascension.func_74782_a("bossCounts", counts); }
        } catch (Exception error) { warn("bosses", error); }
        data.func_74782_a("ascension", ascension);
    }

    /**
     * Builds the racial context given to Exo rules: lineage id, root, display name, tier and tags,
     * marked available with apiVersion 1.
     */
    private static NBTTagCompound racial(Lineages.Race race) { NBTTagCompound x = new NBTTagCompound(); x.func_74757_a("available", true); x.func_74768_a("apiVersion", 1); x.func_74778_a("lineage", race.id); x.func_74778_a("root", race.root); x.func_74778_a("displayName", race.name); x.func_74768_a("tier", race.tier); NBTTagList tags = new NBTTagList(); for (String tag : race.tags) tags.func_74742_a(new NBTTagString(tag)); x.func_74782_a("tags", tags); return x; }

    /**
     * The result always carries "lineage" and a "status" text. "changes" and "favors" are added
     * only when the simulation completes.
     */
    public static NBTTagCompound preview(EntityPlayerMP player, Lineages.Race target) {
        NBTTagCompound out = new NBTTagCompound(); out.func_74778_a("lineage", target.id); Object exo = Bridge.data(player);
        if (exo == null) { out.func_74778_a("status", "Exo ausente; consulte os bônus raciais e requisitos das relíquias."); return out; }
        try {
            Class<?> dataClass = exo.getClass(), rules = Class.forName("br.exomod.rpg.RpgRules"), registry = Class.forName("br.exomod.rpg.RpgRegistry");
            // All later field writes go to this fresh instance filled from a write/read snapshot,
            // not to the player's own Exo object.
            Object view = dataClass.newInstance();
            NBTTagCompound snapshot = ((NBTTagCompound) dataClass.getMethod("write").invoke(exo)).func_74737_b(); snapshot.func_74757_a("clientView", true);
            dataClass.getMethod("read", NBTTagCompound.class).invoke(view, snapshot);
            dataClass.getField("ecosystemContext").set(view, ((NBTTagCompound) dataClass.getField("ecosystemContext").get(exo)).func_74737_b());
            Lineages.Race current = Lineages.current(State.get(player));
            if (current != null) dataClass.getField("racialContext").set(view, racial(current));
            NBTTagList outcomes = new NBTTagList();
            String classId = (String) dataClass.getField("playerClass").get(view), titleId = (String) dataClass.getField("playerTitle").get(view);
            Method classMethod = rules.getMethod("classUsable", dataClass, String.class), titleMethod = rules.getMethod("titleUsable", dataClass, String.class);
            // These "before" results use the current lineage's context, or whatever context read
            // left on the view when there is no current lineage.
            boolean classBefore = (Boolean) classMethod.invoke(null, view, classId), titleBefore = (Boolean) titleMethod.invoke(null, view, titleId);
            // Clearing statsCached after the context switch makes the "after" checks recompute
            // under the target race.
            dataClass.getField("racialContext").set(view, racial(target)); dataClass.getField("statsCached").setBoolean(view, false);
            add(outcomes, "Classe", name(registry, classId), classBefore, (Boolean) classMethod.invoke(null, view, classId));
            add(outcomes, "Título", name(registry, titleId), titleBefore, (Boolean) titleMethod.invoke(null, view, titleId));
            for (String[] spec : new String[][]{ {"equipped", "br.exomod.skills.SkillRegistry", "br.exomod.skills.SkillDefinition"}, {"activeEquipped", "br.exomod.skills.ActiveSkillRegistry", "br.exomod.skills.ActiveSkillDefinition"} }) {
                String[] ids = (String[]) dataClass.getField(spec[0]).get(view); Class<?> skillClass = Class.forName(spec[1]), definitionClass = Class.forName(spec[2]); Method usable = rules.getMethod("usable", dataClass, definitionClass);
                // The context is reset for each skill because the previous skill left the target
                // race in place, and the stats cache is cleared at each switch so every check
                // recomputes under its race. Without a current lineage, an empty compound stands in.
                for (String id : ids) if (!id.isEmpty()) { Object skill = skillClass.getMethod("get", String.class).invoke(null, id); if (skill != null) { dataClass.getField("racialContext").set(view, current == null ? new NBTTagCompound() : racial(current)); dataClass.getField("statsCached").setBoolean(view, false); boolean before = (Boolean) usable.invoke(null, view, skill); dataClass.getField("racialContext").set(view, racial(target)); dataClass.getField("statsCached").setBoolean(view, false); add(outcomes, "Técnica", name(registry, id), before, (Boolean) usable.invoke(null, view, skill)); } }
            }
            // Lists classes whose origin-tag requirements are non-empty and all present on the
            // target. The counter advances only for matches, so at most eight names are kept.
            NBTTagList favored = new NBTTagList(); int favouredCount = 0; for (Object definition : (Collection<?>) registry.getMethod("classes").invoke(null)) { Object requirements = definition.getClass().getField("requirements").get(definition); String[] required = (String[]) requirements.getClass().getField("originTags").get(requirements); if (required.length == 0) continue; boolean satisfied = true; for (String tag : required) if (!target.has(tag)) satisfied = false; if (satisfied && favouredCount++ < 8) favored.func_74742_a(new NBTTagString((String) definition.getClass().getField("displayName").get(definition))); }
            out.func_74782_a("changes", outcomes); out.func_74782_a("favors", favored); out.func_74778_a("status", "Simulação dos requisitos atuais; não aprende classes ou técnicas."); return out;
        } catch (Exception | LinkageError error) { warn("preview", error); out.func_74778_a("status", "Prévia Exo indisponível; confira os requisitos no menu Exo."); return out; }
    }
    /**
     * An empty id gives an empty name, which add then drops.
     */
    private static String name(Class<?> registry, String id) throws Exception { return id.isEmpty() ? "" : (String) registry.getMethod("name", String.class).invoke(null, id); }
    /**
     * Rows with empty names are skipped, and at most 12 rows are kept. The four texts say usable
     * before and after (stays available), only after (becomes available again), only before (will
     * be suspended), or neither (stays blocked).
     */
    private static void add(NBTTagList outcomes, String label, String name, boolean before, boolean after) { if (name.isEmpty() || outcomes.func_74745_c() >= 12) return; NBTTagCompound row = new NBTTagCompound(); row.func_74778_a("text", label + ": " + name + " — " + (after ? (before ? "permanece disponível" : "volta a ficar disponível") : (before ? "será suspensa" : "continua bloqueada"))); outcomes.func_74742_a(row); }
}
