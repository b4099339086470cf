// Stand-in for the companion mod exomod (not the real mod): the Exo menu screen.
package br.exomod.client;

import net.minecraft.client.gui.GuiScreen;

public class GuiExoMenu extends GuiScreen {
  @Override public void func_73863_a(int mouseX,int mouseY,float partialTicks){func_73731_b(field_146289_q,"EXO",10,10,0xFFFFFFFF);super.func_73863_a(mouseX,mouseY,partialTicks);}
}
