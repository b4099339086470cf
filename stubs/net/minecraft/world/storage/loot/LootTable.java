// Stand-in for Minecraft 1.12.2 (not the real class): a plain pool of items; each roll draws with the given Random.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class LootTable {
  private final List<Item> pool; private final int rolls;
  public LootTable(List<Item> pool,int rolls){this.pool=pool;this.rolls=rolls;}
  /** Draws rolls stacks, plus one more per whole point of luck. */
  public List<ItemStack> func_186462_a(Random random,LootContext context){List<ItemStack> out=new ArrayList<>();if(pool.isEmpty())return out;for(int i=0;i<rolls+Math.max(0,(int)context.luck);i++)out.add(new ItemStack(pool.get(random.nextInt(pool.size())),1+random.nextInt(3)));return out;}
}
