// Stand-in for Minecraft 1.12.2 (not the real class): players, the PvP flag, worlds by dimension and command dispatch.
package net.minecraft.server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
  private final PlayerList players=new PlayerList(); public final Map<String,ICommand> commands=new HashMap<>(); public final Map<Integer,WorldServer> worlds=new HashMap<>(); public boolean pvp=true;
  public boolean func_71219_W(){return pvp;}
  public PlayerList func_184103_al(){return players;}
  public WorldServer func_71218_a(int dimension){return worlds.computeIfAbsent(dimension,d->new WorldServer(this,d));}
  /** Runs "/name args...": unknown names, missing permission and CommandException messages go back to the sender. */
  public void executeCommand(ICommandSender sender,String line){
    String[] words=line.replaceFirst("^/","").trim().split(" +");ICommand command=commands.get(words[0]);
    if(command==null){sender.func_145747_a(new TextComponentString("Unknown command. Try /help for a list of commands"));return;}
    if(!command.func_184882_a(this,sender)){sender.func_145747_a(new TextComponentString("You do not have permission to use this command"));return;}
    // Only CommandException is caught here; Minecraft's command handler also catches other errors
    // and reports them to the sender.
    try{command.func_184881_a(this,sender,Arrays.copyOfRange(words,1,words.length));}catch(CommandException e){sender.func_145747_a(new TextComponentString((e instanceof WrongUsageException?"Usage: ":"")+e.getMessage()));}
  }
}
