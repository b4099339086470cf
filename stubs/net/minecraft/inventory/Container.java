// Stand-in for Minecraft 1.12.2 (not the real class): an open inventory view; counts how often it was sent to the client.
package net.minecraft.inventory;

public class Container {
  public int sent;
  public void func_75142_b(){sent++;}
}
