// Stand-in for Minecraft 1.12.2 (not the real class): the client: player, world, open screen, textures and the image the screen is drawn on.
package net.minecraft.client;

import java.awt.image.BufferedImage;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
  private static final Minecraft INSTANCE=new Minecraft();
  public EntityPlayerSP field_71439_g; public WorldClient field_71441_e; public GuiScreen field_71462_r; public int field_71443_c=854, field_71440_d=480;
  public final FontRenderer field_71466_p=new FontRenderer(); private final TextureManager textures=new TextureManager();
  /** The display; Gui draws onto it. */
  public final BufferedImage canvas=new BufferedImage(field_71443_c,field_71440_d,BufferedImage.TYPE_INT_ARGB);
  public static Minecraft func_71410_x(){return INSTANCE;}
  public void func_147108_a(GuiScreen screen){if(field_71462_r!=null)field_71462_r.func_146281_b();field_71462_r=screen;if(screen!=null)screen.func_146280_a(this,field_71443_c,field_71440_d);}
  public Object func_152344_a(Runnable task){task.run();return null;}
  public TextureManager func_110434_K(){return textures;}
}
