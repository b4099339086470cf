// Stand-in for the companion mod exomod (not the real mod): each player's Exo data.
package br.exomod.events;

import java.util.Map;
import java.util.WeakHashMap;

import br.exomod.data.ExoData;
import net.minecraft.entity.player.EntityPlayerMP;

public class ExoEvents {
  private static final Map<EntityPlayerMP,ExoData> DATA=new WeakHashMap<>();
  public static ExoData get(EntityPlayerMP player){return DATA.computeIfAbsent(player,p->new ExoData());}
}
