// Stand-in for Minecraft 1.12.2 (not the real class): the vanilla items the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
  public static final Item field_190931_a=register("air"), field_151034_e=register("apple");
  private static Item register(String name){Item item=new Item().setRegistryName("minecraft",name);Item.REGISTRY.put(item.getRegistryName(),item);return item;}
}
