// Stand-in for Minecraft 1.12.2 (not the real class): a kind of damage and who caused it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
  public final String field_76373_n; private Entity source; private boolean fire, projectile;
  public DamageSource(String type){field_76373_n=type;}
  public DamageSource(String type,Entity source){this(type);this.source=source;}
  /**
   * Drops the direct entity and the magic and armor-bypass flags, which Minecraft sets.
   */
  public static DamageSource func_76354_b(Entity direct,Entity indirect){return new DamageSource("indirectMagic",indirect);}
  public static DamageSource func_76365_a(EntityPlayer player){return new DamageSource("player",player);}
  public Entity func_76346_g(){return source;}
  public DamageSource func_76361_j(){fire=true;return this;}
  public DamageSource func_76349_b(){projectile=true;return this;}
  public boolean func_76347_k(){return fire;}
  public boolean func_76352_a(){return projectile;}
}
