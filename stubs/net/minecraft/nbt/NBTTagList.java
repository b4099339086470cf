// Stand-in for Minecraft 1.12.2's NBTTagList (not the real class): the first element fixes the element type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
  final List<NBTBase> items=new ArrayList<>(); byte type;
  public byte func_74732_a(){return 9;}
  /**
   * Warns on standard error here; Minecraft writes the warning to its log.
   */
  public void func_74742_a(NBTBase tag){if(items.isEmpty())type=tag.func_74732_a();else if(tag.func_74732_a()!=type){System.err.println("WARN: adding mismatching tag types to tag list");return;}items.add(tag);}
  public int func_74745_c(){return items.size();}
  public NBTTagCompound func_150305_b(int i){NBTBase tag=i>=0&&i<items.size()?items.get(i):null;return tag instanceof NBTTagCompound?(NBTTagCompound)tag:new NBTTagCompound();}
  public String func_150307_f(int i){NBTBase tag=i>=0&&i<items.size()?items.get(i):null;return tag instanceof NBTTagString?((NBTTagString)tag).value:"";}
  public NBTBase func_74737_b(){NBTTagList copy=new NBTTagList();copy.type=type;for(NBTBase tag:items)copy.items.add(tag.func_74737_b());return copy;}
  void write(DataOutput out) throws IOException{out.writeByte(type);out.writeInt(items.size());for(NBTBase tag:items)tag.write(out);}
  void read(DataInput in) throws IOException{type=in.readByte();int n=in.readInt();items.clear();for(int i=0;i<n;i++){NBTBase tag=create(type);tag.read(in);items.add(tag);}}
  @Override public String toString(){return items.toString();}
}
