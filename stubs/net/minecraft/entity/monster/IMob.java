// Stand-in for Minecraft 1.12.2 (not the real interface): marks hostile mobs.
package net.minecraft.entity.monster;

public interface IMob {}
