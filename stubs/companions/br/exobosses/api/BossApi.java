// Stand-in for the companion mod exobosses (not the real mod): how many Ascendant bosses of each element a player defeated, kept in the player's data.
package br.exobosses.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class BossApi {
  public static final int VERSION=1;
  public static NBTTagCompound player(EntityPlayer player){NBTTagCompound out=new NBTTagCompound();out.func_74768_a("apiVersion",VERSION);out.func_74782_a("counts",player.getEntityData().func_74775_l("exobossesCounts").func_74737_b());return out;}
}
