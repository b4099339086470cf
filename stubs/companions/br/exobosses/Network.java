// Stand-in for the companion mod exobosses (not the real mod): asks for the boss menu, which opens on the client.
package br.exobosses;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class Network {
  public static class BossMenu extends GuiScreen {
    @Override public void func_73863_a(int mouseX,int mouseY,float partialTicks){func_73731_b(field_146289_q,"ASCENDENTES",10,10,0xFFFFFFFF);super.func_73863_a(mouseX,mouseY,partialTicks);}
  }
  public static void requestMenu(){Minecraft.func_71410_x().func_147108_a(new BossMenu());}
}
