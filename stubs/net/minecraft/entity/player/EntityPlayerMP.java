// Stand-in for Minecraft 1.12.2 (not the real class): a player on the server, with its connection and operator level.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
  public NetHandlerPlayServer field_71135_a; public int opLevel;
  public EntityPlayerMP(WorldServer world,String name){super(world,name);}
  public WorldServer func_71121_q(){return (WorldServer)field_70170_p;}
  @Override public boolean func_70003_b(int level,String command){return opLevel>0&&opLevel>=level;}
}
