// Stand-in for Minecraft 1.12.2 (not the real class): a mob that may have an owner.
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityLiving {
  private UUID owner;
  public EntityTameable(World world){super(world);}
  public UUID func_184753_b(){return owner;}
  public void func_184754_b(UUID owner){this.owner=owner;}
}
