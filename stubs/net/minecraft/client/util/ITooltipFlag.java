// Stand-in for Minecraft 1.12.2 (not the real class): whether advanced tooltips are shown.
package net.minecraft.client.util;

public interface ITooltipFlag {}
