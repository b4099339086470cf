// Stand-in for Forge 1.12.2 (not the real class): the items a dead entity drops; the list may be added to.
package net.minecraftforge.event.entity.living;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable public class LivingDropsEvent extends LivingEvent {
  private final List<EntityItem> drops;
  public LivingDropsEvent(EntityLivingBase entity,DamageSource source,List<EntityItem> drops){super(entity);this.drops=drops;}
  public List<EntityItem> getDrops(){return drops;}
}
