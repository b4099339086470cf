/*
 * Loads race-art.json once during class initialisation with Gson and validates it: the schema must
 * equal VERSION, each profile id must be a known lineage with no duplicates, three colors and at
 * most 64 parts, each box must hold six finite floats, and there must be one profile per lineage.
 * Any failure is wrapped in an IllegalStateException, so the class cannot be used with a bad
 * catalog. get and all only read the result.
 */
package br.cyneren;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Validates data-authored visual profiles for every lineage. */
public final class RacialArt {
  public static final int VERSION=1;
  /**
   * Parts default to fully opaque with a small motion rate and amplitude unless the JSON overrides
   * them.
   */
  public static final class Part{public String anchor,tone,material,motion="";public float[] box,angle,pivot;public float alpha=1,rate=.065F,amplitude=.1F,phase;public boolean glow;}
  public static final class Profile{public String id,branch,name,root,attribute,role,recipe,material,motion,emitter,description;public int tier,tailCount;public int[] colors;public String[] parents;public List<Part>parts;}
  private static final class Catalog{int schema;List<Profile>profiles;}
  /**
   * Insertion order keeps the catalog order for all(); the duplicate check depends on put
   * returning the earlier profile.
   */
  private static final Map<String,Profile> ALL=new LinkedHashMap<>();
  static{try(Reader reader=new InputStreamReader(RacialArt.class.getResourceAsStream("/assets/cyneren/race-art.json"),"UTF-8")){Catalog catalog=new Gson().fromJson(reader,Catalog.class);if(catalog.schema!=VERSION)throw new IllegalArgumentException("art schema");for(Profile profile:catalog.profiles){if(Lineages.get(profile.id)==null||profile.colors.length!=3||profile.parts.size()>64||ALL.put(profile.id,profile)!=null)throw new IllegalArgumentException("art profile");for(Part part:profile.parts){if(part.box.length!=6)throw new IllegalArgumentException("art box");for(float value:part.box)if(!Float.isFinite(value))throw new IllegalArgumentException("finite art");}}if(ALL.size()!=Lineages.all().size())throw new IllegalArgumentException("incomplete art");}catch(Exception error){throw new IllegalStateException("Catálogo visual racial inválido",error);}}
  private RacialArt(){}
  public static Profile get(String id){return ALL.get(id);}
  public static Collection<Profile> all(){return Collections.unmodifiableCollection(ALL.values());}
}
