// Stand-in for Forge 1.12.2 (not the real class): events about a player.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PlayerEvent extends LivingEvent {
  private final EntityPlayer player;
  public PlayerEvent(EntityPlayer player){super(player);this.player=player;}
  public EntityPlayer getEntityPlayer(){return player;}
  /** The new body after death or a return from the End; getOriginal is the old one. */
  public static class Clone extends PlayerEvent {
    private final EntityPlayer original;
    /**
     * The death flag is dropped, so unlike Forge's Clone this stub keeps no record of whether the
     * player died.
     */
    public Clone(EntityPlayer player,EntityPlayer original,boolean death){super(player);this.original=original;}
    public EntityPlayer getOriginal(){return original;}
  }
  public static class StartTracking extends PlayerEvent {
    private final Entity target;
    public StartTracking(EntityPlayer player,Entity target){super(player);this.target=target;}
    public Entity getTarget(){return target;}
  }
  @Cancelable public static class BreakSpeed extends PlayerEvent {
    private final IBlockState state; private float speed;
    /**
     * The position and the starting speed are not kept, so there is no getPos or getOriginalSpeed
     * as in Forge.
     */
    public BreakSpeed(EntityPlayer player,IBlockState state,float original,BlockPos pos){super(player);this.state=state;this.speed=original;}
    public IBlockState getState(){return state;}
    public float getNewSpeed(){return speed;}
    public void setNewSpeed(float speed){this.speed=speed;}
  }
}
