// Stand-in for Forge 1.12.2 (not the real class): the item models chosen per item and metadata.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
  public static final Map<String,ModelResourceLocation> MODELS=new HashMap<>();
  public static void setCustomModelResourceLocation(Item item,int meta,ModelResourceLocation model){MODELS.put(item.getRegistryName()+"@"+meta,model);}
}
