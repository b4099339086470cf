// Stand-in for the companion mod exomod (not the real mod): the hooks other mods call: hit checks, racial resources, visuals and lineage techniques.
package br.exomod.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import br.exomod.data.ExoData;
import br.exomod.events.ExoEvents;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class ExoApi {
  /** Lineage ids whose techniques this Exo has. */
  public static final Set<String> LINEAGE_SKILLS=new HashSet<>(Arrays.asList("steam_2","clockwork_3","manaborn_2","runeforged_4","stellar_eclipse_5"));
  public static final List<String> visuals=new ArrayList<>();
  public static boolean canSkillHit(EntityLivingBase source,Entity target){return target!=null&&target!=source&&target.func_70089_S()&&!source.func_184191_r(target)&&!(target instanceof EntityPlayer&&source instanceof EntityPlayer&&(source.func_184102_h()==null||!source.func_184102_h().func_71219_W()));}
  /** With check true only tells whether the pool (MANA or STAMINA) holds amount; otherwise also spends it. */
  public static boolean racialResource(EntityPlayerMP player,String pool,int amount,boolean check){ExoData d=ExoEvents.get(player);boolean stamina=pool.equals("STAMINA");if((stamina?d.stamina:d.mana)<amount)return false;if(!check){if(stamina)d.stamina-=amount;else d.mana-=amount;}return true;}
  public static void partnerVisual(EntityLivingBase source,String skill,String element,int tier,EntityLivingBase target){visuals.add(skill+":"+element+":"+tier);}
  public static boolean hasLineageSkill(String id){return LINEAGE_SKILLS.contains(id);}
  /** Casts the lineage's technique; counted under "lineageSkills". */
  public static boolean lineageSkill(EntityPlayerMP player,String id){if(!hasLineageSkill(id))return false;ExoEvents.get(player).counters.merge("lineageSkills",1,Integer::sum);return true;}
}
