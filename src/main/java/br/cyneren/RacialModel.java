/*
 * Builds one textured box mesh for each part of a race art profile and draws the meshes over a
 * biped, each attached to one of the biped's limbs. The constructor creates the meshes and orders
 * them. render is called every frame with the biped and its animation inputs. It takes a GL
 * snapshot through RacialRenderState, then for each part chooses lighting and blending, follows
 * the anchor limb's transform, adjusts for worn armor, applies the pose from animation and draws
 * the mesh. Switches in RacialArtSettings turn details, motion, translucency and emissive drawing
 * on or off.
 */
package br.cyneren;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;

/** Procedural 3D overlay built from the parts of a race art profile and attached to a biped model. */
public final class RacialModel extends ModelBase {
    private static final class Component{final RacialArt.Part spec;final ModelRenderer mesh;final ResourceLocation texture;final int color;
        /**
         * When a part has no pivot, the pivot is the origin. The box corners are given relative to
         * the pivot, so the mesh sits where box says and rotates about the pivot.
         */
        Component(ModelBase base,RacialArt.Profile profile,RacialArt.Part part){spec=part;mesh=new ModelRenderer(base,0,0);float[] origin=part.pivot==null?new float[]{0,0,0}:part.pivot;mesh.func_78793_a(origin[0],origin[1],origin[2]);
            mesh.func_78789_a(part.box[0]-origin[0],part.box[1]-origin[1],part.box[2]-origin[2],(int)part.box[3],(int)part.box[4],(int)part.box[5]);texture=new ResourceLocation("cyneren","textures/race/materials/"+part.material+".png");
            // An accent tone reads profile color 2, a secondary tone reads color 1, and any other
            // tone reads color 0.
            color=profile.colors[part.tone.equals("accent")?2:part.tone.equals("secondary")?1:0];}}
    public final RacialArt.Profile profile;private final List<Component> components=new ArrayList<Component>();
    public RacialModel(RacialArt.Profile profile){this.profile=profile;field_78090_t=64;field_78089_u=64;for(RacialArt.Part part:profile.parts)components.add(new Component(this,profile,part));
        // The sort puts opaque parts first, then translucent ones (alpha below 1), then glowing
        // ones. List.sort is stable, so parts keep their profile order inside each group. render
        // relies on this order, because once it switches to glow drawing it never switches back.
        components.sort(Comparator.comparingInt(c->c.spec.glow?2:c.spec.alpha<1f?1:0));}
    public int partCount(){return components.size();}
    /**
     * Returns 0 when the part has no motion, when motion is turned off, or when swing is not
     * finite. gear gives swing*rate modulo 2π. Every other motion gives
     * sin(swing*rate+phase)*amplitude. flutter also multiplies by 1 plus speed clamped to 0..1,
     * with a non-finite speed counted as 0: a speed of 0.5 gives 1.5 times, and a speed of 3 gives
     * 2 times.
     */
    public static float animation(RacialArt.Part part,float swing,float speed){return part.motion==null||part.motion.isEmpty()||!RacialArtSettings.motion||!Float.isFinite(swing)?0f
            :part.motion.equals("gear")?(float)(swing*part.rate%(Math.PI*2)):(float)Math.sin(swing*part.rate+part.phase)*part.amplitude*(part.motion.equals("flutter")?1f+Math.min(1f,Math.max(0f,Float.isFinite(speed)?speed:0f)):1f);}
    /**
     * Any anchor name that is not listed falls back to field_78115_e.
     */
    private static ModelRenderer anchor(ModelBiped model,String name){switch(name){case"head":return model.field_78116_c;case"left":return model.field_178724_i;case"right":return model.field_178723_h;
        case"leg_left":return model.field_178722_k;case"leg_right":return model.field_178721_j;default:return model.field_78115_e;}}
    public void render(EntityLivingBase entity,ModelBiped model,float swing,float speed,float scale){
        if(!RacialArtSettings.details||entity.func_82150_aj())return;
        // Distance is compared squared, so a setting of 32 gives a limit of 1024. The local player
        // is never skipped, and no entity is skipped when there is no local player.
        EntityPlayerSP local=Minecraft.func_71410_x().field_71439_g;if(entity!=local&&local!=null&&entity.func_70068_e(local)>RacialArtSettings.distance*RacialArtSettings.distance)return;
        // The snapshot closes after the outer matrix pop, so the GL changes made below are undone
        // even if drawing throws.
        try(RacialRenderState ignored=new RacialRenderState()){GlStateManager.func_179094_E();try{
        if(entity.func_70093_af())GlStateManager.func_179137_b(0,0.2,0);GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);GlStateManager.func_179098_w();GlStateManager.func_179129_p();GlStateManager.func_179126_j();
        boolean glowing=false;for(Component layer:components){RacialArt.Part part=layer.spec;float alpha=RacialArtSettings.translucency?part.alpha:1f;
            // first emissive part switches to unlit, full-bright rendering for the rest of the (sorted) parts
            if(part.glow&&!glowing&&RacialArtSettings.emissive){glowing=true;GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);GlStateManager.func_179090_x();GlStateManager.func_179138_g(OpenGlHelper.field_176096_r);GlStateManager.func_179090_x();
                GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);GlStateManager.func_179140_f();OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b,240F,240F);}
            // Translucent parts blend and stop writing depth. Opaque parts turn blending off and
            // write depth again. The packed tint is then split into 8-bit red, green and blue:
            // 0xFF8000 gives 1.0, about 0.5 and 0.
            if(alpha<1F){GlStateManager.func_179147_l();GlStateManager.func_179120_a(770,771,1,0);GlStateManager.func_179132_a(false);}
            else{GlStateManager.func_179084_k();GlStateManager.func_179132_a(true);}Minecraft.func_71410_x().func_110434_K().func_110577_a(layer.texture);GlStateManager.func_179131_c((layer.color>>16&255)/255F,(layer.color>>8&255)/255F,(layer.color&255)/255F,alpha);ModelRenderer anchor=anchor(model,part.anchor);
            // A matrix push for each part keeps one limb's transform from reaching the next part.
            // On arm anchors the part also moves on x to the midpoint of the arm's first box:
            // bounds of -3 and 1 move it by -1*scale. An arm with no boxes is not moved.
            GlStateManager.func_179094_E();try{anchor.func_78794_c(scale);if(part.anchor.equals("left")||part.anchor.equals("right")){ModelBox arm=anchor.field_78804_l.isEmpty()?null:anchor.field_78804_l.get(0);if(arm!=null)GlStateManager.func_179109_b((arm.field_78252_a+arm.field_78248_d)/2f*scale,0,0);}
                // The armor check uses the head slot for head anchors, the legs slot for leg_
                // anchors and the chest slot otherwise. If that slot holds an item, a part
                // spanning z from below -1 to above 1 is stretched 1.35 times in z. A part lying
                // wholly in front or behind is pushed out by 1.2*scale: a box at z 2 with depth 3
                // moves +1.2. Any other part stays where it is.
                boolean armored=!entity.func_184582_a(part.anchor.equals("head")?EntityEquipmentSlot.HEAD:part.anchor.startsWith("leg_")?EntityEquipmentSlot.LEGS:EntityEquipmentSlot.CHEST).func_190926_b();if(armored)if(part.box[2]<-1f&&part.box[2]+part.box[5]>1f)GlStateManager.func_179139_a(1,1,1.35);else GlStateManager.func_179137_b(0,0,(part.box[2]+part.box[5]<-1f?-1.2:part.box[2]>1f?1.2:0)*scale);
                // The angles and offset are reset from the spec every frame, so the motion added
                // next does not build up across frames.
                float moving=animation(part,swing,speed);layer.mesh.field_78795_f=part.angle==null?0:part.angle[0];layer.mesh.field_78796_g=part.angle==null?0:part.angle[1];layer.mesh.field_78808_h=part.angle==null?0:part.angle[2];layer.mesh.field_82908_p=0;
                // gear adds to the third angle, piston sets the offset to 0.12 of the value, and
                // every other motion adds to the first angle.
                if(part.motion!=null)if(part.motion.equals("gear"))layer.mesh.field_78808_h+=moving;else if(part.motion.equals("piston"))layer.mesh.field_82908_p=moving*0.12F;else layer.mesh.field_78795_f+=moving;
                layer.mesh.func_78785_a(scale);}finally{GlStateManager.func_179121_F();}}}
        finally{GlStateManager.func_179121_F();}}}
}
