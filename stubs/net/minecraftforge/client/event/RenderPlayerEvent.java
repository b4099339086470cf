// Stand-in for Forge 1.12.2 (not the real class): a player is about to be rendered.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class RenderPlayerEvent extends PlayerEvent {
  private final RenderPlayer renderer;
  /**
   * partialTicks is dropped here; Minecraft's event keeps it for getPartialRenderTick.
   */
  public RenderPlayerEvent(EntityPlayer player,RenderPlayer renderer,float partialTicks){super(player);this.renderer=renderer;}
  public RenderPlayer getRenderer(){return renderer;}
  @Cancelable public static class Pre extends RenderPlayerEvent {
    public Pre(EntityPlayer player,RenderPlayer renderer,float partialTicks){super(player,renderer,partialTicks);}
  }
}
