// Stand-in for the companion mod exomod (not the real mod): a player's Exo level, attributes, counters, titles, class, equipped techniques and resource pools.
package br.exomod.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

public class ExoData {
  public int level=1, mana=20, stamina=20; public String playerClass="", playerTitle=""; public String[] equipped={}, activeEquipped={};
  public Set<String> titles=new LinkedHashSet<>(); public final Map<String,Integer> attributes=new HashMap<>(), counters=new HashMap<>();
  public NBTTagCompound ecosystemContext=new NBTTagCompound(), racialContext=new NBTTagCompound(); public boolean statsCached, clientView;
  /** The racial stats: origin tags read from racialContext while statsCached is false. */
  public final Set<String> originTags=new HashSet<>();
  public ExoData(){}
  /** Unspent attributes start at 5. */
  public int naturalAttribute(String name){return attributes.getOrDefault(name,5);}
  public int counter(String name){return counters.getOrDefault(name,0);}
  private static NBTTagList list(Iterable<String> values){NBTTagList list=new NBTTagList();for(String v:values)list.func_74742_a(new NBTTagString(v));return list;}
  private static String[] strings(NBTTagList list){String[] out=new String[list.func_74745_c()];for(int i=0;i<out.length;i++)out[i]=list.func_150307_f(i);return out;}
  private static NBTTagCompound map(Map<String,Integer> map){NBTTagCompound t=new NBTTagCompound();map.forEach(t::func_74768_a);return t;}
  private static void map(NBTTagCompound t,Map<String,Integer> into){into.clear();for(String k:t.func_150296_c())into.put(k,t.func_74762_e(k));}
  public NBTTagCompound write(){NBTTagCompound t=new NBTTagCompound();t.func_74768_a("level",level);t.func_74768_a("mana",mana);t.func_74768_a("stamina",stamina);t.func_74778_a("class",playerClass);t.func_74778_a("title",playerTitle);
    t.func_74782_a("equipped",list(java.util.Arrays.asList(equipped)));t.func_74782_a("activeEquipped",list(java.util.Arrays.asList(activeEquipped)));t.func_74782_a("titles",list(titles));t.func_74782_a("attributes",map(attributes));t.func_74782_a("counters",map(counters));return t;}
  public void read(NBTTagCompound t){level=t.func_74762_e("level");mana=t.func_74762_e("mana");stamina=t.func_74762_e("stamina");playerClass=t.func_74779_i("class");playerTitle=t.func_74779_i("title");clientView=t.func_74767_n("clientView");
    equipped=strings(t.func_150295_c("equipped",8));activeEquipped=strings(t.func_150295_c("activeEquipped",8));titles=new LinkedHashSet<>(java.util.Arrays.asList(strings(t.func_150295_c("titles",8))));map(t.func_74775_l("attributes"),attributes);map(t.func_74775_l("counters"),counters);statsCached=false;}
}
