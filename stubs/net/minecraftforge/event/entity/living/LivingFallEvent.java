// Stand-in for Forge 1.12.2 (not the real class): a fall about to deal damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable public class LivingFallEvent extends LivingEvent {
  private final float distance; private float multiplier;
  public LivingFallEvent(EntityLivingBase entity,float distance,float multiplier){super(entity);this.distance=distance;this.multiplier=multiplier;}
  public float getDistance(){return distance;}
  public float getDamageMultiplier(){return multiplier;}
  public void setDamageMultiplier(float multiplier){this.multiplier=multiplier;}
}
