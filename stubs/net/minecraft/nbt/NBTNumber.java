// Stand-in for Minecraft 1.12.2's numeric tags (not the real classes): byte 1, short 2, int 3, long 4, float 5, double 6.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

final class NBTNumber extends NBTBase {
  final byte id; Number value;
  NBTNumber(int id,Number value){this.id=(byte)id;this.value=value;}
  public byte func_74732_a(){return id;}
  public NBTBase func_74737_b(){return new NBTNumber(id,value);}
  void write(DataOutput out) throws IOException{switch(id){case 1:out.writeByte(value.byteValue());break;case 2:out.writeShort(value.shortValue());break;case 3:out.writeInt(value.intValue());break;case 4:out.writeLong(value.longValue());break;case 5:out.writeFloat(value.floatValue());break;default:out.writeDouble(value.doubleValue());}}
  void read(DataInput in) throws IOException{switch(id){case 1:value=in.readByte();break;case 2:value=in.readShort();break;case 3:value=in.readInt();break;case 4:value=in.readLong();break;case 5:value=in.readFloat();break;default:value=in.readDouble();}}
  /**
   * Byte, short, long, float and double values print with no type suffix here, unlike Minecraft's
   * 1b or 2.0d.
   */
  @Override public String toString(){return String.valueOf(value);}
}
