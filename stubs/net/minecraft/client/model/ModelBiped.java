// Stand-in for Minecraft 1.12.2 (not the real class): head, body, arms and legs with their boxes.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
  public ModelRenderer field_78116_c, field_78115_e, field_178723_h, field_178724_i, field_178721_j, field_178722_k;
  /**
   * Makes no headwear part, unlike Minecraft, whose constructor also builds one over the head.
   */
  public ModelBiped(float size,float y,int textureWidth,int textureHeight){field_78090_t=textureWidth;field_78089_u=textureHeight;
    field_78116_c=part(0,0,-4,-8,-4,8,8,8,size,0,y);field_78115_e=part(16,16,-4,0,-2,8,12,4,size,0,y);field_178723_h=part(40,16,-3,-2,-2,4,12,4,size,-5,2+y);
    field_178724_i=part(40,16,-1,-2,-2,4,12,4,size,5,2+y);field_178721_j=part(0,16,-2,0,-2,4,12,4,size,-1.9F,12+y);field_178722_k=part(0,16,-2,0,-2,4,12,4,size,1.9F,12+y);}
  private ModelRenderer part(int u,int v,float x,float y,float z,int w,int h,int d,float size,float px,float py){ModelRenderer part=new ModelRenderer(this,u,v);part.func_78790_a(x,y,z,w,h,d,size);part.func_78793_a(px,py,0);return part;}
}
