// Stand-in for the companion mod exonpcs (not the real mod): its channel; action -100 asks the server for the NPC menu.
package br.exonpcs;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class Network {
  public static final SimpleNetworkWrapper CHANNEL=NetworkRegistry.INSTANCE.newSimpleChannel("exonpcs");
  static{CHANNEL.registerMessage(Handler.class,Action.class,0,Side.SERVER);}
  public static class Action implements IMessage {
    int code; UUID target=new UUID(0,0);
    public Action(){}
    public Action(int code,UUID target){this.code=code;this.target=target;}
    public void fromBytes(ByteBuf b){code=b.readInt();target=new UUID(b.readLong(),b.readLong());}
    public void toBytes(ByteBuf b){b.writeInt(code);b.writeLong(target.getMostSignificantBits());b.writeLong(target.getLeastSignificantBits());}
  }
  public static class Handler implements IMessageHandler<Action,IMessage> {
    public IMessage onMessage(Action action,MessageContext context){if(action.code==-100)context.getServerHandler().field_147369_b.func_145747_a(new TextComponentString("Menu de NPCs aberto."));return null;}
  }
}
