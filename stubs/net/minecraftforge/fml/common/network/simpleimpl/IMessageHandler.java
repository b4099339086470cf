// Stand-in for Forge 1.12.2 (not the real interface): handles a received packet.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage,REPLY extends IMessage> { REPLY onMessage(REQ message,MessageContext context); }
