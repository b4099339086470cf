/*
 * Runs beast race active skills on the server. cast starts a power for a player, and tick moves it
 * forward once per server tick until nothing is left to do. Each player's progress lives in an
 * Action held in a weak map, which stores damage-over-time Marks and wolf dash state. The skybound
 * glide is kept in the player's NBT tag instead. Every victim passes through target, which checks
 * line of sight and teams and then consults optional integrations that are looked up once by
 * reflection. clear drops all of this state.
 */
package br.cyneren;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.common.Loader;

public final class BeastPower {
    /**
     * Set on the first target call, so the reflective lookups below run at most once whether or
     * not they succeed.
     */
    private static boolean resolved;
    /**
     * Stays null when the optional mod is absent or its method cannot be found, and target then
     * falls back to other rules.
     */
    private static Method canHit;
    private static Method guardAllows;

    /**
     * Holds at most one Action per player. Keys are weak, so an entry can vanish once its player
     * object is no longer referenced, even if clear is never called.
     */
    private static final Map<EntityPlayerMP, Action> ACTIVE = new WeakHashMap<EntityPlayerMP, Action>();

    /**
     * One damage-over-time effect on a victim: damage per pulse, pulses left, and the world time
     * of the next pulse. The visual string also chooses the damage source and particle kind in
     * tick.
     */
    private static final class Mark {
        final EntityLivingBase victim;
        final float damage;
        int left;
        long next;
        final String visual;

        Mark(EntityLivingBase victim, float damage, int left, long now, String visual) {
            this.victim = victim;
            this.damage = damage;
            this.left = left;
            // The first pulse comes one second (20 ticks) after the mark is placed, not on the
            // cast tick.
            this.next = now + 20L;
            this.visual = visual;
        }
    }

    /**
     * A cast's progress for one player. It is bound to the lineage and dimension it was created
     * in, and tick discards it when either one changes.
     */
    private static final class Action {
        final String lineage;
        final int dimension;
        final List<Mark> marks = new ArrayList<Mark>();
        EntityLivingBase prey;
        /**
         * World time at which the dash ends. 0 means no dash is running, and both tick and tracked
         * test for that.
         */
        long dashUntil;
        double dx;
        double dz;
        /**
         * Ensures a dash lands its claw strike at most once.
         */
        boolean struck;

        Action(EntityPlayerMP mp, Lineages.Race race) {
            lineage = race.id;
            dimension = mp.field_71093_bK;
        }
    }

    /**
     * Decides whether a skill may hit an entity. The entity must pass the basic checks, then be
     * hostile, be targeting this player, or be a guard that the exonpcs hook allows. After that,
     * CombatLink decides when integrated, then the exomod canHit hook, and otherwise only hostile
     * mobs pass.
     */
    static boolean target(EntityPlayerMP mp, EntityLivingBase entity) {
        // Rejects self, dead entities, entities in another world, teammates and anything out of
        // line of sight.
        if (entity == mp || !entity.func_70089_S() || entity.field_70170_p != mp.field_70170_p
                || mp.func_184191_r(entity) || !mp.func_70685_l(entity)) {
            return false;
        }
        if (!resolved) {
            resolved = true;
            if (Loader.isModLoaded("exomod")) {
                try {
                    canHit = Class.forName("br.exomod.skills.ActiveSkillService")
                            .getMethod("canHit", EntityLivingBase.class, Entity.class);
                } catch (ReflectiveOperationException | LinkageError ignored) {
                    // optional API changed or is absent
                }
            }
            if (Loader.isModLoaded("exonpcs")) {
                try {
                    guardAllows = Class.forName("br.exonpcs.entity.EntityDefender")
                            .getMethod("allowsActiveSkillAttack", EntityPlayerMP.class);
                } catch (ReflectiveOperationException | LinkageError ignored) {
                    // optional API changed or is absent
                }
            }
        }
        boolean hostileOrInvited = entity instanceof IMob
                || entity instanceof EntityLiving && ((EntityLiving) entity).func_70638_az() == mp;
        // The guard hook is invoked only on instances of its declaring class, and a failed
        // invocation denies the hit.
        if (!hostileOrInvited && guardAllows != null && guardAllows.getDeclaringClass().isInstance(entity)) {
            try {
                hostileOrInvited = Boolean.TRUE.equals(guardAllows.invoke(entity, mp));
            } catch (ReflectiveOperationException ignored) {
                hostileOrInvited = false;
            }
        }
        if (!hostileOrInvited) {
            return false;
        }
        if (CombatLink.integrated()) {
            return CombatLink.canHit(mp, entity);
        }
        if (canHit != null) {
            try {
                return Boolean.TRUE.equals(canHit.invoke(null, mp, entity));
            } catch (ReflectiveOperationException ignored) {
                return false;
            }
        }
        // In this fallback an entity that is only targeting the player, or only allowed by a
        // guard, is still refused; only hostile mobs pass.
        return entity instanceof IMob;
    }

    /**
     * Returns living targets inside a cone around the aim direction, nearest first. With
     * groundCone the direction comes from yaw alone and height is ignored, so the ground dash
     * locks on no matter the pitch.
     */
    private static List<EntityLivingBase> aimed(EntityPlayerMP mp, double range, boolean groundCone) {
        Vec3d look = groundCone
                ? new Vec3d(-Math.sin(Math.toRadians(mp.field_70177_z)), 0.0,
                Math.cos(Math.toRadians(mp.field_70177_z)))
                : mp.func_70040_Z();
        Vec3d eye = mp.func_174824_e(1.0F);
        List<EntityLivingBase> hits = new ArrayList<EntityLivingBase>();
        // The query box is grown by range around the player, and each candidate is then checked
        // against the true spherical range by squared distance.
        for (EntityLivingBase entity : mp.field_70170_p.func_72872_a(EntityLivingBase.class,
                mp.func_174813_aQ().func_186662_g(range))) {
            if (mp.func_70068_e(entity) > range * range || !target(mp, entity)) {
                continue;
            }
            Vec3d toward = new Vec3d(entity.field_70165_t - eye.field_72450_a,
                    groundCone ? 0.0 : entity.field_70163_u + entity.field_70131_O * 0.5 - eye.field_72448_b,
                    entity.field_70161_v - eye.field_72449_c);
            // A dot product below 0.82 means more than about 35 degrees off the aim direction.
            // Entities whose offset is shorter than 0.1 block (squared length 0.01) skip the angle
            // test, since the direction to them is unreliable.
            if (toward.func_189985_c() > 0.01
                    && toward.func_72432_b().func_72430_b(look) < 0.82) {
                continue;
            }
            hits.add(entity);
        }
        // Sorted nearest first, so foxfire marks the closest victims and the dash takes the
        // closest prey.
        hits.sort(Comparator.comparingDouble(mp::func_70068_e));
        return hits;
    }

    /**
     * Spawns a server-side burst of three particles at the entity's mid-height: red dust for claw
     * hits, witch sparks otherwise.
     */
    private static void particles(EntityPlayerMP mp, EntityLivingBase entity, boolean claw) {
        if (mp.field_70170_p instanceof WorldServer) {
            ((WorldServer) mp.field_70170_p).func_175739_a(
                    claw ? EnumParticleTypes.REDSTONE : EnumParticleTypes.SPELL_WITCH,
                    entity.field_70165_t, entity.field_70163_u + entity.field_70131_O * 0.5, entity.field_70161_v,
                    3, 0.16, 0.2, 0.16, 0.01);
        }
    }

    /**
     * Reuses the player's Action unless the race has changed. In that case a fresh Action replaces
     * it, and the old marks and dash are dropped.
     */
    private static Action action(EntityPlayerMP mp, Lineages.Race race) {
        Action current = ACTIVE.get(mp);
        if (current == null || !current.lineage.equals(race.id)) {
            current = new Action(mp, race);
            ACTIVE.put(mp, current);
        }
        return current;
    }

    /**
     * Drops any running action and ends the glide. The glide end time is zeroed rather than
     * removed, so tick's "> 0" check skips it.
     */
    public static void clear(EntityPlayerMP mp) {
        ACTIVE.remove(mp);
        NBTTagCompound tag = State.get(mp);
        tag.func_74772_a("beastGlideUntil", 0L);
        tag.func_82580_o("beastGlideAirborne");
    }

    /**
     * Counts live effects: one per mark, plus one while a dash is running.
     */
    public static int tracked(EntityPlayerMP mp) {
        Action action = ACTIVE.get(mp);
        return action == null ? 0 : action.marks.size() + (action.dashUntil > 0L ? 1 : 0);
    }

    /**
     * Starts the race's power and returns whether it took effect. Powers are tested in order:
     * foxfire, wolf dash, feral buff, skybound leap; anything else returns false.
     */
    public static boolean cast(EntityPlayerMP mp, Lineages.Race race, NBTTagCompound tag) {
        BeastSkillProfile profile = new BeastSkillProfile(race);
        long now = mp.field_70170_p.func_82737_E();
        int tier = profile.tier;
        // Foxfire gives each victim in the cone an initial magic hit plus a mark that keeps
        // pulsing in tick.
        if (race.power.equals("foxfire")) {
            Action action = action(mp, race);
            int marked = 0;
            for (EntityLivingBase entity : aimed(mp, profile.range, false)) {
                // Stops at the tier's target count, or when the action already holds three marks,
                // including marks left from earlier casts. At tier 3, targets is 2.
                if (marked >= profile.targets || action.marks.size() >= 3) {
                    break;
                }
                boolean present = false;
                for (Mark existing : action.marks) {
                    present |= existing.victim == entity;
                }
                // Already-marked victims are skipped, so marks never stack. A victim that refuses
                // the initial damage gets no mark.
                if (present || !entity.func_70097_a(DamageSource.func_76354_b(mp, mp), profile.initial)) {
                    continue;
                }
                action.marks.add(new Mark(entity, profile.pulse, profile.pulses, now, "foxfire"));
                // Slowness lasts 20 + 4·tier ticks, for example 32 ticks at tier 3.
                entity.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 20 + tier * 4, 0));
                particles(mp, entity, false);
                CombatLink.visual(mp, "foxfire", RacialMastery.element(race), tier, entity);
                marked++;
            }
            // Removes the entry that action() created when nothing was marked, so an empty Action
            // does not linger.
            if (action.marks.isEmpty()) {
                ACTIVE.remove(mp);
            }
            return marked > 0;
        }

        // The wolf dash works only from the ground, and not while riding, in water, on a ladder or
        // flying.
        if (BeastSkillProfile.wolf(race)) {
            if (!mp.field_70122_E || mp.func_184218_aH() || mp.func_70090_H() || mp.func_70617_f_()
                    || mp.field_71075_bZ.field_75100_b) {
                return false;
            }
            double radians = Math.toRadians(mp.field_70177_z);
            double dx = -Math.sin(radians);
            double dz = Math.cos(radians);
            // Probes 0.8 block ahead at 0.8 above the feet; a block there cancels the dash before
            // it starts.
            Vec3d eye = mp.func_174791_d().func_72441_c(0.0, 0.8, 0.0);
            RayTraceResult wall = mp.field_70170_p.func_147447_a(eye,
                    eye.func_72441_c(dx * 0.8, 0.0, dz * 0.8), false, true, false);
            if (wall != null && wall.field_72313_a == RayTraceResult.Type.BLOCK) {
                return false;
            }
            Action action = action(mp, race);
            action.dx = dx;
            action.dz = dz;
            // At tier 3 the dash lasts 8 ticks at 0.54 blocks per tick, and tick keeps reapplying
            // this motion.
            action.dashUntil = now + profile.dashTicks;
            action.struck = false;
            // The prey is the nearest target within 5.5 blocks in the flat cone. It may be null,
            // and the dash still runs.
            List<EntityLivingBase> preys = aimed(mp, 5.5, true);
            action.prey = preys.isEmpty() ? null : preys.get(0);
            mp.field_70159_w = dx * profile.dashSpeed;
            mp.field_70179_y = dz * profile.dashSpeed;
            // Flags the velocity as changed so the new motion reaches the client.
            mp.field_70133_I = true;
            mp.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 30 + tier * 5, 0));
            return true;
        }

        // Feral races that are not wolves get speed and strength for 5 + 2·tier seconds, for
        // example 220 ticks at tier 3.
        if (race.power.equals("feral")) {
            mp.func_70690_d(new PotionEffect(MobEffects.field_76424_c, (5 + tier * 2) * 20, 0));
            mp.func_70690_d(new PotionEffect(MobEffects.field_76420_g, (5 + tier * 2) * 20, 0));
            return true;
        }

        if (race.power.equals("skybound")) {
            if (!mp.field_70122_E || mp.func_184218_aH() || mp.func_70090_H() || mp.func_70617_f_()
                    || mp.field_71075_bZ.field_75100_b) {
                return false;
            }
            // Launches upward at least 0.64 + 0.055·tier, keeping any larger upward motion the
            // player already has.
            mp.field_70181_x = Math.max(mp.field_70181_x, 0.64 + 0.055 * tier);
            mp.field_70133_I = true;
            mp.field_70143_R = 0.0F;
            tag.func_74772_a("beastGlideUntil", now + profile.glideTicks);
            // Starts false so that standing on the ground right after the cast does not end the
            // glide. tick sets it once the player leaves the ground.
            tag.func_74757_a("beastGlideAirborne", false);
            return true;
        }

        return false;
    }

    /**
     * Advances the glide, dash and marks once per server tick. A dead or spectating player, or one
     * without a race, is cleared first.
     */
    public static void tick(EntityPlayerMP mp) {
        if (mp.field_70170_p.field_72995_K) {
            return;
        }
        NBTTagCompound tag = State.get(mp);
        Lineages.Race race = Lineages.current(tag);
        long now = mp.field_70170_p.func_82737_E();
        if (!mp.func_70089_S() || mp.func_175149_v() || race == null) {
            clear(mp);
            return;
        }
        if (tag.func_74763_f("beastGlideUntil") > 0L) {
            if (!mp.field_70122_E) {
                tag.func_74757_a("beastGlideAirborne", true);
            }
            // The glide ends when the race is no longer a bird, time runs out, the player sneaks,
            // rides or enters water, or touches ground after having been airborne.
            boolean ended = !BeastTraits.bird(race) || tag.func_74763_f("beastGlideUntil") <= now
                    || mp.func_70093_af() || mp.func_184218_aH() || mp.func_70090_H()
                    || mp.field_70122_E && tag.func_74767_n("beastGlideAirborne");
            if (ended) {
                tag.func_74772_a("beastGlideUntil", 0L);
                tag.func_82580_o("beastGlideAirborne");
                // Marks the tag as changed and pushes it to the client when the network channel
                // exists; fake players are not synced.
                tag.func_74757_a("dirty", true);
                if (Network.CHANNEL != null && !(mp instanceof FakePlayer)) {
                    Network.sync(mp);
                }
            }
        }
        Action action = ACTIVE.get(mp);
        if (action == null) {
            return;
        }
        // An action from another dimension or an older lineage is dropped whole.
        if (action.dimension != mp.field_71093_bK || !action.lineage.equals(race.id)) {
            ACTIVE.remove(mp);
            return;
        }
        BeastSkillProfile profile = new BeastSkillProfile(race);
        if (action.dashUntil > 0L) {
            // The dash stops on timeout, on hitting a wall, or when riding, in water or on a
            // ladder.
            if (now >= action.dashUntil || mp.field_70123_F || mp.func_184218_aH()
                    || mp.func_70090_H() || mp.func_70617_f_()) {
                action.dashUntil = 0L;
                action.prey = null;
            } else {
                // Motion is reset every tick so friction does not slow the dash.
                mp.field_70159_w = action.dx * profile.dashSpeed;
                mp.field_70179_y = action.dz * profile.dashSpeed;
                mp.field_70133_I = true;
                EntityLivingBase prey = action.prey;
                // 4.84 is 2.2 blocks squared. target is checked again because the prey may have
                // become invalid during the dash.
                if (!action.struck && prey != null && mp.func_70068_e(prey) <= 4.84
                        && target(mp, prey)) {
                    // Set before the damage call, so a refused hit still uses up the one strike.
                    action.struck = true;
                    if (prey.func_70097_a(DamageSource.func_76365_a(mp), profile.claw)) {
                        particles(mp, prey, true);
                        CombatLink.visual(mp, "guard_strike", "vigor", profile.tier, prey);
                        // From tier 3, a hit adds a short bleed of two 1-damage pulses, still
                        // subject to the three-mark cap.
                        if (profile.tier >= 3 && action.marks.size() < 3) {
                            action.marks.add(new Mark(prey, 1.0F, 2, now, "feral"));
                        }
                    }
                    action.dashUntil = 0L;
                    action.prey = null;
                    // The dash ends on the strike, and the player keeps 35% of the speed.
                    mp.field_70159_w *= 0.35;
                    mp.field_70179_y *= 0.35;
                }
            }
        }

        Iterator<Mark> iterator = action.marks.iterator();
        while (iterator.hasNext()) {
            Mark mark = iterator.next();
            // A mark is dropped when it is spent, its victim is dead or in another world, the
            // victim is over 24 blocks away (576 = 24²), or the mark is more than 100 ticks
            // overdue.
            if (mark.left <= 0 || mark.victim.field_70128_L || mark.victim.field_70170_p != mp.field_70170_p
                    || mp.func_70068_e(mark.victim) > 576.0 || now - mark.next > 100L) {
                iterator.remove();
                continue;
            }
            if (now < mark.next) {
                continue;
            }
            // The charge is spent before the target check, so a victim that can no longer be hit
            // loses the mark.
            mark.next = now + 20L;
            mark.left--;
            if (!target(mp, mark.victim)) {
                iterator.remove();
                continue;
            }
            // Foxfire pulses deal indirect magic damage; feral bleed uses player damage.
            DamageSource source = mark.visual.equals("foxfire")
                    ? DamageSource.func_76354_b(mp, mp) : DamageSource.func_76365_a(mp);
            if (mark.victim.func_70097_a(source, mark.damage)) {
                particles(mp, mark.victim, mark.visual.equals("feral"));
                CombatLink.visual(mp, mark.visual, RacialMastery.element(race),
                        profile.tier, mark.victim);
            }
            if (mark.left <= 0) {
                iterator.remove();
            }
        }
        // The entry is removed once no dash is running and no marks remain.
        if (action.dashUntil == 0L && action.marks.isEmpty()) {
            ACTIVE.remove(mp);
        }
    }
}
