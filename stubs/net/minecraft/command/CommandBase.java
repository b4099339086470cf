// Stand-in for Minecraft 1.12.2 (not the real class): permission level 4 unless overridden, and the helpers the mod calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand {
  public int func_82362_a(){return 4;}
  public boolean func_184882_a(MinecraftServer server,ICommandSender sender){return sender.func_70003_b(func_82362_a(),func_71517_b());}
  /**
   * Minecraft throws this with a translation key, not English text.
   */
  public static EntityPlayerMP func_71521_c(ICommandSender sender) throws CommandException{if(sender instanceof EntityPlayerMP)return (EntityPlayerMP)sender;throw new PlayerNotFoundException("You must specify which player you wish to perform this action on.");}
  public static List<String> func_71530_a(String[] args,String... candidates){String last=args[args.length-1].toLowerCase();List<String> out=new ArrayList<>();for(String c:candidates)if(c.toLowerCase().startsWith(last))out.add(c);return out;}
}
