// Stand-in for Minecraft 1.12.2 (not the real class): a key binding; each press is reported once.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class KeyBinding {
  public static final List<KeyBinding> REGISTERED=new ArrayList<>();
  private final String description, category; private final int key; private int presses;
  public KeyBinding(String description,int key,String category){this.description=description;this.key=key;this.category=category;}
  public int func_151463_i(){return key;}
  public void press(){presses++;}
  public boolean func_151468_f(){if(presses==0)return false;presses--;return true;}
  public String getDisplayName(){return Keyboard.getKeyName(key);}
}
