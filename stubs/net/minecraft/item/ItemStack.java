// Stand-in for Minecraft 1.12.2 (not the real class): an item, a count and a tag, written to NBT and read back through the registry.
package net.minecraft.item;

import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
  public static final ItemStack field_190927_a=new ItemStack((Item)null);
  private final Item item; private int count; private int damage; private NBTTagCompound tag;
  public ItemStack(Item item){this(item,1);}
  public ItemStack(Item item,int count){this.item=item==null?Items.field_190931_a:item;this.count=item==null?0:count;}
  /**
   * Negative Damage is kept here; Minecraft clamps it to zero.
   */
  public ItemStack(NBTTagCompound nbt){Item found=Item.byName(nbt.func_74779_i("id"));item=found==null?Items.field_190931_a:found;count=nbt.func_74771_c("Count");damage=nbt.func_74765_d("Damage");tag=nbt.func_74764_b("tag")?nbt.func_74775_l("tag"):null;}
  public boolean func_190926_b(){return this==field_190927_a||item==Items.field_190931_a||count<=0;}
  public int func_190916_E(){return func_190926_b()?0:count;}
  public void func_190920_e(int count){this.count=count;}
  public Item func_77973_b(){return func_190926_b()?Items.field_190931_a:item;}
  public NBTTagCompound func_77955_b(NBTTagCompound nbt){nbt.func_74778_a("id",func_190926_b()?"minecraft:air":String.valueOf(item.getRegistryName()));nbt.func_74774_a("Count",(byte)func_190916_E());nbt.func_74777_a("Damage",(short)damage);if(tag!=null)nbt.func_74782_a("tag",tag);return nbt;}
  public void func_77982_d(NBTTagCompound tag){this.tag=tag;}
  public boolean func_77942_o(){return tag!=null;}
  public NBTTagCompound func_77978_p(){return tag;}
  /**
   * Ignores a display Name tag here; Minecraft returns that custom name when it is set.
   */
  public String func_82833_r(){return item.func_77653_i(this);}
  @Override public String toString(){return func_190916_E()+"x"+func_77973_b()+(tag==null?"":tag.toString());}
}
