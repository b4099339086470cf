// Stand-in for the companion mod exomod (not the real mod): active techniques by id.
package br.exomod.skills;

import java.util.LinkedHashMap;
import java.util.Map;

import br.exomod.rpg.RpgRegistry;

public class ActiveSkillRegistry {
  public static final Map<String,ActiveSkillDefinition> ALL=new LinkedHashMap<>();
  static{ActiveSkillDefinition d=new ActiveSkillDefinition("golpe_sombrio","Golpe Sombrio","dark");ALL.put(d.id,d);RpgRegistry.NAMES.put(d.id,d.displayName);}
  public static ActiveSkillDefinition get(String id){return ALL.get(id);}
}
