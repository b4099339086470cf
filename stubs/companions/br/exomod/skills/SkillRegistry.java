// Stand-in for the companion mod exomod (not the real mod): passive techniques by id.
package br.exomod.skills;

import java.util.LinkedHashMap;
import java.util.Map;

import br.exomod.rpg.RpgRegistry;

public class SkillRegistry {
  public static final Map<String,SkillDefinition> ALL=new LinkedHashMap<>();
  static{SkillDefinition d=new SkillDefinition("luz_interior","Luz Interior","light");ALL.put(d.id,d);RpgRegistry.NAMES.put(d.id,d.displayName);}
  public static SkillDefinition get(String id){return ALL.get(id);}
}
