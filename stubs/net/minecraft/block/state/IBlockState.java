// Stand-in for Minecraft 1.12.2 (not the real interface): a block state.
package net.minecraft.block.state;

import net.minecraft.block.material.Material;

public interface IBlockState { Material func_185904_a(); }
