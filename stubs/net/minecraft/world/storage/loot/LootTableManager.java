// Stand-in for Minecraft 1.12.2 (not the real class): tables by id; an unknown id gives the empty table.
package net.minecraft.world.storage.loot;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.init.Items;
import net.minecraft.util.ResourceLocation;

public class LootTableManager {
  private static final LootTable EMPTY=new LootTable(Collections.emptyList(),0);
  private final Map<ResourceLocation,LootTable> tables=new HashMap<>();
  public LootTableManager(){tables.put(new ResourceLocation("minecraft:chests/simple_dungeon"),new LootTable(Arrays.asList(Items.field_151034_e),2));}
  public LootTable func_186521_a(ResourceLocation id){return tables.getOrDefault(id,EMPTY);}
}
