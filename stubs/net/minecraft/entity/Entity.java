// Stand-in for Minecraft 1.12.2 (not the real class): position, motion, flags, dimension and Forge's persistent data.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public abstract class Entity implements ICommandSender {
  public World field_70170_p; public double field_70165_t, field_70163_u, field_70161_v, field_70159_w, field_70181_x, field_70179_y; public float field_70177_z, field_70125_A;
  /**
   * field_70122_E starts true in this stub; Minecraft's starts false.
   */
  public boolean field_70122_E=true, field_70123_F, field_70128_L, field_70133_I, field_70171_ac; public float field_70130_N=0.6F, field_70131_O=1.8F, field_70143_R;
  public int field_70173_aa, field_71093_bK; public Entity field_184239_as; public String team;
  protected UUID field_96093_i=UUID.randomUUID(); private NBTTagCompound data; private boolean sneaking, invisible; private int air=300, fire;
  public Entity(World world){field_70170_p=world;if(world!=null)field_71093_bK=world.dimension;}
  public void func_70107_b(double x,double y,double z){field_70165_t=x;field_70163_u=y;field_70161_v=z;}
  public UUID func_110124_au(){return field_96093_i;}
  public void func_184221_a(UUID id){field_96093_i=id;}
  public boolean func_70089_S(){return !field_70128_L;}
  public boolean func_82150_aj(){return invisible;}
  public void func_82142_c(boolean invisible){this.invisible=invisible;}
  public boolean func_70093_af(){return sneaking;}
  public void func_70095_a(boolean sneaking){this.sneaking=sneaking;}
  public double func_70068_e(Entity e){double x=field_70165_t-e.field_70165_t,y=field_70163_u-e.field_70163_u,z=field_70161_v-e.field_70161_v;return x*x+y*y+z*z;}
  public AxisAlignedBB func_174813_aQ(){double w=field_70130_N/2;return new AxisAlignedBB(field_70165_t-w,field_70163_u,field_70161_v-w,field_70165_t+w,field_70163_u+field_70131_O,field_70161_v+w);}
  public boolean func_184191_r(Entity e){return team!=null&&team.equals(e.team);}
  public MinecraftServer func_184102_h(){return field_70170_p instanceof WorldServer?((WorldServer)field_70170_p).func_73046_m():null;}
  public boolean func_70090_H(){return field_70171_ac;}
  public int func_70086_ai(){return air;}
  public void func_70050_g(int air){this.air=air;}
  public void func_70015_d(int seconds){fire=Math.max(fire,seconds*20);}
  public boolean func_70027_ad(){return fire>0;}
  public void func_70066_B(){fire=0;}
  public BlockPos func_180425_c(){return new BlockPos(field_70165_t,field_70163_u+0.5,field_70161_v);}
  public boolean func_184218_aH(){return field_184239_as!=null;}
  public boolean func_184222_aU(){return true;}
  public Vec3d func_174791_d(){return new Vec3d(field_70165_t,field_70163_u,field_70161_v);}
  public Vec3d func_70040_Z(){double yaw=Math.toRadians(field_70177_z),pitch=Math.toRadians(field_70125_A);return new Vec3d(-Math.sin(yaw)*Math.cos(pitch),-Math.sin(pitch),Math.cos(yaw)*Math.cos(pitch));}
  /**
   * Ignores partialTicks; Minecraft interpolates from the last tick's position unless it is 1.
   */
  public Vec3d func_174824_e(float partialTicks){return new Vec3d(field_70165_t,field_70163_u+field_70131_O*0.85F,field_70161_v);}
  public NBTTagCompound getEntityData(){if(data==null)data=new NBTTagCompound();return data;}
  /** One world tick of the entity's own state. */
  public void func_70071_h_(){field_70173_aa++;if(fire>0)fire--;}
  /**
   * Gives the class's simple name, where Minecraft gives the custom name or the translated entity
   * name.
   */
  public String func_70005_c_(){return getClass().getSimpleName();}
  public void func_145747_a(ITextComponent text){}
  public boolean func_70003_b(int level,String command){return false;}
}
