// Stand-in for Forge 1.12.2 (not the real class): UTF-8 strings with a varint length, and NBT compounds (null as the byte 0).
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Forge's varint methods take a maximum byte count and fail past it; these take none and keep
 * reading until a byte has its high bit clear.
 */
public class ByteBufUtils {
  public static void writeVarInt(ByteBuf b,int value){while((value&~0x7F)!=0){b.writeByte(value&0x7F|0x80);value>>>=7;}b.writeByte(value);}
  public static int readVarInt(ByteBuf b){int value=0,shift=0,read;do{read=b.readByte();value|=(read&0x7F)<<shift;shift+=7;}while((read&0x80)!=0);return value;}
  public static void writeUTF8String(ByteBuf b,String s){byte[] bytes=s.getBytes(StandardCharsets.UTF_8);writeVarInt(b,bytes.length);b.writeBytes(bytes);}
  public static String readUTF8String(ByteBuf b){int n=readVarInt(b);String s=b.toString(b.readerIndex(),n,StandardCharsets.UTF_8);b.readerIndex(b.readerIndex()+n);return s;}
  public static void writeTag(ByteBuf b,NBTTagCompound tag){try{NBTBase.writeRoot(tag,new ByteBufOutputStream(b));}catch(IOException e){throw new UncheckedIOException(e);}}
  public static NBTTagCompound readTag(ByteBuf b){try{return NBTBase.readRoot(new ByteBufInputStream(b));}catch(IOException e){throw new UncheckedIOException(e);}}
}
