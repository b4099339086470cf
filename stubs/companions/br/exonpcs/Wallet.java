// Stand-in for the companion mod exonpcs (not the real mod): a player's wallet (completed missions, bronze coins), kept in the player's data.
package br.exonpcs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class Wallet {
  public static NBTTagCompound get(EntityPlayer player){NBTTagCompound data=player.getEntityData();if(!data.func_74764_b("exonpcsWallet"))data.func_74782_a("exonpcsWallet",new NBTTagCompound());return data.func_74775_l("exonpcsWallet");}
}
