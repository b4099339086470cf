// Stand-in for Minecraft 1.12.2 (not the real class): rectangles and strings drawn onto the client's canvas.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class Gui {
  /** Every string drawn since the last frame began, in order. */
  public static final List<String> TEXT=new ArrayList<>();
  public static void func_73734_a(int left,int top,int right,int bottom,int color){Graphics2D g=Minecraft.func_71410_x().canvas.createGraphics();g.setColor(new Color(color,true));g.fillRect(Math.min(left,right),Math.min(top,bottom),Math.abs(right-left),Math.abs(bottom-top));g.dispose();}
  public void func_73731_b(FontRenderer font,String text,int x,int y,int color){font.func_175063_a(text,x,y,color);}
  public void func_73732_a(FontRenderer font,String text,int x,int y,int color){font.func_175063_a(text,x-font.func_78256_a(text)/2,y,color);}
}
