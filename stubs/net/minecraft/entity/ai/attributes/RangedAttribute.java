// Stand-in for Minecraft 1.12.2 (not the real class): an attribute with a default value.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
  private final String name; private final double def;
  public RangedAttribute(String name,double def){this.name=name;this.def=def;}
  public String func_111108_a(){return name;}
  public double func_111110_b(){return def;}
}
