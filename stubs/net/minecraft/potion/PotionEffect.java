// Stand-in for Minecraft 1.12.2 (not the real class): a potion, its duration in ticks and amplifier.
package net.minecraft.potion;

public class PotionEffect {
  private final Potion potion; int duration; final int amplifier; final boolean ambient, particles;
  public PotionEffect(Potion potion,int duration,int amplifier){this(potion,duration,amplifier,false,true);}
  public PotionEffect(Potion potion,int duration,int amplifier,boolean ambient,boolean particles){this.potion=potion;this.duration=duration;this.amplifier=amplifier;this.ambient=ambient;this.particles=particles;}
  public Potion func_188419_a(){return potion;}
  public int func_76458_c(){return amplifier;}
  public int func_76459_b(){return duration;}
  public boolean func_82720_e(){return ambient;}
  public boolean func_188418_e(){return particles;}
  /** Counts one tick down; false once it has run out. */
  public boolean func_76455_a(){return --duration>0;}
}
