// Stand-in for Forge 1.12.2 (not the real class): a living entity is about to die.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable public class LivingDeathEvent extends LivingEvent {
  private final DamageSource source;
  public LivingDeathEvent(EntityLivingBase entity,DamageSource source){super(entity);this.source=source;}
  public DamageSource getSource(){return source;}
}
