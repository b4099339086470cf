// Stand-in for Forge 1.12.2 (not the real class): a fall about to deal damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable public class LivingFallEvent extends LivingEvent {
  private float multiplier;
  public LivingFallEvent(EntityLivingBase entity,float distance,float multiplier){super(entity);this.multiplier=multiplier;}
  public float getDamageMultiplier(){return multiplier;}
  public void setDamageMultiplier(float multiplier){this.multiplier=multiplier;}
}
