// Stand-in for Minecraft 1.12.2 (not the real class): the luck a loot roll uses.
package net.minecraft.world.storage.loot;

import net.minecraft.world.WorldServer;

public class LootContext {
  final float luck;
  LootContext(float luck){this.luck=luck;}
  public static class Builder {
    private float luck;
    public Builder(WorldServer world){}
    public Builder func_186469_a(float luck){this.luck=luck;return this;}
    public LootContext func_186471_a(){return new LootContext(luck);}
  }
}
