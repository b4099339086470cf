// Stand-in for LWJGL 2.9 (not the real class): key codes of the letter keys by name.
package org.lwjgl.input;

public final class Keyboard {
  public static final int KEY_Y=21, KEY_O=24;
  private static final String[] ROWS={"QWERTYUIOP","ASDFGHJKL","ZXCVBNM"}; private static final int[] START={16,30,44};
  public static int getKeyIndex(String name){for(int r=0;r<3;r++){int i=ROWS[r].indexOf(name.toUpperCase());if(name.length()==1&&i>=0)return START[r]+i;}return 0;}
  public static String getKeyName(int key){for(int r=0;r<3;r++)if(key>=START[r]&&key<START[r]+ROWS[r].length())return String.valueOf(ROWS[r].charAt(key-START[r]));return "NONE";}
}
