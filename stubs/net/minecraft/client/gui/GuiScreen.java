// Stand-in for Minecraft 1.12.2 (not the real class): a screen with buttons; clicks reach actionPerformed for enabled buttons.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public abstract class GuiScreen extends Gui {
  protected List<GuiButton> field_146292_n=new ArrayList<>(); public int field_146294_l, field_146295_m; public Minecraft field_146297_k; protected FontRenderer field_146289_q;
  public void func_146280_a(Minecraft mc,int width,int height){field_146297_k=mc;field_146289_q=mc.field_71466_p;field_146294_l=width;field_146295_m=height;field_146292_n.clear();func_73866_w_();}
  public void func_73866_w_(){}
  protected void func_146284_a(GuiButton button) throws IOException{}
  public void func_73863_a(int mouseX,int mouseY,float partialTicks){for(GuiButton button:new ArrayList<>(field_146292_n))button.func_191745_a(field_146297_k,mouseX,mouseY,partialTicks);}
  public void func_146274_d() throws IOException{}
  public void func_146281_b(){}
  public boolean func_73868_f(){return true;}
  public void func_146276_q_(){func_73734_a(0,0,field_146294_l,field_146295_m,0xC0101010);}
  public List<GuiButton> buttons(){return field_146292_n;}
  /** Clicks the visible, enabled button with this id, as a mouse click on it would; false when there is none. */
  public boolean click(int id) throws IOException{for(GuiButton button:new ArrayList<>(field_146292_n))if(button.field_146127_k==id&&button.field_146124_l&&button.field_146125_m){func_146284_a(button);return true;}return false;}
}
