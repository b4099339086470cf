// Stand-in for Minecraft 1.12.2 (not the real class): time, day and sky, game rules, entities, and the solid blocks a test places.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public abstract class World {
  public final boolean field_72995_K; public final Random field_73012_v=new Random(); public final int dimension;
  public final List<Entity> field_72996_f=new ArrayList<>(); public final Set<BlockPos> solid=new HashSet<>(); public final List<String> sounds=new ArrayList<>();
  private final GameRules rules=new GameRules(); private long total, time;
  protected World(boolean remote,int dimension){field_72995_K=remote;this.dimension=dimension;}
  public long func_82737_E(){return total;}
  public void func_72877_b(long time){this.time=time;}
  /** Advances total and day time by one tick. */
  public void tick(){total++;time++;}
  /**
   * Day is the first 12000 ticks of each 24000 here; Minecraft judges it by sky light.
   */
  public boolean func_72935_r(){return time%24000L<12000L;}
  public boolean func_175678_i(BlockPos pos){for(BlockPos b:solid)if(b.func_177958_n()==pos.func_177958_n()&&b.func_177952_p()==pos.func_177952_p()&&b.func_177956_o()>pos.func_177956_o())return false;return true;}
  public GameRules func_82736_K(){return rules;}
  public boolean func_72838_d(Entity e){e.field_70170_p=this;e.field_71093_bK=dimension;return field_72996_f.add(e);}
  public void func_72900_e(Entity e){field_72996_f.remove(e);}
  @SuppressWarnings("unchecked") public <T extends Entity> List<T> func_72872_a(Class<? extends T> type,AxisAlignedBB box){List<T> out=new ArrayList<>();for(Entity e:field_72996_f)if(type.isInstance(e)&&e.func_174813_aQ().func_72326_a(box))out.add((T)e);return out;}
  public void func_184148_a(EntityPlayer player,double x,double y,double z,SoundEvent sound,SoundCategory category,float volume,float pitch){sounds.add(sound.toString());}
  /** Steps along the segment; the first solid block crossed is the hit, null when none is. */
  public RayTraceResult func_147447_a(Vec3d from,Vec3d to,boolean liquids,boolean ignoreNoBox,boolean lastUncollidable){
    // Ignores the three flags and samples at least 20 points per block instead of visiting every
    // block crossed, as Minecraft does, so a ray clipping a corner can miss it.
    Vec3d d=to.func_72441_c(-from.field_72450_a,-from.field_72448_b,-from.field_72449_c);int steps=(int)Math.ceil(Math.sqrt(d.func_189985_c())*20)+1;
    for(int i=0;i<=steps;i++){double f=(double)i/steps;BlockPos p=new BlockPos(from.field_72450_a+d.field_72450_a*f,from.field_72448_b+d.field_72448_b*f,from.field_72449_c+d.field_72449_c*f);if(solid.contains(p))return new RayTraceResult(RayTraceResult.Type.BLOCK,p);}
    return null;}
}
