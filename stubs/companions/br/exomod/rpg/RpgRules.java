// Stand-in for the companion mod exomod (not the real mod): a class, title or technique is usable when the racial context has every origin tag it requires.
package br.exomod.rpg;

import java.util.HashSet;
import java.util.Set;

import br.exomod.data.ExoData;
import br.exomod.skills.ActiveSkillDefinition;
import br.exomod.skills.SkillDefinition;
import net.minecraft.nbt.NBTTagList;

public class RpgRules {
  private static boolean allowed(ExoData data,RpgRegistry.Definition d){if(d==null)return true;NBTTagList tags=data.racialContext.func_150295_c("tags",8);Set<String> have=new HashSet<>();for(int i=0;i<tags.func_74745_c();i++)have.add(tags.func_150307_f(i));
    data.statsCached=true;for(String tag:d.requirements.originTags)if(!have.contains(tag))return false;return true;}
  public static boolean classUsable(ExoData data,String id){return allowed(data,RpgRegistry.CLASSES.get(id));}
  public static boolean titleUsable(ExoData data,String id){return allowed(data,RpgRegistry.TITLES.get(id));}
  public static boolean usable(ExoData data,SkillDefinition skill){return allowed(data,skill);}
  public static boolean usable(ExoData data,ActiveSkillDefinition skill){return allowed(data,skill);}
}
