// Stand-in for Forge 1.12.2 (not the real class): an event about an entity.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EntityEvent extends Event {
  public EntityEvent(Entity entity){}
}
