// Stand-in for Forge 1.12.2 (not the real class): a server player with no client behind it.
package net.minecraftforge.common.util;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

public class FakePlayer extends EntityPlayerMP {
  public FakePlayer(WorldServer world,String name){super(world,name);}
}
