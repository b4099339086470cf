package br.cyneren;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;

/** The menu's frame and flat buttons, in Menu's palette. */
public final class JourneyUi {
  private JourneyUi(){}
  /**
   * An active button (the selected tab or row) gets the accent border and text; a disabled one is
   * drawn dimmed.
   */
  public static final class Button extends GuiButton {
    private final boolean active;
    public Button(int id,int x,int y,int width,int height,String text,boolean active){super(id,x,y,width,height,text);this.active=active;}
    @Override public void func_191745_a(Minecraft mc,int mouseX,int mouseY,float partialTicks){if(!field_146125_m)return;int x=field_146128_h,y=field_146129_i,w=field_146120_f,h=field_146121_g;func_73734_a(x,y,x+w,y+h,active?0xFFBDA879:field_146124_l?0xFF91A1B3:0xFF2A3448);func_73734_a(x+1,y+1,x+w-1,y+h-1,0xFF121D30);func_73732_a(mc.field_71466_p,field_146126_j,x+w/2,y+(h-8)/2,!field_146124_l?0xFF5B6675:active?0xFFBDA879:0xFFE7ECF2);}
  }
  /**
   * Panel with an accent border, the title in the header and a rule under it.
   */
  public static void frame(FontRenderer font,int x,int y,int width,int height,String title){Gui.func_73734_a(x,y,x+width,y+height,0xFFBDA879);Gui.func_73734_a(x+1,y+1,x+width-1,y+height-1,0xFF121D30);Gui.func_73734_a(x+10,y+34,x+width-10,y+35,0xFF91A1B3);font.func_175063_a(title,x+12,y+14,0xFFE7ECF2);}
}
