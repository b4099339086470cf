// Stand-in for Minecraft 1.12.2 (not the real class).
package net.minecraft.command;

public class WrongUsageException extends SyntaxErrorException {
  public WrongUsageException(String message,Object... args){super(message,args);}
}
