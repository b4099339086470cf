// Stand-in for Minecraft 1.12.2 (not the real interface): an attribute with a name and a default value.
package net.minecraft.entity.ai.attributes;

public interface IAttribute { String func_111108_a(); double func_111110_b(); }
