// Stand-in for Minecraft 1.12.2 (not the real class): fixed 6 px characters; § codes take no room; text is drawn as blocks.
package net.minecraft.client.gui;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class FontRenderer {
  private static String plain(String text){return text.replaceAll("§.","");}
  public int func_78256_a(String text){return text==null?0:plain(text).length()*6;}
  /** Splits on newlines, then wraps at spaces (or mid-word) so no line is wider than width. */
  public List<String> func_78271_c(String text,int width){List<String> out=new ArrayList<>();int max=Math.max(1,width/6);
    for(String line:text.split("\n",-1)){while(func_78256_a(line)>width){int cut=0,room=0;for(int i=0;i<line.length()&&room<max;i++){if(line.charAt(i)=='§'){i++;continue;}room++;cut=i+1;}int space=line.lastIndexOf(' ',cut);if(space>0)cut=space;out.add(line.substring(0,cut));line=line.substring(cut).trim();}out.add(line);}
    return out;}
  public int func_175063_a(String text,float x,float y,int color){Gui.TEXT.add(plain(text));Graphics2D g=Minecraft.func_71410_x().canvas.createGraphics();g.setColor(new java.awt.Color(color,true));int cx=(int)x;
    for(char c:plain(text).toCharArray()){if(c!=' ')g.fillRect(cx,(int)y+1,5,7);cx+=6;}g.dispose();return cx;}
}
