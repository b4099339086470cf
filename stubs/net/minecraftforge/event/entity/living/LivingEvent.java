// Stand-in for Forge 1.12.2 (not the real class): an event about a living entity.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
  private final EntityLivingBase living;
  public LivingEvent(EntityLivingBase living){super(living);this.living=living;}
  public EntityLivingBase getEntityLiving(){return living;}
}
