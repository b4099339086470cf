// Stand-in for Minecraft 1.12.2's NBTTagCompound (not the real class): typed values by key, 0/""/false when absent.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
  /**
   * Keys keep insertion order here, in toString and in written bytes; Minecraft's compound uses a
   * hash map with no set order.
   */
  private final Map<String,NBTBase> map=new LinkedHashMap<>();
  public byte func_74732_a(){return 10;}
  public Set<String> func_150296_c(){return map.keySet();}
  public void func_74782_a(String key,NBTBase value){map.put(key,value);}
  public void func_74774_a(String key,byte value){map.put(key,new NBTNumber(1,value));}
  public void func_74777_a(String key,short value){map.put(key,new NBTNumber(2,value));}
  public void func_74768_a(String key,int value){map.put(key,new NBTNumber(3,value));}
  public void func_74772_a(String key,long value){map.put(key,new NBTNumber(4,value));}
  public void func_74780_a(String key,double value){map.put(key,new NBTNumber(6,value));}
  public void func_74778_a(String key,String value){map.put(key,new NBTTagString(value));}
  public void func_74757_a(String key,boolean value){func_74774_a(key,(byte)(value?1:0));}
  private Number number(String key){NBTBase tag=map.get(key);return tag instanceof NBTNumber?((NBTNumber)tag).value:0;}
  public byte func_74771_c(String key){return number(key).byteValue();}
  public short func_74765_d(String key){return number(key).shortValue();}
  public int func_74762_e(String key){return number(key).intValue();}
  public long func_74763_f(String key){return number(key).longValue();}
  public double func_74769_h(String key){return number(key).doubleValue();}
  public boolean func_74767_n(String key){return func_74771_c(key)!=0;}
  public String func_74779_i(String key){NBTBase tag=map.get(key);return tag instanceof NBTTagString?((NBTTagString)tag).value:"";}
  public NBTTagCompound func_74775_l(String key){NBTBase tag=map.get(key);return tag instanceof NBTTagCompound?(NBTTagCompound)tag:new NBTTagCompound();}
  public NBTTagList func_150295_c(String key,int type){NBTBase tag=map.get(key);return tag instanceof NBTTagList&&(((NBTTagList)tag).items.isEmpty()||((NBTTagList)tag).type==type)?(NBTTagList)tag:new NBTTagList();}
  public boolean func_74764_b(String key){return map.containsKey(key);}
  public void func_82580_o(String key){map.remove(key);}
  public boolean func_82582_d(){return map.isEmpty();}
  public NBTTagCompound func_74737_b(){NBTTagCompound copy=new NBTTagCompound();for(Map.Entry<String,NBTBase> e:map.entrySet())copy.map.put(e.getKey(),e.getValue().func_74737_b());return copy;}
  void write(DataOutput out) throws IOException{for(Map.Entry<String,NBTBase> e:map.entrySet()){out.writeByte(e.getValue().func_74732_a());out.writeUTF(e.getKey());e.getValue().write(out);}out.writeByte(0);}
  void read(DataInput in) throws IOException{map.clear();byte id;while((id=in.readByte())!=0){String key=in.readUTF();NBTBase tag=create(id);tag.read(in);map.put(key,tag);}}
  @Override public String toString(){StringBuilder s=new StringBuilder("{");for(Map.Entry<String,NBTBase> e:map.entrySet())s.append(s.length()>1?",":"").append(e.getKey()).append(':').append(e.getValue());return s.append('}').toString();}
}
