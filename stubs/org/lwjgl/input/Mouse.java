// Stand-in for LWJGL 2.9 (not the real class): the current mouse event, set by the host.
package org.lwjgl.input;

public final class Mouse {
  private static int x, wheel;
  public static void setEvent(int eventX,int dwheel){x=eventX;wheel=dwheel;}
  public static int getEventDWheel(){return wheel;}
  public static int getEventX(){return x;}
}
