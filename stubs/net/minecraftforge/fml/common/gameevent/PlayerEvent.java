// Stand-in for Forge 1.12.2 (not the real class): FML's player lifecycle events.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event {
  public final EntityPlayer player;
  public PlayerEvent(EntityPlayer player){this.player=player;}
  public static class PlayerLoggedInEvent extends PlayerEvent { public PlayerLoggedInEvent(EntityPlayer player){super(player);} }
  public static class PlayerLoggedOutEvent extends PlayerEvent { public PlayerLoggedOutEvent(EntityPlayer player){super(player);} }
  /**
   * Forge's respawn event also carries whether the player came back from the End; this stub has no
   * such flag.
   */
  public static class PlayerRespawnEvent extends PlayerEvent { public PlayerRespawnEvent(EntityPlayer player){super(player);} }
  public static class PlayerChangedDimensionEvent extends PlayerEvent { public final int fromDim, toDim; public PlayerChangedDimensionEvent(EntityPlayer player,int fromDim,int toDim){super(player);this.fromDim=fromDim;this.toDim=toDim;} }
}
