// Stand-in for Minecraft 1.12.2 (not the real class): boxes, children, rotation point and angles; render counts its draws.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

public class ModelRenderer {
  public float field_78800_c, field_78797_d, field_78798_e, field_78795_f, field_78796_g, field_78808_h, field_82906_o, field_82908_p, field_82907_q, field_78801_a, field_78799_b;
  public final List<ModelBox> field_78804_l=new ArrayList<>(); public List<ModelRenderer> field_78805_m; private final int u, v;
  /** Every part drawn anywhere, counted. */
  public static int drawn;
  public ModelRenderer(ModelBase model,int u,int v){this.u=u;this.v=v;field_78801_a=model.field_78090_t;field_78799_b=model.field_78089_u;model.field_78092_r.add(this);}
  public void func_78793_a(float x,float y,float z){field_78800_c=x;field_78797_d=y;field_78798_e=z;}
  public ModelRenderer func_78789_a(float x,float y,float z,int w,int h,int d){field_78804_l.add(new ModelBox(this,u,v,x,y,z,w,h,d,0));return this;}
  public void func_78790_a(float x,float y,float z,int w,int h,int d,float delta){field_78804_l.add(new ModelBox(this,u,v,x,y,z,w,h,d,delta));}
  public ModelRenderer func_78787_b(int w,int h){field_78801_a=w;field_78799_b=h;return this;}
  public void func_78792_a(ModelRenderer child){if(field_78805_m==null)field_78805_m=new ArrayList<>();field_78805_m.add(child);}
  /**
   * Unlike Minecraft, this stub ignores the hidden and show flags and the rotation angles, and
   * draws nothing; it only translates and counts parts that hold boxes.
   */
  public void func_78785_a(float scale){GlStateManager.func_179094_E();func_78794_c(scale);if(!field_78804_l.isEmpty())drawn++;if(field_78805_m!=null)for(ModelRenderer child:field_78805_m)child.func_78785_a(scale);GlStateManager.func_179121_F();}
  public void func_78794_c(float scale){GlStateManager.func_179109_b((field_78800_c+field_82906_o)*scale,(field_78797_d+field_82908_p)*scale,(field_78798_e+field_82907_q)*scale);}
}
