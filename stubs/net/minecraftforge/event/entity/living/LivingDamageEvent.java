// Stand-in for Forge 1.12.2 (not the real class): damage about to be applied.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable public class LivingDamageEvent extends LivingEvent {
  private final DamageSource source; private float amount;
  public LivingDamageEvent(EntityLivingBase entity,DamageSource source,float amount){super(entity);this.source=source;this.amount=amount;}
  public DamageSource getSource(){return source;}
  public float getAmount(){return amount;}
  public void setAmount(float amount){this.amount=amount;}
}
