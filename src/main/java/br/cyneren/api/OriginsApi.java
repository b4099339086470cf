/*
 * Builds a versioned NBT snapshot of a player's origin state for addons. snapshot reads the
 * player's stored compound and passes it to snapshotOf, which copies and migrates it, then fills a
 * fresh compound with lineage, body bonuses, racial ability, progress, mastery and six equipment
 * slots. Nested compounds such as feats and journey are copied into the result, so edits to a
 * snapshot do not reach the stored data. hasAffinity and canUse answer single questions from the
 * live state without building a snapshot.
 */
package br.cyneren.api;

import br.cyneren.AccessoryAccess;
import br.cyneren.BeastSkillProfile;
import br.cyneren.BeastTraits;
import br.cyneren.Gear;
import br.cyneren.LineageProgress;
import br.cyneren.Lineages;
import br.cyneren.RacialBody;
import br.cyneren.RacialMastery;
import br.cyneren.RacialPower;
import br.cyneren.Roll;
import br.cyneren.State;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

/** Read-only facade for addons; snapshots are copies of the player's state. */
public final class OriginsApi {
    public static final int VERSION = 1;
    private OriginsApi() {}

    public static NBTTagCompound snapshot(EntityPlayer player) { return snapshotOf(State.get(player)); }

    public static NBTTagCompound snapshotOf(NBTTagCompound rawState) {
        // Migration runs on the copy, so the caller's rawState keeps its layout even when it is
        // older, and every later read uses data.
        NBTTagCompound data = rawState.func_74737_b();
	State.migrate(data);
        NBTTagCompound out = new NBTTagCompound();
        out.func_74768_a("apiVersion", VERSION);
	out.func_74778_a("lineage", State.lineage(data));
	out.func_74778_a("root", State.race(data));
	// race is null when no lineage resolves; race-dependent fields then fall back to 0 or an empty
	// string, tags stays an empty list and racialAbility is left out.
	Lineages.Race race = Lineages.current(data);
	out.func_74768_a("tier", race == null ? 0 : race.tier);
	out.func_74778_a("beastFamily", BeastTraits.family(race));
	NBTTagCompound body = new NBTTagCompound();
	// Health and armor add the beast and racial parts together; speed is multiplied by 100, so
	// 0.15 reports as speedPercent 15.0.
	body.func_74780_a("health", BeastTraits.health(race) + RacialBody.health(race));
	body.func_74780_a("armor", BeastTraits.armor(race) + RacialBody.armor(race));
	body.func_74780_a("damage", BeastTraits.damage(race));
	body.func_74780_a("luck", BeastTraits.luck(race));
	body.func_74780_a("speedPercent", RacialBody.speed(race) * 100.0D);
	out.func_74782_a("bodyBonuses", body);
	out.func_74768_a("bodyStage", BeastTraits.stage(race));
	out.func_74768_a("tails", BeastTraits.tails(race));
	// Written as true for every race, here and again inside racialAbility.
	out.func_74757_a("flightSealed", true);
        NBTTagList tags = new NBTTagList();
	if (race != null) for (String tag : race.tags) tags.func_74742_a(new NBTTagString(tag));
        out.func_74782_a("tags", tags);
	out.func_74778_a("power", race == null ? "" : race.power);
	out.func_74778_a("utility", race == null ? "" : race.utility);
	if (race != null) {
	    BeastSkillProfile profile = new BeastSkillProfile(race);
	    NBTTagCompound power = new NBTTagCompound();
	    power.func_74768_a("schema", 1);
	    // available and planned are always opposite; while pending, planned ids come from the race
	    // id, so id fox gives fox_active and fox_passive, otherwise both are empty.
	    power.func_74757_a("available", !LineageProgress.pending(race));
	    power.func_74757_a("planned", LineageProgress.pending(race));
	    power.func_74778_a("plannedId", LineageProgress.pending(race) ? race.id + "_active" : "");
	    power.func_74778_a("plannedPassiveId", LineageProgress.pending(race) ? race.id + "_passive" : "");
	    power.func_74778_a("plannedName", race.plannedActive == null ? "" : race.plannedActive);
	    power.func_74778_a("plannedPassive", race.plannedPassive == null ? "" : race.plannedPassive);
	    // A deferred power reports the race's own _active id once progress is no longer pending;
	    // in every other case the raw power string is reported.
	    power.func_74778_a("id", race.power.equals("deferred") && !LineageProgress.pending(race) ? race.id + "_active" : race.power);
	    power.func_74778_a("name", BeastSkillProfile.name(race));
	    power.func_74778_a("description", RacialPower.description(race));
	    power.func_74778_a("resource", RacialPower.resource(race));
	    power.func_74768_a("cost", RacialPower.cost(race));
	    power.func_74768_a("cooldownSeconds", RacialPower.cooldown(race, data));
	    power.func_74757_a("flightSealed", true);
	    // Only these power kinds add their tuning values from the profile, so readers must treat
	    // range, maxTargets, markTicks, dashTicks and glideTicks as optional keys.
	    if (race.power.equals("foxfire")) {
		power.func_74780_a("range", profile.range);
		power.func_74768_a("maxTargets", profile.targets);
		power.func_74768_a("markTicks", profile.markTicks);
	    }
	    if (BeastSkillProfile.wolf(race)) power.func_74768_a("dashTicks", profile.dashTicks);
	    if (race.power.equals("skybound")) power.func_74768_a("glideTicks", profile.glideTicks);
	    out.func_74782_a("racialAbility", power);
	}
	out.func_74782_a("knownLineages", data.func_74775_l("knownLineages").func_74737_b());
	out.func_74782_a("feats", data.func_74775_l("feats").func_74737_b());
	out.func_74768_a("kills", State.kills(data));
	out.func_74768_a("combatTicks", data.func_74762_e("combatTicks"));
	out.func_74782_a("activeElements", data.func_74775_l("activeElements").func_74737_b());
	out.func_74782_a("legacyElements", data.func_74775_l("legacyElements").func_74737_b());
        NBTTagList equipment = new NBTTagList();
        // All six slots are listed in order 0 to 5, empty ones included, so a slot's list index
        // equals its slot field.
        for (int i = 0; i < 6; i++) {
            ItemStack stack = State.item(data, i);
            NBTTagCompound slot = new NBTTagCompound();
            slot.func_74768_a("slot", i);
            slot.func_74757_a("equipped", !stack.func_190926_b());
	    slot.func_74757_a("hidden", data.func_74767_n("hidden" + i));
            // A slot is active only when it holds an item, that item is the type expected for this
            // slot index, and its gear tag passes the same Roll.usable check canUse uses.
            slot.func_74757_a("active", !stack.func_190926_b() && stack.func_77973_b() == AccessoryAccess.type(i) && Roll.usable(Gear.tag(stack), data));
            slot.func_74782_a("item", stack.func_77955_b(new NBTTagCompound()));
            equipment.func_74742_a(slot);
        }
        out.func_74782_a("equipment", equipment);
	out.func_74778_a("displayName", race == null ? "" : race.name);
	out.func_74782_a("journey", data.func_74775_l("journey").func_74737_b());
	out.func_74768_a("presentationApiVersion", 1);
	out.func_74782_a("racialMastery", data.func_74775_l("racialMastery").func_74737_b());
	// Rank is 0 without a race; otherwise it is looked up by race id in the migrated data.
	out.func_74768_a("masteryRank", race == null ? 0 : RacialMastery.rank(data, race.id));
	return out;
    }

    public static boolean hasAffinity(EntityPlayer player, String tag) {
	// False when no lineage resolves, before any tag is checked.
	Lineages.Race race = Lineages.current(State.get(player));
	return race != null && race.has(tag);
    }
    /**
     * Checks against State.get directly, without the State.migrate step snapshotOf applies to its
     * copy.
     */
    public static boolean canUse(EntityPlayer player, ItemStack stack) { return Roll.usable(Gear.tag(stack), State.get(player)); }
}
