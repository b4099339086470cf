/*
 * Defines one item class shared by every piece of gear and registers the instances, which differ
 * only in registry name and display base. The shown name, tooltip and on-craft handling are all
 * handed to Roll and Gear, which read the stack's tag, so what a player sees follows the data the
 * stack carries. The Item registry handler fills Gear's static fields before registering them, and
 * the client-only handler then binds each to its inventory model, relying on those fields already
 * being set.
 */
package br.cyneren;

import java.util.List;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/** The six accessories and the sword: one per stack, named by Roll and described by Gear. */
@Mod.EventBusSubscriber(modid="cyneren")
public final class GearItem extends Item {
  /**
   * Display base handed to Roll.name, such as "Anel" for the ring.
   */
  private final String base;
  /**
   * Names live in the cyneren domain; the stack limit of 1 is what the item tests check for each
   * registered item.
   */
  public GearItem(String name,String base){this.base=base;setRegistryName("cyneren",name);func_77655_b("cyneren."+name);func_77625_d(1);func_77637_a(CreativeTabs.field_78037_j);}
  @Override public String func_77653_i(ItemStack stack){return Roll.name(base,Gear.tag(stack));}
  @Override public void func_77624_a(ItemStack stack,World world,List<String> tooltip,ITooltipFlag flag){Gear.tooltip(stack,tooltip);}
  /**
   * This is where a stack gets rolled: the tests show its rolled flag is set by this call.
   */
  @Override public void func_77622_d(ItemStack stack,World world,EntityPlayer player){Gear.crafted(stack,world,player);}
  /**
   * Registry names and Gear fields follow AccessoryAccess.type: anel, amuleto, bracadeira, broche,
   * capa, then the sword.
   */
  @SubscribeEvent public static void register(RegistryEvent.Register<Item> event){Gear.RING=new GearItem("anel","Anel");Gear.AMULET=new GearItem("amuleto","Amuleto");Gear.BRACELET=new GearItem("bracadeira","Bracadeira");Gear.BROOCH=new GearItem("broche","Broche");Gear.CAPE=new GearItem("capa","Capa");Gear.SWORD=new GearItem("espada","Espada");
    // Runs only after all six fields are assigned, so Gear.items() already holds the new
    // instances.
    event.getRegistry().registerAll(Gear.items());}
  /** Client only: each item uses models/item/<name>.json. */
  @Mod.EventBusSubscriber(value=Side.CLIENT,modid="cyneren")
  public static final class Models {
    /**
     * Metadata 0 maps to the registry name with the inventory variant, such as
     * cyneren:capa#inventory.
     */
    @SubscribeEvent public static void register(ModelRegistryEvent event){for(Item item:Gear.items())ModelLoader.setCustomModelResourceLocation(item,0,new ModelResourceLocation(item.getRegistryName(),"inventory"));}
  }
}
