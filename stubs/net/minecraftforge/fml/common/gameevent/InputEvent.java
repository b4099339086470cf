// Stand-in for Forge 1.12.2 (not the real class): keyboard input.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event { public static class KeyInputEvent extends InputEvent {} }
