// Stand-in for Forge 1.12.2 (not the real enum): creates channels and knows the one connection that has the integrated client behind it.
package net.minecraftforge.fml.common.network;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
  INSTANCE;
  /** The server end of the integrated client's connection; null while no client is connected. */
  public NetHandlerPlayServer client;
  public SimpleNetworkWrapper newSimpleChannel(String name){return new SimpleNetworkWrapper(name);}
  public static class TargetPoint {
    public final int dimension; public final double x, y, z, range;
    public TargetPoint(int dimension,double x,double y,double z,double range){this.dimension=dimension;this.x=x;this.y=y;this.z=z;this.range=range;}
  }
}
