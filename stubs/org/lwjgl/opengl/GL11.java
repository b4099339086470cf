// Stand-in for LWJGL 2.9 (not the real class): one small GL state table (caps, values, bound texture and texture switch per unit, colour, matrix stack) that GlStateManager writes too.
package org.lwjgl.opengl;

import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A single static table stands for all GL state, so unlike OpenGL it belongs to no context or
 * thread.
 */
public final class GL11 {
  public static final int GL_ZERO=0, GL_ONE=1, GL_LESS=0x201, GL_LEQUAL=0x203, GL_ALWAYS=0x207, GL_FRONT=0x404, GL_BACK=0x405, GL_FRONT_AND_BACK=0x408, GL_CURRENT_COLOR=0xB00, GL_LINE_WIDTH=0xB21,
      GL_CULL_FACE=0xB44, GL_CULL_FACE_MODE=0xB45, GL_LIGHTING=0xB50, GL_COLOR_MATERIAL=0xB57, GL_DEPTH_TEST=0xB71, GL_DEPTH_WRITEMASK=0xB72, GL_DEPTH_FUNC=0xB74, GL_MATRIX_MODE=0xBA0,
      GL_NORMALIZE=0xBA1, GL_ALPHA_TEST=0xBC0, GL_ALPHA_TEST_FUNC=0xBC1, GL_ALPHA_TEST_REF=0xBC2, GL_BLEND=0xBE2, GL_TEXTURE_2D=0xDE1, GL_TEXTURE_BINDING_2D=0x8069, GL_MODELVIEW=0x1700;
  private static final int ACTIVE_TEXTURE=0x84E0, TEXTURE0=0x84C0;
  private static final Map<Integer,Number> VALUES=new TreeMap<>(); private static final Map<String,Boolean> CAPS=new TreeMap<>(); private static final float[] COLOR={1,1,1,1};
  /**
   * One stack serves every matrix mode, whereas OpenGL keeps a stack per mode, and popping it when
   * empty throws NoSuchElementException here instead of raising a GL stack-underflow error.
   */
  private static final Deque<double[]> MATRIX=new ArrayDeque<>(); private static double[] matrix={0,0,0,1,1,1};
  static{VALUES.put(GL_DEPTH_WRITEMASK,1);VALUES.put(GL_DEPTH_FUNC,GL_LESS);VALUES.put(GL_ALPHA_TEST_FUNC,GL_ALWAYS);VALUES.put(GL_ALPHA_TEST_REF,0F);VALUES.put(GL_CULL_FACE_MODE,GL_BACK);VALUES.put(ACTIVE_TEXTURE,TEXTURE0);
    VALUES.put(GL_MATRIX_MODE,GL_MODELVIEW);VALUES.put(GL_LINE_WIDTH,1F);VALUES.put(0x80C8,GL_ZERO);VALUES.put(0x80C9,GL_ONE);VALUES.put(0x80CA,GL_ZERO);VALUES.put(0x80CB,GL_ONE);CAPS.put(key(GL_TEXTURE_2D),true);}
  private GL11(){}
  private static int unit(){return VALUES.get(ACTIVE_TEXTURE).intValue()-TEXTURE0;}
  private static String key(int cap){return cap==GL_TEXTURE_2D?cap+"@"+unit():String.valueOf(cap);}
  public static boolean glIsEnabled(int cap){return CAPS.getOrDefault(key(cap),false);}
  public static void glEnable(int cap){CAPS.put(key(cap),true);}
  public static void glDisable(int cap){CAPS.put(key(cap),false);}
  public static boolean glGetBoolean(int name){return glGetInteger(name)!=0;}
  public static int glGetInteger(int name){return name==GL_TEXTURE_BINDING_2D?VALUES.getOrDefault(name*16+unit(),0).intValue():VALUES.getOrDefault(name,0).intValue();}
  public static float glGetFloat(int name){return VALUES.getOrDefault(name,0).floatValue();}
  /**
   * Only GL_CURRENT_COLOR writes anything; for any other name the buffer is left untouched.
   */
  public static void glGetFloat(int name,FloatBuffer buffer){if(buffer.remaining()<16)throw new IllegalArgumentException("Number of remaining buffer elements is "+buffer.remaining()+", must be at least 16");if(name==GL_CURRENT_COLOR)buffer.put(buffer.position(),COLOR[0]).put(buffer.position()+1,COLOR[1]).put(buffer.position()+2,COLOR[2]).put(buffer.position()+3,COLOR[3]);}
  /** Sets a value that other GL versions' calls own here (blend factors, the active unit). */
  public static void set(int name,Number value){VALUES.put(name,value);}
  public static void glBindTexture(int target,int texture){VALUES.put(GL_TEXTURE_BINDING_2D*16+unit(),texture);}
  public static void glLineWidth(float width){VALUES.put(GL_LINE_WIDTH,width);}
  public static void glDepthMask(boolean flag){VALUES.put(GL_DEPTH_WRITEMASK,flag?1:0);}
  public static void glDepthFunc(int func){VALUES.put(GL_DEPTH_FUNC,func);}
  public static void glAlphaFunc(int func,float ref){VALUES.put(GL_ALPHA_TEST_FUNC,func);VALUES.put(GL_ALPHA_TEST_REF,ref);}
  public static void glCullFace(int mode){VALUES.put(GL_CULL_FACE_MODE,mode);}
  public static void glMatrixMode(int mode){VALUES.put(GL_MATRIX_MODE,mode);}
  public static void glColor4f(float r,float g,float b,float a){COLOR[0]=r;COLOR[1]=g;COLOR[2]=b;COLOR[3]=a;}
  public static void glPushMatrix(){MATRIX.push(matrix.clone());}
  public static void glPopMatrix(){matrix=MATRIX.pop();}
  /**
   * Only translation and scale are tracked, with no rotation or full 4x4 matrix; a translate is
   * multiplied by the current scale, so after glScaled(2,2,2) a glTranslated(1,0,0) adds 2 to x.
   */
  public static void glTranslated(double x,double y,double z){matrix[0]+=x*matrix[3];matrix[1]+=y*matrix[4];matrix[2]+=z*matrix[5];}
  public static void glScaled(double x,double y,double z){matrix[3]*=x;matrix[4]*=y;matrix[5]*=z;}
  /** The whole table as text, so a state can be compared with a later one. */
  public static String state(){Map<String,Object> all=new HashMap<>();all.put("values",VALUES);all.put("caps",CAPS);all.put("color",java.util.Arrays.toString(COLOR));all.put("depth",MATRIX.size());all.put("matrix",java.util.Arrays.toString(matrix));return new TreeMap<>(all).toString();}
}
