// Stand-in for the companion mod exomod (not the real mod): the journey screen; its back button returns to the screen that opened it.
package br.exomod.client;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiJourneyHub extends GuiScreen {
  public final GuiScreen parent;
  public GuiJourneyHub(GuiScreen parent){this.parent=parent;}
  @Override public void func_73866_w_(){field_146292_n.add(new GuiButton(0,10,30,80,20,"Voltar"));}
  @Override protected void func_146284_a(GuiButton button){field_146297_k.func_147108_a(parent);}
  @Override public void func_73863_a(int mouseX,int mouseY,float partialTicks){func_73731_b(field_146289_q,"JORNADA",10,10,0xFFFFFFFF);super.func_73863_a(mouseX,mouseY,partialTicks);}
}
