/*
 * Reads and awards per-lineage mastery stored under racialMastery, maps a race to its element and
 * title, and decides ascension from parent mastery plus missions, boss kills or a title.
 */
package br.cyneren;

import net.minecraft.nbt.NBTTagCompound;

/** Bounded lineage mastery, element identity and ascension rules. */
public final class RacialMastery {
  private RacialMastery(){}
  /**
   * Clamped to 0–1,000,000, and a missing entry reads as 0.
   */
  public static int get(NBTTagCompound data,String id){return Math.max(0,Math.min(1000000,data.func_74775_l("racialMastery").func_74762_e(id)));}
  /**
   * Thresholds: 30 for rank 1, 90 for rank 2, 180 for rank 3.
   */
  public static int rank(NBTTagCompound data,String id){int value=get(data,id);return value>=180?3:value>=90?2:value>=30?1:0;}
  /**
   * Only the current, known lineage gains mastery. The sum is done in long and capped, so a large
   * award cannot overflow, and the dirty flag is set.
   */
  public static void award(NBTTagCompound data,int amount){String id=State.lineage(data);if(Lineages.get(id)==null||amount<=0)return;NBTTagCompound all=data.func_74775_l("racialMastery");all.func_74768_a(id,(int)Math.min(1000000L,get(data,id)+(long)amount));data.func_74782_a("racialMastery",all);data.func_74757_a("dirty",true);}
  /**
   * Returns the weakest parent's mastery, or 0 for a race with no parents.
   */
  public static int parentScore(NBTTagCompound data,Lineages.Race race){int score=Integer.MAX_VALUE;for(String parent:race.parents)score=Math.min(score,get(data,parent));return score==Integer.MAX_VALUE?0:score;}
  public static String element(Lineages.Race race){if(race.realm!=null&&!race.realm.isEmpty())return race.realm;switch(race.power){case"foxfire":return"fogo";case"skybound":return"vento";case"feral":return"vigor";case"purify":return"luz";case"veil":return"trevas";case"stone_skin":return"terra";case"bloom":return"natureza";case"tide":return"agua";case"flare":return"fogo";case"gale":return"vento";case"insight":case"eclipse":return"arcano";default:return"vigor";}}
  public static String title(Lineages.Race race){return race.has("dark")?"profanador_do_divino":race.has("light")?"exorcista":"quebrador_de_coroas";}
  /**
   * Roots never ascend. Otherwise every parent needs mastery of at least tier*8 (tier 3: 24), plus
   * any one of: tier*3 missions (9), max(1, tier−2) boss kills of the race's element (1), or the
   * title flag.
   */
  public static boolean ascension(NBTTagCompound data,Lineages.Race race){if(race.parents.length==0||parentScore(data,race)<race.tier*8)return false;NBTTagCompound a=data.func_74775_l("ascension");return a.func_74762_e("missions")>=race.tier*3||a.func_74775_l("bossCounts").func_74762_e(element(race))>=Math.max(1,race.tier-2)||a.func_74775_l("titles").func_74767_n(title(race));}
  /**
   * The text uses the same thresholds as ascension, so the two must change together.
   */
  public static String path(Lineages.Race race){return"OU maestria "+race.tier*8+" em cada ancestral + "+race.tier*3+" missões, "+Math.max(1,race.tier-2)+" Ascendente(s) de "+element(race)+" ou título "+title(race);}
}
