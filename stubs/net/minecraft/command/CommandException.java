// Stand-in for Minecraft 1.12.2 (not the real class).
package net.minecraft.command;

public class CommandException extends Exception {
  public CommandException(String message,Object... args){super(message);}
}
