// Stand-in for Minecraft 1.12.2 (not the real class): named game rules.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
  private final Map<String,String> rules=new HashMap<>();
  public boolean func_82766_b(String name){return Boolean.parseBoolean(rules.get(name));}
  public void func_82764_b(String name,String value){rules.put(name,value);}
}
