/*
 * Mod entry point. Pre-initialisation registers the network channel, the Events and
 * AccessoryAccess handlers and then runs the proxy's init; server start registers the accessory
 * command. The proxy is Client on clients and Proxy otherwise.
 */
package br.cyneren;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@Mod(modid="cyneren",name="Exo Origens",version="1.4.1-Encaixe",acceptedMinecraftVersions="[1.12.2]",dependencies="after:exomod")
public class OriginsMod {
  @Mod.Instance("cyneren") public static OriginsMod instance;
  @SidedProxy(clientSide="br.cyneren.Client",serverSide="br.cyneren.Proxy")
  public static Proxy proxy;
  @Mod.EventHandler public void start(FMLServerStartingEvent event){event.registerServerCommand(new AccessoryCommand());}
  @Mod.EventHandler public void pre(FMLPreInitializationEvent event){Network.init();MinecraftForge.EVENT_BUS.register(new Events());MinecraftForge.EVENT_BUS.register(new AccessoryAccess());proxy.init();}
}
