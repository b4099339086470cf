// Stand-in for Minecraft 1.12.2 (not the real class): the sounds the mod names.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
  public static final SoundEvent field_187534_aX=new SoundEvent(new ResourceLocation("entity.endermen.teleport")), field_187806_ee=new SoundEvent(new ResourceLocation("entity.player.splash")), field_190021_aL=new SoundEvent(new ResourceLocation("entity.evocation_illager.cast_spell"));
}
