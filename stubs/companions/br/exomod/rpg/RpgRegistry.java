// Stand-in for the companion mod exomod (not the real mod): classes, titles and techniques by id, each with the origin tags it requires.
package br.exomod.rpg;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class RpgRegistry {
  public static class Requirements { public final String[] originTags; public Requirements(String... originTags){this.originTags=originTags;} }
  public static class Definition { public final String id, displayName; public final Requirements requirements; public Definition(String id,String displayName,String... originTags){this.id=id;this.displayName=displayName;requirements=new Requirements(originTags);} }
  public static final Map<String,Definition> CLASSES=new LinkedHashMap<>(), TITLES=new LinkedHashMap<>(); public static final Map<String,String> NAMES=new LinkedHashMap<>();
  static{add(CLASSES,new Definition("guerreiro","Guerreiro"));add(CLASSES,new Definition("paladino","Paladino","light"));add(CLASSES,new Definition("necromante","Necromante","dark"));add(TITLES,new Definition("exorcista","Exorcista","light"));}
  public static void add(Map<String,Definition> into,Definition d){into.put(d.id,d);NAMES.put(d.id,d.displayName);}
  public static String name(String id){return NAMES.getOrDefault(id,id);}
  public static Collection<Definition> classes(){return CLASSES.values();}
}
