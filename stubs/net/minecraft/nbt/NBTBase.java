// Stand-in for Minecraft 1.12.2's NBTBase (not the real class): typed tags written to bytes and read back.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
  public abstract byte func_74732_a();
  public abstract NBTBase func_74737_b();
  abstract void write(DataOutput out) throws IOException;
  abstract void read(DataInput in) throws IOException;
  static NBTBase create(byte id){switch(id){case 8:return new NBTTagString("");case 9:return new NBTTagList();case 10:return new NBTTagCompound();default:return new NBTNumber(id,0);}}
  /** Writes a root compound; null is the single byte 0. */
  public static void writeRoot(NBTTagCompound tag,DataOutput out) throws IOException{if(tag==null){out.writeByte(0);return;}out.writeByte(10);tag.write(out);}
  public static NBTTagCompound readRoot(DataInput in) throws IOException{if(in.readByte()==0)return null;NBTTagCompound tag=new NBTTagCompound();tag.read(in);return tag;}
}
