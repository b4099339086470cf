// Stand-in for Minecraft 1.12.2 (not the real class): 36 main slots, the held one is currentItem.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
  public final ItemStack[] field_70462_a=new ItemStack[36]; public int field_70461_c, dirty;
  public InventoryPlayer(){java.util.Arrays.fill(field_70462_a,ItemStack.field_190927_a);}
  public boolean func_70441_a(ItemStack stack){if(stack.func_190926_b())return false;for(int i=0;i<field_70462_a.length;i++)if(field_70462_a[i].func_190926_b()){field_70462_a[i]=stack;return true;}return false;}
  public void func_70296_d(){dirty++;}
}
