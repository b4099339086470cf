// Stand-in for Minecraft 1.12.2 (not the real class): a labelled button.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
  public int field_146127_k, field_146128_h, field_146129_i, field_146120_f, field_146121_g; public String field_146126_j; public boolean field_146124_l=true, field_146125_m=true;
  public GuiButton(int id,int x,int y,int width,int height,String text){field_146127_k=id;field_146128_h=x;field_146129_i=y;field_146120_f=width;field_146121_g=height;field_146126_j=text;}
  /**
   * Draws a flat rectangle and ignores the mouse, whereas Minecraft draws a textured button
   * highlighted on hover.
   */
  public void func_191745_a(Minecraft mc,int mouseX,int mouseY,float partialTicks){if(!field_146125_m)return;func_73734_a(field_146128_h,field_146129_i,field_146128_h+field_146120_f,field_146129_i+field_146121_g,field_146124_l?0xFF6F6F6F:0xFF303030);
    func_73732_a(mc.field_71466_p,field_146126_j,field_146128_h+field_146120_f/2,field_146129_i+(field_146121_g-8)/2,field_146124_l?0xFFE0E0E0:0xFFA0A0A0);}
}
