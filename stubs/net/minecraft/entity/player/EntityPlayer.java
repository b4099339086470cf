// Stand-in for Minecraft 1.12.2 (not the real class): inventory, capabilities, food and the chat and status messages it was sent.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
  public final InventoryPlayer field_71071_by=new InventoryPlayer(); public final Container field_71069_bz=new Container(); public final PlayerCapabilities field_71075_bZ=new PlayerCapabilities();
  private final FoodStats food=new FoodStats(); private final String name; public boolean spectator;
  /** What the player was told, in order; status (action bar) lines start with "» ". */
  public final List<String> messages=new ArrayList<>();
  public EntityPlayer(World world,String name){super(world);this.name=name;}
  @Override public String func_70005_c_(){return name;}
  public boolean func_175149_v(){return spectator;}
  public boolean func_184812_l_(){return field_71075_bZ.field_75098_d;}
  public FoodStats func_71024_bL(){return food;}
  public void func_146105_b(ITextComponent text,boolean actionBar){messages.add((actionBar?"» ":"")+text.func_150260_c());}
  @Override public void func_145747_a(ITextComponent text){messages.add(text.func_150260_c());}
  /**
   * An empty stack still spawns here; Minecraft returns null for it and gives the item throw
   * motion and a pickup delay.
   */
  public EntityItem func_71019_a(ItemStack stack,boolean trace){EntityItem item=new EntityItem(field_70170_p,field_70165_t,field_70163_u+1.3,field_70161_v,stack);field_70170_p.func_72838_d(item);return item;}
  /**
   * Ignores the team's friendly-fire setting, which Minecraft checks.
   */
  public boolean func_96122_a(EntityPlayer other){return !func_184191_r(other);}
  public float func_184817_da(){return (float)func_110148_a(SharedMonsterAttributes.field_188792_h).func_111126_e();}
  @Override public ItemStack func_184582_a(EntityEquipmentSlot slot){return slot==EntityEquipmentSlot.MAINHAND?field_71071_by.field_70462_a[field_71071_by.field_70461_c]:super.func_184582_a(slot);}
  @Override public void func_184201_a(EntityEquipmentSlot slot,ItemStack stack){if(slot==EntityEquipmentSlot.MAINHAND)field_71071_by.field_70462_a[field_71071_by.field_70461_c]=stack;else super.func_184201_a(slot,stack);}
}
