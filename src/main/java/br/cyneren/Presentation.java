/*
 * Builds a single presentation event compound and sends it as a Sync packet to every player within
 * 64 blocks in the same dimension.
 */
package br.cyneren;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/** Broadcasts compact lineage presentation events to nearby players. */
public final class Presentation {
  private Presentation(){}
  /**
   * Fake players are skipped. Each call tags the event with a fresh random UUID and the position
   * at emit time. Lineage, power, element, tier and mastery rank are added only when a current
   * race exists, and the "power" phase also triggers the CombatLink visual.
   */
  public static void emit(EntityPlayerMP player,String phase,String previous){if(player instanceof FakePlayer)return;NBTTagCompound event=new NBTTagCompound();event.func_74768_a("presentationVersion",1);event.func_74778_a("phase",phase);event.func_74778_a("event",UUID.randomUUID().toString());event.func_74778_a("owner",player.func_110124_au().toString());event.func_74768_a("dimension",player.field_71093_bK);event.func_74780_a("x",player.field_70165_t);event.func_74780_a("y",player.field_70163_u);event.func_74780_a("z",player.field_70161_v);event.func_74778_a("previous",previous);NBTTagCompound n=State.get(player);Lineages.Race r=Lineages.current(n);if(r!=null){if(phase.equals("power"))CombatLink.visual(player,r.power,RacialMastery.element(r),r.tier,null);event.func_74778_a("lineage",r.id);event.func_74778_a("power",r.power);event.func_74778_a("element",RacialMastery.element(r));event.func_74768_a("tier",r.tier);event.func_74768_a("masteryRank",RacialMastery.rank(n,r.id));}Network.CHANNEL.sendToAllAround(new Network.Sync(event),new NetworkRegistry.TargetPoint(player.field_71093_bK,player.field_70165_t,player.field_70163_u,player.field_70161_v,64));}
}
