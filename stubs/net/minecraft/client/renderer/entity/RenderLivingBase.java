// Stand-in for Minecraft 1.12.2 (not the real class): a living entity's renderer with its model and layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLivingBase<T extends EntityLivingBase> {
  protected ModelBase field_77045_g; protected final List<LayerRenderer<T>> field_177097_h=new ArrayList<>();
  public RenderLivingBase(ModelBase model){field_77045_g=model;}
  @SuppressWarnings("unchecked") public <V extends EntityLivingBase,U extends LayerRenderer<V>> boolean func_177094_a(U layer){return field_177097_h.add((LayerRenderer<T>)layer);}
  public ModelBase func_177087_b(){return field_77045_g;}
  public List<LayerRenderer<T>> layers(){return field_177097_h;}
  /** Draws the layers over the entity, as one frame of the renderer does after the model. */
  public void renderLayers(T entity,float partialTicks){for(LayerRenderer<T> layer:new ArrayList<>(field_177097_h))layer.func_177141_a(entity,0,0,partialTicks,entity.field_70173_aa+partialTicks,0,0,0.0625F);}
}
