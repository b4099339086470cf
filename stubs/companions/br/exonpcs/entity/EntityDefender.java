// Stand-in for the companion mod exonpcs (not the real mod): a town defender; active techniques may hit it only for players it counts as enemies.
package br.exonpcs.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class EntityDefender extends EntityLiving {
  public final Set<UUID> enemies=new HashSet<>();
  public EntityDefender(World world){super(world);}
  public boolean allowsActiveSkillAttack(EntityPlayerMP player){return enemies.contains(player.func_110124_au());}
}
