/*
 * Captures the GL state that race rendering touches and restores it on close, for use in
 * try-with-resources around custom drawing. The capture happens in the field initializers. They
 * record capability flags, the depth mask, blend, depth, alpha and cull settings, the active
 * texture unit, the matrix mode, the current color, the line width, the lightmap brightness, and
 * the binding and texture switch of three units. effect sets up unlit, blended, untextured
 * drawing. close restores everything once, passing each setting through GlStateManager so that its
 * cache ends up matching GL.
 */
package br.cyneren;

import java.nio.FloatBuffer;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/** Scoped snapshot/restore of the GL state changed by the procedural race renderer. */
public final class RacialRenderState implements AutoCloseable {
    /**
     * Initializers run when new is evaluated, so the snapshot shows the state just before the
     * renderer changes anything.
     */
    private final boolean blend=GL11.glIsEnabled(GL11.GL_BLEND),lighting=GL11.glIsEnabled(GL11.GL_LIGHTING),depth=GL11.glIsEnabled(GL11.GL_DEPTH_TEST),
            alpha=GL11.glIsEnabled(GL11.GL_ALPHA_TEST),cull=GL11.glIsEnabled(GL11.GL_CULL_FACE),rescale=GL11.glIsEnabled(GL12_RESCALE),normalize=GL11.glIsEnabled(GL11.GL_NORMALIZE),
            material=GL11.glIsEnabled(GL11.GL_COLOR_MATERIAL),depthWrite=GL11.glGetBoolean(GL11.GL_DEPTH_WRITEMASK);private static final int GL12_RESCALE=0x803A;
    private final int src=GL11.glGetInteger(0x80C9),dst=GL11.glGetInteger(0x80C8),srcAlpha=GL11.glGetInteger(0x80CB),dstAlpha=GL11.glGetInteger(0x80CA),depthFunction=GL11.glGetInteger(GL11.GL_DEPTH_FUNC),
            alphaFunction=GL11.glGetInteger(GL11.GL_ALPHA_TEST_FUNC),cullFace=GL11.glGetInteger(GL11.GL_CULL_FACE_MODE),active=GL11.glGetInteger(34016),
            matrixMode=GL11.glGetInteger(GL11.GL_MATRIX_MODE);private final float alphaRef=GL11.glGetFloat(GL11.GL_ALPHA_TEST_REF),line=GL11.glGetFloat(GL11.GL_LINE_WIDTH),lx=OpenGlHelper.lastBrightnessX,ly=OpenGlHelper.lastBrightnessY;
    /**
     * units, textures and textured are parallel arrays indexed by unit. close reads only the first
     * four floats of color. closed makes any later close do nothing.
     */
    private final FloatBuffer color=BufferUtils.createFloatBuffer(16);private final int[] units={OpenGlHelper.field_77478_a,OpenGlHelper.field_77476_b,OpenGlHelper.field_176096_r},textures=new int[3];private final boolean[] textured=new boolean[3];private boolean closed;
    /**
     * Selecting another unit and then the saved one makes GlStateManager really issue the switch.
     * Its cached unit then matches active before the loop below relies on it.
     */
    public RacialRenderState(){GL11.glGetFloat(GL11.GL_CURRENT_COLOR,color);GlStateManager.func_179138_g(active==OpenGlHelper.field_77478_a?OpenGlHelper.field_77476_b:OpenGlHelper.field_77478_a);GlStateManager.func_179138_g(active);
        // Reads the bound texture and the texture switch of each unit, then selects the saved unit
        // again so that construction leaves the active unit as it was.
        for(int i=0;i<3;i++){GlStateManager.func_179138_g(units[i]);textures[i]=GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);textured[i]=GL11.glIsEnabled(GL11.GL_TEXTURE_2D);}GlStateManager.func_179138_g(active);}
    /**
     * Turns texturing off on all three units, turns lighting and culling off, turns blending on
     * without depth writes, and sets the lightmap to 240, 240.
     */
    public void effect(){GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);GlStateManager.func_179090_x();GlStateManager.func_179138_g(OpenGlHelper.field_176096_r);GlStateManager.func_179090_x();
        GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);GlStateManager.func_179090_x();GlStateManager.func_179140_f();GlStateManager.func_179129_p();GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(770,771,1,0);GlStateManager.func_179132_a(false);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b,240F,240F);}
    // each state is first set to a different value so GlStateManager's cache cannot skip the real restore call
    @Override public void close(){if(closed)return;closed=true;GlStateManager.func_179132_a(!depthWrite);GlStateManager.func_179132_a(depthWrite);GlStateManager.func_179143_c(depthFunction==GL11.GL_LESS?GL11.GL_LEQUAL:GL11.GL_LESS);
        // A saved depth function of GL_LESS first goes through GL_LEQUAL, and any other saved
        // function goes through GL_LESS. The alpha test first goes through GL_ALWAYS with
        // reference 0.
        GlStateManager.func_179143_c(depthFunction);GlStateManager.func_179092_a(GL11.GL_ALWAYS,0);GlStateManager.func_179092_a(alphaFunction,alphaRef);GlStateManager.func_179120_a(src==GL11.GL_ONE?GL11.GL_ZERO:GL11.GL_ONE,
        dst==GL11.GL_ZERO?GL11.GL_ONE:GL11.GL_ZERO,srcAlpha==GL11.GL_ONE?GL11.GL_ZERO:GL11.GL_ONE,dstAlpha==GL11.GL_ZERO?GL11.GL_ONE:GL11.GL_ZERO);GlStateManager.func_179120_a(src,dst,srcAlpha,dstAlpha);GlStateManager.func_187407_a(cullFace==GL11.GL_FRONT?GlStateManager.CullFace.BACK:GlStateManager.CullFace.FRONT);
        // The cull face first goes through the other face. GL_BACK and any mode not recognized end
        // as back.
        GlStateManager.func_187407_a(cullFace==GL11.GL_FRONT?GlStateManager.CullFace.FRONT:cullFace==GL11.GL_FRONT_AND_BACK?GlStateManager.CullFace.FRONT_AND_BACK:GlStateManager.CullFace.BACK);
        if(blend){GlStateManager.func_179084_k();GlStateManager.func_179147_l();}else{GlStateManager.func_179147_l();GlStateManager.func_179084_k();}
        if(lighting){GlStateManager.func_179140_f();GlStateManager.func_179145_e();}else{GlStateManager.func_179145_e();GlStateManager.func_179140_f();}
        if(depth){GlStateManager.func_179097_i();GlStateManager.func_179126_j();}else{GlStateManager.func_179126_j();GlStateManager.func_179097_i();}
        if(alpha){GlStateManager.func_179118_c();GlStateManager.func_179141_d();}else{GlStateManager.func_179141_d();GlStateManager.func_179118_c();}
        if(cull){GlStateManager.func_179129_p();GlStateManager.func_179089_o();}else{GlStateManager.func_179089_o();GlStateManager.func_179129_p();}
        if(rescale){GlStateManager.func_179101_C();GlStateManager.func_179091_B();}else{GlStateManager.func_179091_B();GlStateManager.func_179101_C();}
        if(normalize){GlStateManager.func_179133_A();GlStateManager.func_179108_z();}else{GlStateManager.func_179108_z();GlStateManager.func_179133_A();}
        if(material){GlStateManager.func_179119_h();GlStateManager.func_179142_g();}else{GlStateManager.func_179142_g();GlStateManager.func_179119_h();}
        // The raw glBindTexture sets GL even when the saved id is 0. In that case the cached bind
        // through 0 could be skipped. The cached binds then leave GlStateManager holding the saved
        // id.
        for(int i=0;i<3;i++){GlStateManager.func_179138_g(units[i]);GL11.glBindTexture(GL11.GL_TEXTURE_2D,textures[i]);GlStateManager.func_179144_i(0);GlStateManager.func_179144_i(textures[i]);if(textured[i]){GlStateManager.func_179090_x();GlStateManager.func_179098_w();}else{GlStateManager.func_179098_w();GlStateManager.func_179090_x();}}
        // The loop leaves the third unit selected, so the saved unit is selected again. The
        // lightmap brightness, color, line width and matrix mode are restored after that.
        GlStateManager.func_179138_g(active);OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b,lx,ly);GlStateManager.func_179117_G();GlStateManager.func_179131_c(color.get(0),color.get(1),color.get(2),color.get(3));GL11.glLineWidth(line);GlStateManager.func_179128_n(matrixMode);}
}
