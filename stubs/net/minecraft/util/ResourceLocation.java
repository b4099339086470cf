// Stand-in for Minecraft 1.12.2 (not the real class): a namespace and a path.
package net.minecraft.util;

public class ResourceLocation {
  protected final String field_110626_a, field_110625_b;
  /**
   * The path keeps its case here; Minecraft lowercases the path as well.
   */
  public ResourceLocation(String namespace,String path){field_110626_a=namespace.toLowerCase();field_110625_b=path;}
  public ResourceLocation(String id){this(id.contains(":")?id.substring(0,id.indexOf(':')):"minecraft",id.substring(id.indexOf(':')+1));}
  public String func_110624_b(){return field_110626_a;}
  public String func_110623_a(){return field_110625_b;}
  @Override public boolean equals(Object o){return o instanceof ResourceLocation&&toString().equals(o.toString());}
  @Override public int hashCode(){return toString().hashCode();}
  @Override public String toString(){return field_110626_a+":"+field_110625_b;}
}
