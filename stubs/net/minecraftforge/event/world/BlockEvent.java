// Stand-in for Forge 1.12.2 (not the real class): events about a block.
package net.minecraftforge.event.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {
  private final BlockPos pos; private final IBlockState state;
  /**
   * The world is dropped, so unlike Forge's BlockEvent this stub has no getWorld.
   */
  public BlockEvent(World world,BlockPos pos,IBlockState state){this.pos=pos;this.state=state;}
  public BlockPos getPos(){return pos;}
  public IBlockState getState(){return state;}
  /** A player is breaking the block. */
  @Cancelable public static class BreakEvent extends BlockEvent {
    private final EntityPlayer player;
    public BreakEvent(World world,BlockPos pos,IBlockState state,EntityPlayer player){super(world,pos,state);this.player=player;}
    public EntityPlayer getPlayer(){return player;}
  }
}
