// Stand-in for Minecraft 1.12.2's NBTTagString (not the real class).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
  String value;
  public NBTTagString(String value){this.value=value;}
  public byte func_74732_a(){return 8;}
  public NBTBase func_74737_b(){return new NBTTagString(value);}
  void write(DataOutput out) throws IOException{out.writeUTF(value);}
  void read(DataInput in) throws IOException{value=in.readUTF();}
  /**
   * No escaping of quotes here, unlike Minecraft's string tag.
   */
  @Override public String toString(){return "\""+value+"\"";}
}
