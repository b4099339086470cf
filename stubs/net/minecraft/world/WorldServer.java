// Stand-in for Minecraft 1.12.2 (not the real class): the server's world; scheduled tasks run on the caller's thread, in order.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.storage.loot.LootTableManager;

public class WorldServer extends World {
  private final MinecraftServer server; private final LootTableManager loot=new LootTableManager(); public final List<String> particles=new ArrayList<>();
  public WorldServer(MinecraftServer server,int dimension){super(false,dimension);this.server=server;}
  public MinecraftServer func_73046_m(){return server;}
  public Object func_152344_a(Runnable task){task.run();return null;}
  public LootTableManager func_184146_ak(){return loot;}
  public void func_175739_a(EnumParticleTypes type,double x,double y,double z,int count,double dx,double dy,double dz,double speed,int... args){particles.add(type+"x"+count);}
}
