// Stand-in for Minecraft 1.12.2 (not the real enum).
package net.minecraft.util;

public enum EnumParticleTypes { SMOKE_NORMAL, WATER_SPLASH, VILLAGER_HAPPY, SPELL_INSTANT, REDSTONE, SPELL_WITCH }
