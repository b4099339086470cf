/*
 * Optional calls into br.exomod.api.ExoApi, looked up by reflection on first use and kept in
 * static fields. Each public method first calls resolve and then invokes the matching static
 * method when it was found. When it was not found, visual does nothing, hasLineage and lineage
 * answer false, pay answers true and canHit runs its own checks. Answers are read with
 * Boolean.TRUE.equals, so a null or non-Boolean result counts as false. Reflective failures during
 * a call are swallowed.
 */
package br.cyneren;

import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.Loader;

/**
 * Optional bridge to the exomod API, resolved by reflection. It stays safe when
 * the API is absent and implements the hit check itself as fallback.
 */
public final class CombatLink {
    /**
     * Set before any lookup, so resolution is tried once per run even when the mod is missing or
     * the lookups fail.
     */
    private static boolean resolved;
    /**
     * Each stays null when its lookup fails; the wrappers test for that null.
     */
    private static Method hit;
    private static Method resource;
    private static Method visual;
    private static Method lineage;
    private static Method hasLineage;

    private static void resolve() {
        if (resolved)
            return;
        resolved = true;
        if (!Loader.isModLoaded("exomod"))
            return;
        // Lookups run in order, so a throw keeps earlier ones and leaves later ones in this block
        // null; a missing canSkillHit also leaves resource and visual null.
        try {
            Class<?> c = Class.forName("br.exomod.api.ExoApi");
            hit = c.getMethod("canSkillHit", EntityLivingBase.class, Entity.class);
            resource = c.getMethod("racialResource", EntityPlayerMP.class, String.class, int.class,
                    boolean.class);
            visual = c.getMethod("partnerVisual", EntityLivingBase.class, String.class, String.class,
                    int.class, EntityLivingBase.class);
        } catch (ReflectiveOperationException ignored) {
        }
        // A separate block, so missing lineage methods do not undo the lookups above, and the
        // reverse.
        try {
            Class<?> extra = Class.forName("br.exomod.api.ExoApi");
            lineage = extra.getMethod("lineageSkill", EntityPlayerMP.class, String.class);
            hasLineage = extra.getMethod("hasLineageSkill", String.class);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    public static void visual(EntityLivingBase source, String skill, String element, int tier,
            EntityLivingBase target) {
        resolve();
        if (visual == null)
            return;
        try {
            visual.invoke(null, source, skill, element, tier, target);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    public static boolean hasLineage(String id) {
        resolve();
        if (hasLineage == null)
            return false;
        try {
            // A failed call answers false, the same as an absent hook.
            return Boolean.TRUE.equals(hasLineage.invoke(null, id));
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }

    public static boolean lineage(EntityPlayerMP player, String id) {
        resolve();
        if (lineage == null)
            return false;
        try {
            return Boolean.TRUE.equals(lineage.invoke(null, player, id));
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }

    /** True only when the exomod racial resource hook was found. */
    public static boolean integrated() {
        resolve();
        return resource != null;
    }

    public static boolean canHit(EntityLivingBase source, Entity target) {
        resolve();
        // A found hook's answer is final; a reflective failure denies the hit instead of falling
        // through to the checks below.
        if (hit != null) {
            try {
                return Boolean.TRUE.equals(hit.invoke(null, source, target));
            } catch (ReflectiveOperationException ignored) {
                return false;
            }
        }
        // Without the hook: no hit on a null or self target, on one where func_70089_S is false,
        // or on one where func_184191_r is true.
        if (target == null || target == source || !target.func_70089_S()
                || source.func_184191_r(target))
            return false;
        if (target instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) target;
            if (player.func_175149_v() || player.field_71075_bZ.field_75098_d)
                return false;
            // Player against player also needs func_96122_a to allow it and func_184102_h to exist
            // with func_71219_W set.
            if (source instanceof EntityPlayer && (!((EntityPlayer) source).func_96122_a(player)
                    || source.func_184102_h() == null || !source.func_184102_h().func_71219_W()))
                return false;
        }
        // A tameable is spared only when its func_184753_b equals the source's func_110124_au; a
        // null func_184753_b never matches, so such a tameable can be hit.
        return !(target instanceof EntityTameable)
                || !source.func_110124_au().equals(
                        ((EntityTameable) target).func_184753_b());
    }

    /** Always succeeds when the racial resource hook is absent. */
    public static boolean pay(EntityPlayerMP player, String pool, int amount,
            boolean check) {
        resolve();
        // Without the hook the cost counts as paid, but once the hook exists a reflective failure
        // refuses it.
        if (resource == null)
            return true;
        try {
            return Boolean.TRUE.equals(resource.invoke(null, player, pool, amount,
                    check));
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }
}
