/*
 * Registers the "origens" command, whose only form is "acessorio <slot name>". It turns the slot
 * name into its index and runs AccessoryAccess.use with the main hand. Tab completion offers the
 * same fixed words.
 */
package br.cyneren;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

/** Player-facing accessory management. */
public final class AccessoryCommand extends CommandBase {
    /**
     * Permission level 0, and a permission check that always passes, let every player run it,
     * operator or not.
     */
    @Override public String func_71517_b(){return "origens";} @Override public String func_71518_a(ICommandSender sender){return "/origens acessorio <anel1|anel2|amuleto|bracadeira|broche|capa> — mão vazia retira; acessório na mão equipa";} @Override public int func_82362_a(){return 0;} @Override public boolean func_184882_a(MinecraftServer server,ICommandSender sender){return true;}
    /**
     * The name's list position is the slot index, so "amuleto" gives 2 and "capa" gives 5,
     * matching AccessoryAccess.type. An unknown name, or any argument count other than two, throws
     * the usage text. A refused move only sends a hint message and does not throw.
     */
    @Override public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)throws CommandException{EntityPlayerMP player=func_71521_c(sender);if(args.length==2&&args[0].equals("acessorio")){int slot=Arrays.asList("anel1","anel2","amuleto","bracadeira","broche","capa").indexOf(args[1]);if(slot<0)throw new WrongUsageException(func_71518_a(sender));boolean moved=AccessoryAccess.use(player,EnumHand.MAIN_HAND,slot);if(!moved)sender.func_145747_a(new TextComponentString("Use o acessório correspondente, ou deixe a mão vazia para retirar um item equipado."));else sender.func_145747_a(new TextComponentString("Acessório atualizado."));}else throw new WrongUsageException(func_71518_a(sender));}
    /**
     * Completes "acessorio" for the first argument and the six slot names for the second. Further
     * arguments get nothing.
     */
    @Override public List<String> func_184883_a(MinecraftServer server,ICommandSender sender,String[] args,BlockPos pos){if(args.length==1)return func_71530_a(args,new String[]{"acessorio"});if(args.length==2)return func_71530_a(args,new String[]{"anel1","anel2","amuleto","bracadeira","broche","capa"});return Collections.emptyList();}
}
