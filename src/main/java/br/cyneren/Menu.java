/*
 * Shows a screen where the player browses lineages, inspects one and sends server actions to
 * adopt, evolve, reactivate or use its power. The fields section, mode, family, page, selected and
 * confirm hold all view state. Each change resets the fields that depend on it and calls
 * func_73866_w_, which clears and rebuilds every button. That rebuild also stores capacity, which
 * the click handler needs to turn row ids back into races. Drawing wraps and scrolls the lines
 * from details(), and all player data is read from the NBT compound Client.data.
 */
package br.cyneren;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fml.common.Loader;

import org.lwjgl.input.Mouse;

public class Menu extends GuiScreen {

    /**
     * Indices 0 to 2 match the section field and the tab button ids 110 to 112: 0 shows the active
     * form, 1 the browser, 2 progress counters.
     */
    private static final String[] SECTIONS = {"LINHAGEM", "EVOLUÇÕES", "CARACTERÍSTICAS"};

    /**
     * Indexed by mode and cycled by button 131; entries() filters on indices 0 to 3, and any other
     * index, here 4, lists every race.
     */
    private static final String[] MODES = {
            "PRÓXIMAS FORMAS", "ORIGENS", "MESCLAS", "DESCOBERTAS", "CATÁLOGO"
    };

    private final GuiScreen parent;
    /**
     * Selected tab, 0 to 2.
     */
    private int section;
    private int mode;
    /**
     * Index into ROOTS; 0 means no family filter.
     */
    private int family;
    private int page;
    /**
     * First visible wrapped detail line; it is clamped only when drawing.
     */
    private int scroll;
    /**
     * Width in pixels of the list column, recomputed on each rebuild.
     */
    private int left;
    /**
     * Rows per list page from the last rebuild; click handling depends on it matching the buttons
     * on screen.
     */
    private int capacity;
    /**
     * Race id shown in the browser; an id that does not resolve is replaced by the first row on
     * the next rebuild.
     */
    private String selected = "";
    /**
     * Race id waiting for a second click on the action button; empty when nothing is pending.
     */
    private String confirm = "";
    /**
     * Ensures the data refresh is sent once per opening; func_146281_b clears it.
     */
    private boolean requested;
    private MenuLayout layout;

    public Menu() {
        this(null);
    }

    public Menu(GuiScreen parent) {
        this.parent = parent;
    }

    /**
     * Opens the browser section on the given id and rebuilds at once; page and mode keep their
     * values.
     */
    public void showLineage(String lineage) {
        selected = lineage;
        section = 1;
        scroll = 0;
        func_73866_w_();
    }

    /**
     * Switches to the browser in catalogue mode but does not rebuild, so it takes effect on the
     * next func_73866_w_.
     */
    public void showEvolutions() {
        section = 1;
        mode = 4;
    }

    /**
     * Any id not listed, including the empty ROOTS[0], gives the all-families label, which is what
     * button 130 shows when family is 0.
     */
    public static String rootName(String root) {
        switch (root) {
            case "human":
                return "Humana";
            case "light":
                return "Luz";
            case "dark":
                return "Trevas";
            case "beast":
                return "Bestial";
            case "mechanical":
                return "Mecânica";
            case "arcane":
                return "Arcana";
            default:
                return "Todas as famílias";
        }
    }

    private NBTTagCompound data() {
        return Client.data;
    }

    private Lineages.Race current() {
        return Lineages.current(data());
    }

    /**
     * In the browser, or with no active race, this is whatever Lineages.get returns for selected;
     * otherwise the active race, even on the progress tab.
     */
    private Lineages.Race chosen() {
        return section == 1 || current() == null ? Lineages.get(selected) : current();
    }

    /**
     * Countdowns arrive in seconds, stamped with Client.receivedAt, so whole elapsed seconds are
     * subtracted, floored at 0; a value of 10 received 3.7 s ago gives elapsed 3 and returns 7.
     */
    private int remaining(String key) {
        long elapsed = (System.currentTimeMillis() - Client.receivedAt) / 1000L;
        return Math.max(0, data().func_74762_e(key) - (int) elapsed);
    }

    private List<Lineages.Race> entries() {
        List<Lineages.Race> rows = new ArrayList<Lineages.Race>();
        Lineages.Race active = current();

        for (Lineages.Race race : Lineages.all()) {
            // With family 0 every root passes; otherwise the race root must equal ROOTS[family].
            if (family > 0 && !race.root.equals(ROOTS[family])) {
                continue;
            }

            boolean match;
            // Mode 0 keeps direct children of the active race, so it is empty with no active race;
            // 1 keeps parentless races, 2 hybrids, 3 races already known.
            if (mode == 0) {
                match = active != null && Arrays.asList(race.parents).contains(active.id);
            } else if (mode == 1) {
                match = race.parents.length == 0;
            } else if (mode == 2) {
                match = race.hybrid();
            } else if (mode == 3) {
                match = State.known(data(), race.id);
            } else {
                match = true;
            }

            // With no active race on tab 0, the mode is ignored and only parentless races with
            // planarStage 0, the starting origins, are offered.
            if (current() == null && section == 0) {
                match = race.parents.length == 0 && race.planarStage == 0;
            }
            if (match) {
                rows.add(race);
            }
        }

        return rows;
    }

    /**
     * The list column appears on tab 1, or on tab 0 while the player has no active race and must
     * choose an origin.
     */
    private boolean browser() {
        return section == 1 || (current() == null && section == 0);
    }

    /**
     * Returns the button so callers can set field_146124_l on it from conditions such as page > 0.
     */
    private JourneyUi.Button add(int id, int x, int y, int width, int height, String text, boolean active) {
        JourneyUi.Button button = new JourneyUi.Button(id, x, y, width, height, text, active);
        field_146292_n.add(button);
        return button;
    }

    @Override
    public void func_73866_w_() {
        // The request goes out only on the first rebuild after opening; tab changes and paging
        // reuse the data already received.
        if (!requested) {
            requested = true;
            Network.CHANNEL.sendToServer(new Network.Action(0));
        }

        // Layout follows the current screen size, and clearing the list means every button is
        // rebuilt from the state fields.
        layout = new MenuLayout(field_146294_l, field_146295_m);
        field_146292_n.clear();

        int x = layout.frame.x;
        int y = layout.frame.y;
        int w = layout.frame.w;
        // About 32 percent of the frame width minus 20, at least 106: a frame 680 wide gives 660 *
        // 32 / 100 = 211, one 300 wide gives 89, raised to 106.
        left = Math.max(106, (w - 20) * 32 / 100);

        // Button ids used by the click handler: 900 close, 902 external link, 110+ tabs, 130/131
        // filters, 180/181 pager, 200+ rows, 162 debug, 51 action.
        add(900, x + w - 30, y + 7, 20, 20, "X", false);
        if (Loader.isModLoaded("exomod")) {
            add(902, x + w - 124, y + 7, 88, 20, "JORNADA", false);
        }

        // Three tabs separated by two 4-pixel gaps, so a nav 660 wide gives tabs 217 wide.
        int tabWidth = (layout.nav.w - 8) / 3;
        for (int index = 0; index < 3; index++) {
            add(110 + index, layout.nav.x + index * (tabWidth + 4), layout.nav.y, tabWidth, 22, SECTIONS[index], section == index);
        }

        int rowX = layout.body.x + 6;
        int rowY = layout.body.y;
        int rowWidth = left - 12;

        if (browser()) {
            // Bodies shorter than 150 pixels get a shorter header and shorter rows.
            int headerHeight = layout.body.h < 150 ? 48 : 58;
            int rowHeight = layout.body.h < 150 ? 21 : 24;

            if (section == 1) {
                add(130, rowX, rowY + 6, rowWidth, layout.body.h < 150 ? 17 : 20, rootName(ROOTS[family]), false);
                add(131, rowX, rowY + (layout.body.h < 150 ? 26 : 30), rowWidth, layout.body.h < 150 ? 17 : 20, MODES[mode], false);
            }

            List<Lineages.Race> rows = entries();
            // Rows that fit between the header and 58 reserved pixels at the bottom, at least 1:
            // body height 321, header 58, row 24 give 205 / 24 = 8, and 17 rows then make (17 + 7)
            // / 8 = 3 pages.
            capacity = Math.max(1, (layout.body.h - headerHeight - 58) / rowHeight);
            int pages = Math.max(1, (rows.size() + capacity - 1) / capacity);
            // Pulls page back into range after a filter change or paging past either end.
            page = Math.max(0, Math.min(page, pages - 1));

            // Only when selected does not resolve; a selected race filtered out of the list stays
            // selected.
            if (Lineages.get(selected) == null && !rows.isEmpty()) {
                selected = rows.get(0).id;
            }

            for (int index = 0; index < capacity && page * capacity + index < rows.size(); index++) {
                Lineages.Race race = rows.get(page * capacity + index);
                // Marker priority is active, then known, then requirements met, matching the
                // legend drawn in the footer.
                String marker = race.id.equals(State.lineage(data())) ? "* " : State.known(data(), race.id) ? "+ " : Lineages.meets(data(), race) ? "> " : "";
                // Ids count from 200 within the page, so the click handler adds page * capacity to
                // find the race.
                add(200 + index, rowX, rowY + headerHeight + index * rowHeight, rowWidth, rowHeight - 3, marker + race.name, race.id.equals(selected));
            }

            add(180, rowX, layout.body.bottom() - 48, 32, 18, "<", false).field_146124_l = page > 0;
            add(181, rowX + 36, layout.body.bottom() - 48, 32, 18, ">", false).field_146124_l = page + 1 < pages;

            // The test button is shown only when the data carries the debug flag.
            if (data().func_74767_n("debug")) {
                add(162, rowX, layout.body.bottom() - 25, rowWidth, 20, "ATIVAR PARA TESTE", false).field_146124_l = chosen() != null;
            }
        }

        int detailX = layout.body.x + left + 8;
        int detailWidth = layout.body.w - left - 16;
        Lineages.Race race = chosen();
        // Label fallback when no race resolves; the branches below replace it for the progress tab
        // or a resolved race.
        String action = section == 1 ? "ESCOLHA UMA FORMA" : "ESCOLHA UMA ORIGEM";

        if (section == 2) {
            action = "ATUALIZAR INFORMAÇÕES";
        } else if (race != null && race.id.equals(State.lineage(data()))) {
            action = LineageProgress.pending(race)
                    ? "HABILIDADE: PRÓXIMA ATUALIZAÇÃO EXO"
                    : remaining("racialCooldown") > 0 ? "RECARGA: " + remaining("racialCooldown") + "s"
                    : "PODER [" + Client.powerKey.getDisplayName() + "]";
        } else if (race != null) {
            // For any other race the combat lock is checked first, then requirements, then the
            // pending confirmation, then which kind of change it would be.
            action = remaining("combatSeconds") > 0 ? "AGUARDE FORA DE COMBATE"
                    : !Lineages.meets(data(), race) ? "REQUISITOS PENDENTES"
                    : confirm.equals(race.id) ? "CONFIRMAR LINHAGEM"
                    : State.known(data(), race.id) ? "REATIVAR FORMA"
                    : race.parents.length == 0 ? "ESCOLHER ORIGEM"
                    : race.hybrid() ? "MESCLAR LINHAGENS" : "EVOLUIR LINHAGEM";
        }

        // The enabled flag mirrors the label: always on the progress tab, on the active race only
        // when not pending and off cooldown, on other races only out of combat with requirements
        // met.
        add(51, detailX, layout.body.bottom() - 26, detailWidth, 22, action, false).field_146124_l =
                section == 2 || (race != null && (race.id.equals(State.lineage(data()))
                        ? !LineageProgress.pending(race) && remaining("racialCooldown") == 0
                        : remaining("combatSeconds") == 0 && Lineages.meets(data(), race)));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 900) {
            field_146297_k.func_147108_a(parent);
            return;
        }
        if (button.field_146127_k == 902) {
            Links.open(3);
            return;
        }

        // A tab change clears paging, scroll and any pending confirmation; tab 0 reselects the
        // active lineage.
        if (button.field_146127_k >= 110 && button.field_146127_k < 113) {
            section = button.field_146127_k - 110;
            page = 0;
            scroll = 0;
            confirm = "";
            if (section == 0) {
                selected = State.lineage(data());
            }
            func_73866_w_();
            return;
        }

        if (button.field_146127_k == 130 || button.field_146127_k == 131) {
            if (button.field_146127_k == 130) {
                // Both filters wrap around; clearing selected lets the rebuild select the first
                // matching row.
                family = (family + 1) % ROOTS.length;
            } else {
                mode = (mode + 1) % MODES.length;
            }
            scroll = 0;
            page = 0;
            confirm = "";
            selected = "";
            func_73866_w_();
            return;
        }

        if (button.field_146127_k == 180 || button.field_146127_k == 181) {
            // No bounds check here; the rebuild clamps page.
            page += button.field_146127_k == 180 ? -1 : 1;
            func_73866_w_();
            return;
        }

        // Uses capacity from the last rebuild and rechecks the index against a fresh list before
        // use; the server is told about each new selection.
        if (button.field_146127_k >= 200 && button.field_146127_k < 200 + capacity) {
            List<Lineages.Race> rows = entries();
            int index = page * capacity + button.field_146127_k - 200;
            if (index < rows.size()) {
                selected = rows.get(index).id;
                confirm = "";
                scroll = 0;
                Network.CHANNEL.sendToServer(new Network.Action(70, selected));
                func_73866_w_();
            }
            return;
        }

        Lineages.Race race = chosen();
        if (button.field_146127_k == 162 && race != null) {
            Network.CHANNEL.sendToServer(new Network.Action(62, race.id));
            return;
        }
        if (button.field_146127_k != 51) {
            return;
        }
        // On the progress tab the action button sends the same refresh request as the first
        // rebuild.
        if (section == 2) {
            Network.CHANNEL.sendToServer(new Network.Action(0));
            return;
        }
        if (race == null) {
            return;
        }
        // Clicking the active race sends action 5, matching the power label shown for it.
        if (race.id.equals(State.lineage(data()))) {
            Network.CHANNEL.sendToServer(new Network.Action(5));
            return;
        }
        // The first click only arms confirmation and rebuilds so the label turns to confirm; a
        // second click on the same race sends action 60, and changing tab, filter or row clears
        // it.
        if (!confirm.equals(race.id)) {
            confirm = race.id;
            func_73866_w_();
            return;
        }
        Network.CHANNEL.sendToServer(new Network.Action(60, race.id));
        confirm = "";
    }

    /**
     * Returns unwrapped lines; § codes set colour, and drawing wraps each line to the panel width.
     */
    private List<String> details() {
        List<String> rows = new ArrayList<String>();
        NBTTagCompound data = data();
        Lineages.Race race = chosen();

        if (section == 2) {
            rows.add("§bPROGRESSO E CARACTERÍSTICAS");
            rows.add("Abates hostis: " + State.kills(data));
            String[] counters = {"mined", "distance", "swam", "undead", "nightKills", "xp"};
            for (String key : counters) {
                rows.add(Lineages.featureName(key) + ": " + State.count(data, key));
            }
            rows.add("");
            rows.add("Exploração, mineração e XP também desenvolvem maestria da forma ativa.");
            rows.add("Descobertas permanecem após morrer. Troca exige 10s fora de combate.");
            rows.add("100 cm = 1 bloco; voo, montarias e teleporte não contam como exploração.");
            rows.add("Somente a forma ativa concede bônus. Mesclas não somam bônus dos pais.");
            rows.add("Luz e Trevas não definem moralidade ou lealdade.");
            rows.add("As novas técnicas serão adicionadas ao Exo em outra atualização.");
            return rows;
        }

        if (race == null) {
            rows.add(section == 1 ? "§bNENHUMA FORMA NESTE FILTRO" : "§bESCOLHA SUA ORIGEM");
            // In the browser, an active race at tier 5 in mode 0 has no next forms, so that case
            // gets the final-stage hint.
            rows.add(section == 1
                    ? current() != null && current().tier == 5 && mode == 0
                    ? "Sua forma está na etapa final. Consulte Mesclas, Descobertas ou Catálogo."
                    : "Mude a família ou o tipo de caminho para consultar outras formas."
                    : "Escolha uma forma na lista. As origens são balanceadas; formas avançadas exigem conquistas.");
            return rows;
        }

        rows.add("§b" + race.name);
        rows.add(rootName(race.root) + " • etapa " + race.tier + " / 5" + (race.hybrid() ? " • mescla" : ""));
        rows.add("");
        rows.add(race.lore);
        if (race.role != null) {
            rows.add("Papel: " + race.role);
        }

        List<String> tags = new ArrayList<String>();
        for (String tag : race.tags) {
            tags.add(Roll.tagName(tag));
        }
        rows.add("Afinidades: " + String.join(", ", tags));
        rows.add("");
        rows.add("§dBENEFÍCIOS ATUAIS");
        // Both health and armour add two bonus sources together.
        rows.add("Corpo: +" + (RacialBody.health(race) + BeastTraits.health(race)) + " vida; +"
                + (RacialBody.armor(race) + BeastTraits.armor(race)) + " armadura.");
        if (RacialBody.speed(race) != 0.0) {
            // The fraction becomes a percentage with a plus sign when not negative: 0.15 shows
            // +15% and -0.1 shows -10%.
            rows.add("Movimento: " + (RacialBody.speed(race) >= 0.0 ? "+" : "")
                    + Math.round(RacialBody.speed(race) * 100.0) + "%.");
        }
        if (BeastTraits.beast(race)) {
            rows.add(BeastTraits.anatomy(race));
        }
        rows.add(Lineages.utility(race));

        if (race.has("light")) {
            rows.add("Luz: +" + race.tier + " dano a mortos-vivos; +5% dano recebido de criaturas vivas.");
        }
        if (race.has("dark")) {
            rows.add("Trevas: visão noturna; mortos-vivos comuns neutros até provocação. Chefes continuam hostis.");
            rows.add("Sob céu aberto de dia: +8% dano recebido.");
        }

        rows.add("");
        // A race still pending shows its planned techniques; otherwise its current power, cooldown
        // and, when sharedCombat is set, its cost.
        if (LineageProgress.pending(race)) {
            rows.add("§dTÉCNICAS PLANEJADAS — AINDA INATIVAS");
            rows.add("Ativa: " + race.plannedActive);
            rows.add("Passiva: " + race.plannedPassive);
            rows.add("Serão implementadas na próxima atualização do Exo.");
        } else {
            if (race.power.equals("deferred")) {
                rows.add("§bPassiva racial: " + race.plannedPassive);
                rows.add(LineageSkillText.passive(race));
                rows.add("Ativa e passiva integradas ao Exo; não ocupam espaços comuns.");
            }
            rows.add("§dPODER RACIAL ATUAL");
            rows.add(BeastSkillProfile.name(race) + ": " + RacialPower.description(race));
            rows.add("Recarga: " + RacialPower.cooldown(race, data) + "s. "
                    + (data.func_74767_n("sharedCombat")
                    ? "Custo: " + RacialPower.cost(race) + " " + RacialPower.resource(race)
                    : "Recursos raciais independentes."));
        }

        rows.add("");
        rows.add("Maestria própria: " + RacialMastery.get(data, race.id) + " / 180 para grau máximo.");
        // How to obtain the form is shown only for a race that is not the active one.
        if (!race.id.equals(State.lineage(data))) {
            rows.add("");
            rows.add("§dCONQUISTA DESTA FORMA");
            if (race.journey) {
                rows.addAll(LineageProgress.requirements(data, race));
            } else {
                for (String parent : race.parents) {
                    rows.add((State.known(data, parent) ? "[+] " : "[ ] ") + Lineages.get(parent).name);
                }
                // A parentless, non-planar race is free only while the player has no race at all.
                rows.add(State.race(data).isEmpty() && race.parents.length == 0 && race.planarStage == 0
                        ? "Origem inicial livre." : Lineages.requirement(race));
                if (race.parents.length > 0 && race.planarStage == 0) {
                    rows.add(RacialMastery.path(race));
                }
            }
            rows.add("");
            rows.add("Trocar pode suspender classes, títulos, técnicas ou equipamento com afinidade incompatível.");
            // The server preview is listed only when its lineage matches this race; its changes
            // are compound tags, type 10, each holding a text line.
            NBTTagCompound preview = data.func_74775_l("changePreview");
            if (preview.func_74779_i("lineage").equals(race.id)) {
                rows.add(preview.func_74779_i("status"));
                NBTTagList changes = preview.func_150295_c("changes", 10);
                for (int index = 0; index < changes.func_74745_c(); index++) {
                    rows.add(changes.func_150305_b(index).func_74779_i("text"));
                }
            }
        }
        return rows;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        JourneyUi.frame(field_146289_q, layout.frame.x, layout.frame.y, layout.frame.w, layout.frame.h, "ORIGENS // LINHAGENS");

        int x = layout.body.x;
        int y = layout.body.y;
        func_73734_a(x, y, x + left, layout.body.bottom(), 0xFF121D30);

        int detailX = x + left + 8;
        int detailWidth = layout.body.w - left - 16;
        // The detail panel stops 33 pixels above the body bottom, leaving room for the action
        // button.
        func_73734_a(detailX, y, detailX + detailWidth, layout.body.bottom() - 33, 0xFF121D30);

        List<String> rows = new ArrayList<String>();
        for (String line : details()) {
            rows.addAll(field_146289_q.func_78271_c(line, detailWidth - 16));
        }

        // Lines are 12 pixels tall; scroll is clamped so the last screen is full: body height 321
        // gives 22 lines, and 30 wrapped lines cap scroll at 8.
        int visible = Math.max(1, (layout.body.h - 48) / 12);
        scroll = Math.max(0, Math.min(scroll, Math.max(0, rows.size() - visible)));
        for (int index = 0; index < visible && scroll + index < rows.size(); index++) {
            func_73731_b(field_146289_q, rows.get(scroll + index), detailX + 8, y + 8 + index * 12, 0xFFE7ECF2);
        }

        // When no list is shown (tab 0 with a race, or tab 2) the left column shows a summary of
        // the active race.
        if (!browser()) {
            Lineages.Race race = current();
            func_73731_b(field_146289_q, "§b" + (race == null ? "SEM ORIGEM" : rootName(race.root)), x + 8, y + 12, 0xFFE7ECF2);
            if (race != null) {
                List<String> bars = field_146289_q.func_78271_c(
                        race.name + "\nEtapa " + race.tier + " / 5\n\nMaestria " + RacialMastery.get(data(), race.id)
                                + "\nGrau " + RacialMastery.rank(data(), race.id) + " / 3", left - 16);
                int barY = y + 38;
                for (String line : bars) {
                    // Stops before a line would cross the body bottom.
                    if (barY > layout.body.bottom() - 12) {
                        break;
                    }
                    func_73731_b(field_146289_q, line, x + 8, barY, 0xFFE7ECF2);
                    barY += 12;
                }
            }
        }

        func_73731_b(field_146289_q, "* ativa | + descoberta | > disponível", layout.footer.x, layout.footer.y, 0xFF91A1B3);
        if (layout.frame.w > 500) {
            String credits = "Nova Forge";
            func_73731_b(field_146289_q, credits, layout.footer.right() - field_146289_q.func_78256_a(credits), layout.footer.y, 0xFFBDA879);
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            // Converts the raw mouse x from display pixels to the screen's scaled coordinates.
            int mouseX = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
            // Over the list in the browser the wheel turns pages, down meaning next; elsewhere it
            // scrolls details by 2 lines, bounded at the next draw.
            if (mouseX < layout.body.x + left && browser()) {
                page += wheel < 0 ? 1 : -1;
                func_73866_w_();
            } else {
                scroll = Math.max(0, scroll + (wheel < 0 ? 2 : -2));
            }
        }
    }

    @Override
    public void func_146281_b() {
        // Clearing the flag makes the next opening request fresh data.
        requested = false;
        super.func_146281_b();
    }

    @Override
    public boolean func_73868_f() {
        // Returning false keeps the game running while this screen is open.
        return false;
    }

    /**
     * Index 0 is the empty no-filter entry, and this order is the order button 130 cycles through.
     */
    private static final String[] ROOTS = {"", "human", "light", "dark", "beast", "mechanical", "arcane"};
}
