// Stand-in for Minecraft 1.12.2 (not the real class): the player renderer with a ModelPlayer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;

public class RenderPlayer extends RenderLivingBase<AbstractClientPlayer> {
  public RenderPlayer(){super(new ModelPlayer(0,false));}
  @Override public ModelPlayer func_177087_b(){return (ModelPlayer)field_77045_g;}
}
