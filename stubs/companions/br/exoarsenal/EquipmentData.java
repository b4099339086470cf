// Stand-in for the companion mod exoarsenal (not the real mod): gives an unrolled stack its arsenal properties once and marks it rolled.
package br.exoarsenal;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EquipmentData {
  private static final String[] ELEMENTS={"vento","luz","trevas","vigor","fogo","gelo","agua","terra","raio","natureza","arcano","fortuna"};
  public static void ensure(ItemStack stack,World world){NBTTagCompound tag=stack.func_77942_o()?stack.func_77978_p():new NBTTagCompound();if(tag.func_74767_n("rolled"))return;
    int tier=Math.min(3,tag.func_74762_e("quality")/30);tag.func_74768_a("schema",3);tag.func_74768_a("tier",tier);tag.func_74778_a("element",ELEMENTS[world.field_73012_v.nextInt(ELEMENTS.length)]);
    tag.func_74768_a("power",1+tier*2+world.field_73012_v.nextInt(2));tag.func_74757_a("arsenal",true);tag.func_74757_a("rolled",true);stack.func_77982_d(tag);}
}
