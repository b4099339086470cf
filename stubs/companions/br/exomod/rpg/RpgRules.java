// Stand-in for the companion mod exomod (not the real mod): a class, title or technique is usable when the racial stats have every origin tag it requires; the stats are read from the racial context and cached until statsCached is cleared.
package br.exomod.rpg;

import br.exomod.data.ExoData;
import br.exomod.skills.ActiveSkillDefinition;
import br.exomod.skills.SkillDefinition;
import net.minecraft.nbt.NBTTagList;

public class RpgRules {
  private static boolean allowed(ExoData data,RpgRegistry.Definition d){if(d==null)return true;if(!data.statsCached){NBTTagList tags=data.racialContext.func_150295_c("tags",8);data.originTags.clear();for(int i=0;i<tags.func_74745_c();i++)data.originTags.add(tags.func_150307_f(i));}
    data.statsCached=true;for(String tag:d.requirements.originTags)if(!data.originTags.contains(tag))return false;return true;}
  public static boolean classUsable(ExoData data,String id){return allowed(data,RpgRegistry.CLASSES.get(id));}
  public static boolean titleUsable(ExoData data,String id){return allowed(data,RpgRegistry.TITLES.get(id));}
  public static boolean usable(ExoData data,SkillDefinition skill){return allowed(data,skill);}
  public static boolean usable(ExoData data,ActiveSkillDefinition skill){return allowed(data,skill);}
}
