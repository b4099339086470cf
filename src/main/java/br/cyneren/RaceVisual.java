/*
 * Player render layer for lineage ornaments. The local player's data comes from Client.data, while
 * other players are looked up in Client.visuals by UUID string; invisible players, spectators and
 * players with no data or no current lineage are skipped, and otherwise BeastRender draws the race
 * by id.
 */
package br.cyneren;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.nbt.NBTTagCompound;

public final class RaceVisual implements LayerRenderer<AbstractClientPlayer> {
  private final RenderPlayer renderer;
  public RaceVisual(RenderPlayer renderer){this.renderer=renderer;}
  public void func_177141_a(AbstractClientPlayer player,float limbSwing,float amount,float partialTicks,float age,float yaw,float pitch,float scale){
    if(player.func_82150_aj()||player.func_175149_v())return;
    // Other players only render after a visual broadcast has stored their public data under their
    // UUID.
    NBTTagCompound data=Minecraft.func_71410_x().field_71439_g==player?Client.data:Client.visuals.get(player.func_110124_au().toString());
    if(data==null)return;
    Lineages.Race race=Lineages.current(data);
    if(race!=null)BeastRender.render(player,renderer.func_177087_b(),race.id,age,amount,scale);
  }
  public boolean func_177142_b(){return false;}
  private static class Parts{final ModelRenderer head,body,left,right;Parts(ModelBiped model){head=new ModelRenderer(model,0,0);body=new ModelRenderer(model,0,0);left=new ModelRenderer(model,0,0);right=new ModelRenderer(model,0,0);}}
}
