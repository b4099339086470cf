/*
 * Draws beast lineage features on a biped player model on the client. render first draws the
 * lineage's RacialModel when one exists. Then, if details are enabled and the race is a beast, it
 * binds the branch texture and draws BeastModel pieces attached to the head, body and both arms.
 * Models are cached per lineage and textures per branch, each built on first use.
 */
package br.cyneren;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public final class BeastRender {
    private static final Map<String, BeastModel> CACHE = new HashMap<String, BeastModel>();
    private static final Map<String, RacialModel> ART = new HashMap<String, RacialModel>();
    private static final Map<String, ResourceLocation> TEXTURES = new HashMap<String, ResourceLocation>();

    /**
     * Pushes a matrix, applies the body part's transform, and draws the detail in that space. The
     * finally block always pops the matrix, so a failing part cannot leave the matrix stack
     * unbalanced.
     */
    private static void part(ModelRenderer body, ModelRenderer detail, float scale) {
        GlStateManager.func_179094_E();
        try {
            body.func_78794_c(scale);
            detail.func_78785_a(scale);
        } finally {
            GlStateManager.func_179121_F();
        }
    }

    public static void render(EntityLivingBase entity, ModelBiped client, String lineageId,
                              float limbSwing, float limbAmount, float scale) {
        Lineages.Race race = Lineages.get(lineageId);
        // Invisible entities and unknown lineages draw nothing.
        if (entity.func_82150_aj() || race == null) {
            return;
        }
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        // Other entities beyond the configured distance are skipped; the local player is always
        // drawn.
        if (player != null && entity != player
                && entity.func_70068_e(player) > RacialArtSettings.distance * RacialArtSettings.distance) {
            return;
        }
        RacialArt.Profile art = RacialArt.get(lineageId);
        if (art != null) {
            ART.computeIfAbsent(lineageId, key -> new RacialModel(art))
                    .render(entity, client, limbSwing, limbAmount, scale);
        }
        if (!RacialArtSettings.details || !BeastTraits.beast(race)) {
            return;
        }
        BeastModel detail = CACHE.computeIfAbsent(lineageId, key -> new BeastModel(race));
        // The render-state object is closed when the block exits, even if drawing throws.
        try (RacialRenderState ignored = new RacialRenderState()) {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(
                    TEXTURES.computeIfAbsent(art.branch, key -> new ResourceLocation(
                            "cyneren", "textures/race/traits/" + key + ".png")));
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            // With motion disabled the detail is animated with zero swing, so it holds still.
            detail.animate(RacialArtSettings.motion ? limbSwing : 0.0F,
                    RacialArtSettings.motion ? limbAmount : 0.0F);
            part(client.field_78116_c, detail.head, scale);
            part(client.field_78115_e, detail.body, scale);
            part(client.field_178724_i, detail.left, scale);
            part(client.field_178723_h, detail.right, scale);
        }
    }
}
