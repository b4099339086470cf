// Stand-in for Minecraft 1.12.2 (not the real class): what a ray hit.
package net.minecraft.util.math;

public class RayTraceResult {
  public enum Type { MISS, BLOCK, ENTITY }
  public Type field_72313_a; public BlockPos blockPos;
  public RayTraceResult(Type type,BlockPos pos){field_72313_a=type;blockPos=pos;}
}
