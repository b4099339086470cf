// Stand-in for Forge 1.12.2 (not the real class): a player touched an experience orb.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable public class PlayerPickupXpEvent extends PlayerEvent {
  private final EntityXPOrb orb;
  public PlayerPickupXpEvent(EntityPlayer player,EntityXPOrb orb){super(player);this.orb=orb;}
  public EntityXPOrb getOrb(){return orb;}
}
