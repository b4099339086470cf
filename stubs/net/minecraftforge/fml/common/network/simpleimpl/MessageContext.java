// Stand-in for Forge 1.12.2 (not the real class): on the server, the sender's connection.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
  private final NetHandlerPlayServer handler;
  public MessageContext(NetHandlerPlayServer handler,Side side){this.handler=handler;}
  public NetHandlerPlayServer getServerHandler(){return handler;}
}
