// Stand-in for Minecraft 1.12.2 (not the real class): an immutable vector.
package net.minecraft.util.math;

public class Vec3d {
  public final double field_72450_a, field_72448_b, field_72449_c;
  public Vec3d(double x,double y,double z){field_72450_a=x;field_72448_b=y;field_72449_c=z;}
  public double func_189985_c(){return field_72450_a*field_72450_a+field_72448_b*field_72448_b+field_72449_c*field_72449_c;}
  public Vec3d func_72432_b(){double l=Math.sqrt(func_189985_c());return l<1.0E-4D?new Vec3d(0,0,0):new Vec3d(field_72450_a/l,field_72448_b/l,field_72449_c/l);}
  public double func_72430_b(Vec3d v){return field_72450_a*v.field_72450_a+field_72448_b*v.field_72448_b+field_72449_c*v.field_72449_c;}
  public Vec3d func_72441_c(double x,double y,double z){return new Vec3d(field_72450_a+x,field_72448_b+y,field_72449_c+z);}
}
