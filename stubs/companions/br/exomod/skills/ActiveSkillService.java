// Stand-in for the companion mod exomod (not the real mod): the hit check of active techniques.
package br.exomod.skills;

import br.exomod.api.ExoApi;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class ActiveSkillService { public static boolean canHit(EntityLivingBase source,Entity target){return ExoApi.canSkillHit(source,target);} }
