// Stand-in for Forge 1.12.2 (not the real class): the side a packet arrived on and, on the server, the sender's connection.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
  public final Side side; private final NetHandlerPlayServer handler;
  public MessageContext(NetHandlerPlayServer handler,Side side){this.handler=handler;this.side=side;}
  public NetHandlerPlayServer getServerHandler(){return handler;}
}
