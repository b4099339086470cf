// Stand-in for Minecraft 1.12.2 (not the real class): an item type, registered by name.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Item {
  /** The item registry by name, filled by RegistryEvent.Register. */
  public static final Map<ResourceLocation,Item> REGISTRY=new HashMap<>();
  private ResourceLocation name; private String key=""; private int stackSize=64; private CreativeTabs tab;
  public Item setRegistryName(String namespace,String path){name=new ResourceLocation(namespace,path);return this;}
  public ResourceLocation getRegistryName(){return name;}
  public Item func_77655_b(String key){this.key=key;return this;}
  public Item func_77625_d(int size){stackSize=size;return this;}
  public int func_77639_j(){return stackSize;}
  public Item func_77637_a(CreativeTabs tab){this.tab=tab;return this;}
  public CreativeTabs func_77640_w(){return tab;}
  /**
   * Returns the untranslated key here; Minecraft translates it and trims the result.
   */
  public String func_77653_i(ItemStack stack){return "item."+key+".name";}
  public void func_77624_a(ItemStack stack,World world,List<String> tooltip,ITooltipFlag flag){}
  public void func_77622_d(ItemStack stack,World world,EntityPlayer player){}
  public static Item byName(String id){return REGISTRY.get(new ResourceLocation(id));}
  @Override public String toString(){return String.valueOf(name);}
}
