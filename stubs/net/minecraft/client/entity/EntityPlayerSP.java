// Stand-in for Minecraft 1.12.2 (not the real class): the local player on the client.
package net.minecraft.client.entity;

import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
  public EntityPlayerSP(World world,String name){super(world,name);}
}
