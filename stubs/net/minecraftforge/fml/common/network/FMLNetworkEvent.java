// Stand-in for Forge 1.12.2 (not the real class): connection events.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLNetworkEvent<T> extends Event { public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent<Object> {} }
