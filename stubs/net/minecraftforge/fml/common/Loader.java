// Stand-in for Forge 1.12.2 (not the real class): the loaded mod ids and the config folder.
package net.minecraftforge.fml.common;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Loader {
  private static final Loader INSTANCE=new Loader();
  public final Set<String> mods=new HashSet<>(); public File configDir=new File("config");
  public static Loader instance(){return INSTANCE;}
  public static boolean isModLoaded(String modid){return INSTANCE.mods.contains(modid);}
  public File getConfigDir(){return configDir;}
}
