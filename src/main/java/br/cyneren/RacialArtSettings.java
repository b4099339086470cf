/*
 * Client options for racial ornaments, read from exo-racial-art.cfg; the fields keep their
 * defaults until load runs.
 */
package br.cyneren;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Loader;

/** Client presentation options for racial art. */
public final class RacialArtSettings {
  public static int distance=32; public static boolean details=true,motion=true,emissive=true,translucency=true;
  private RacialArtSettings(){}
  /**
   * getInt clamps distance to the range 8–64, and the file is written back only when loading added
   * or changed entries.
   */
  public static void load(){Configuration configuration=new Configuration(new File(Loader.instance().getConfigDir(),"exo-racial-art.cfg"));distance=configuration.getInt("distance","visual",32,8,64,"Maximum distance for solid racial ornaments; your own model remains visible.");details=configuration.getBoolean("details","visual",true,"Show lineage silhouettes; does not change gameplay.");motion=configuration.getBoolean("motion","visual",true,"Bounded motion on ornamental parts.");emissive=configuration.getBoolean("emissive","visual",true,"Fullbright core/mark details.");translucency=configuration.getBoolean("translucency","visual",true,"Soft veils; disabling retains solid lineage geometry.");if(configuration.hasChanged())configuration.save();}
}
