// Stand-in for Forge 1.12.2 (not the real class): a loopback channel; each packet is written with toBytes, read into a new instance with fromBytes and handled on the other side.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Nothing leaves the process: packets reach only the integrated client's connection and are
 * dropped silently when no handler is registered for that side and id, or no client is connected.
 */
public class SimpleNetworkWrapper {
  private final String name; private final Map<String,IMessageHandler<IMessage,IMessage>> handlers=new HashMap<>(); private final Map<Class<?>,Integer> ids=new HashMap<>();
  public SimpleNetworkWrapper(String name){this.name=name;}
  @SuppressWarnings("unchecked") public <REQ extends IMessage,REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ,REPLY>> handler,Class<REQ> type,int id,Side side){
    try{handlers.put(side+":"+id,(IMessageHandler<IMessage,IMessage>)handler.getDeclaredConstructor().newInstance());ids.put(type,id);}catch(ReflectiveOperationException e){throw new IllegalStateException(e);}}
  private void deliver(IMessage message,Side side,NetHandlerPlayServer connection){
    IMessageHandler<IMessage,IMessage> handler=handlers.get(side+":"+ids.get(message.getClass()));if(handler==null||connection==null)return;
    ByteBuf buf=Unpooled.buffer();message.toBytes(buf);
    // The reply that onMessage returns is discarded, while Forge sends a non-null reply back to
    // the sender.
    try{IMessage copy=message.getClass().getDeclaredConstructor().newInstance();copy.fromBytes(buf);handler.onMessage(copy,new MessageContext(connection,side));}catch(ReflectiveOperationException e){throw new IllegalStateException(name,e);}}
  private NetHandlerPlayServer client(){return NetworkRegistry.INSTANCE.client;}
  public void sendToServer(IMessage message){deliver(message,Side.SERVER,client());}
  public void sendTo(IMessage message,EntityPlayerMP player){if(client()!=null&&player.field_71135_a==client())deliver(message,Side.CLIENT,client());}
  public void sendToAll(IMessage message){deliver(message,Side.CLIENT,client());}
  public void sendToAllAround(IMessage message,NetworkRegistry.TargetPoint point){NetHandlerPlayServer c=client();if(c==null)return;EntityPlayerMP p=c.field_147369_b;
    double x=p.field_70165_t-point.x,y=p.field_70163_u-point.y,z=p.field_70161_v-point.z;if(p.field_71093_bK==point.dimension&&x*x+y*y+z*z<point.range*point.range)deliver(message,Side.CLIENT,c);}
}
