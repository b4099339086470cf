/*
 * Default proxy: init and receive do nothing, and playerData reads State directly.
 */
package br.cyneren;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class Proxy { public void init(){} public void receive(NBTTagCompound n){} public NBTTagCompound playerData(EntityPlayer player){return State.get(player);} }
