// Stand-in for Minecraft 1.12.2 (not the real class): the server end of a player's connection.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
  public final EntityPlayerMP field_147369_b;
  public NetHandlerPlayServer(EntityPlayerMP player){field_147369_b=player;player.field_71135_a=this;}
}
