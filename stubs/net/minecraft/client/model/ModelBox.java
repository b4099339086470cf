// Stand-in for Minecraft 1.12.2 (not the real class): one box's corners.
package net.minecraft.client.model;

public class ModelBox {
  public final float field_78252_a, field_78250_b, field_78251_c, field_78248_d, field_78249_e, field_78246_f;
  public ModelBox(ModelRenderer part,int u,int v,float x,float y,float z,int w,int h,int d,float delta){field_78252_a=x-delta;field_78250_b=y-delta;field_78251_c=z-delta;field_78248_d=x+w+delta;field_78249_e=y+h+delta;field_78246_f=z+d+delta;}
}
