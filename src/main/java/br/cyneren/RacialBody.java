/*
 * Pure functions that turn a race into health, armor and speed bonuses, zero for null. For
 * example, a human tier 3 gets 7.2 health, and a mechanical tier 2 gets 3.2 health, 1.3 armor and
 * −0.02 speed.
 */
package br.cyneren;

/** Body bonuses by lineage; values scale with lineage tier. */
public final class RacialBody {
  private RacialBody(){}
  public static double health(Lineages.Race race){return race==null?0:race.root.equals("human")?2.4*race.tier:race.root.equals("light")||race.root.equals("mechanical")?1.6*race.tier:race.root.equals("arcane")?1.0*race.tier:0;}
  public static double armor(Lineages.Race race){return race==null?0:(race.has("dark")?Math.max(0,race.tier-1):0)+(race.root.equals("mechanical")?.65*race.tier:0);}
  public static double speed(Lineages.Race race){return race==null?0:(race.utility.equals("travel")?.02*race.tier:0)-(race.root.equals("mechanical")?.01*race.tier:0);}
}
