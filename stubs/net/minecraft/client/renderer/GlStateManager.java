// Stand-in for Minecraft 1.12.2 (not the real class): writes straight into the GL11 stand-in's state table.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

/**
 * Unlike Minecraft's, which caches each state and skips calls that change nothing, every call here
 * goes straight to GL11.
 */
public class GlStateManager {
  public enum CullFace { FRONT(1028), BACK(1029), FRONT_AND_BACK(1032); final int mode; CullFace(int mode){this.mode=mode;} }
  private static void cap(int cap,boolean on){if(on)GL11.glEnable(cap);else GL11.glDisable(cap);}
  public static void func_179094_E(){GL11.glPushMatrix();}
  public static void func_179121_F(){GL11.glPopMatrix();}
  public static void func_179137_b(double x,double y,double z){GL11.glTranslated(x,y,z);}
  public static void func_179109_b(float x,float y,float z){GL11.glTranslated(x,y,z);}
  public static void func_179139_a(double x,double y,double z){GL11.glScaled(x,y,z);}
  public static void func_179131_c(float r,float g,float b,float a){GL11.glColor4f(r,g,b,a);}
  /**
   * Empty here; Minecraft clears its cached color so the next color call is not skipped, and
   * nothing is cached here.
   */
  public static void func_179117_G(){}
  public static void func_179128_n(int mode){GL11.glMatrixMode(mode);}
  public static void func_179138_g(int unit){GL11.set(0x84E0,unit);}
  public static void func_179098_w(){cap(GL11.GL_TEXTURE_2D,true);}
  public static void func_179090_x(){cap(GL11.GL_TEXTURE_2D,false);}
  public static void func_179144_i(int texture){GL11.glBindTexture(GL11.GL_TEXTURE_2D,texture);}
  public static void func_179145_e(){cap(GL11.GL_LIGHTING,true);}
  public static void func_179140_f(){cap(GL11.GL_LIGHTING,false);}
  public static void func_179089_o(){cap(GL11.GL_CULL_FACE,true);}
  public static void func_179129_p(){cap(GL11.GL_CULL_FACE,false);}
  public static void func_187407_a(CullFace face){GL11.glCullFace(face.mode);}
  public static void func_179147_l(){cap(GL11.GL_BLEND,true);}
  public static void func_179084_k(){cap(GL11.GL_BLEND,false);}
  public static void func_179120_a(int src,int dst,int srcAlpha,int dstAlpha){GL11.set(0x80C9,src);GL11.set(0x80C8,dst);GL11.set(0x80CB,srcAlpha);GL11.set(0x80CA,dstAlpha);}
  public static void func_179132_a(boolean flag){GL11.glDepthMask(flag);}
  public static void func_179143_c(int func){GL11.glDepthFunc(func);}
  public static void func_179126_j(){cap(GL11.GL_DEPTH_TEST,true);}
  public static void func_179097_i(){cap(GL11.GL_DEPTH_TEST,false);}
  public static void func_179141_d(){cap(GL11.GL_ALPHA_TEST,true);}
  public static void func_179118_c(){cap(GL11.GL_ALPHA_TEST,false);}
  public static void func_179092_a(int func,float ref){GL11.glAlphaFunc(func,ref);}
  public static void func_179091_B(){cap(0x803A,true);}
  public static void func_179101_C(){cap(0x803A,false);}
  public static void func_179108_z(){cap(GL11.GL_NORMALIZE,true);}
  public static void func_179133_A(){cap(GL11.GL_NORMALIZE,false);}
  public static void func_179142_g(){cap(GL11.GL_COLOR_MATERIAL,true);}
  public static void func_179119_h(){cap(GL11.GL_COLOR_MATERIAL,false);}
}
