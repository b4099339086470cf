// Stand-in for Forge 1.12.2 (not the real class): a player used a hand.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
  private final EnumHand hand; private EnumActionResult result=EnumActionResult.PASS;
  public PlayerInteractEvent(EntityPlayer player,EnumHand hand){super(player);this.hand=hand;}
  public World getWorld(){return getEntityPlayer().field_70170_p;}
  public EnumHand getHand(){return hand;}
  public void setCancellationResult(EnumActionResult result){this.result=result;}
  /** Right-click with an item in the air. */
  @Cancelable public static class RightClickItem extends PlayerInteractEvent {
    public RightClickItem(EntityPlayer player,EnumHand hand){super(player,hand);}
  }
}
