// Stand-in for Minecraft 1.12.2 (not the real class): texture units and the lightmap coordinates.
package net.minecraft.client.renderer;

public class OpenGlHelper {
  public static final int field_77478_a=0x84C0, field_77476_b=0x84C1, field_176096_r=0x84C2; public static float lastBrightnessX, lastBrightnessY;
  public static void func_77475_a(int unit,float x,float y){if(unit==field_77476_b){lastBrightnessX=x;lastBrightnessY=y;}}
}
