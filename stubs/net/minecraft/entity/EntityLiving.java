// Stand-in for Minecraft 1.12.2 (not the real class): a mob with an attack target.
package net.minecraft.entity;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;

public abstract class EntityLiving extends EntityLivingBase {
  private EntityLivingBase target;
  public EntityLiving(World world){super(world);}
  public EntityLivingBase func_70638_az(){return target;}
  public void func_70624_b(EntityLivingBase target){this.target=target;MinecraftForge.EVENT_BUS.post(new LivingSetAttackTargetEvent(this,target));}
}
