// Stand-in for Minecraft 1.12.2 (not the real class): only the drop helper the mod calls.
package net.minecraft.block;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {
  public static void func_180635_a(World world,BlockPos pos,ItemStack stack){if(!world.field_72995_K&&!stack.func_190926_b())world.func_72838_d(new EntityItem(world,pos.func_177958_n()+0.5,pos.func_177956_o()+0.5,pos.func_177952_p()+0.5,stack));}
}
