// Stand-in for Minecraft 1.12.2 (not the real class): base plus op 0 modifiers, times 1 + the op 1 sum, times each 1 + op 2.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {
  private final Map<UUID,AttributeModifier> modifiers=new LinkedHashMap<>(); private double base;
  public ModifiableAttributeInstance(IAttribute attribute){base=attribute.func_111110_b();}
  public AttributeModifier func_111127_a(UUID id){return modifiers.get(id);}
  public void func_111124_b(AttributeModifier m){modifiers.remove(m.func_111167_a());}
  public void func_111121_a(AttributeModifier m){if(modifiers.containsKey(m.func_111167_a()))throw new IllegalArgumentException("Modifier is already applied on this attribute!");modifiers.put(m.func_111167_a(),m);}
  public double func_111125_b(){return base;}
  public void func_111128_a(double base){this.base=base;}
  /**
   * Unlike Minecraft, the result is not clamped to the attribute's range.
   */
  public double func_111126_e(){double sum=base,scale=1,total=1;for(AttributeModifier m:modifiers.values()){if(m.func_111169_c()==0)sum+=m.func_111164_d();else if(m.func_111169_c()==1)scale+=m.func_111164_d();else total*=1+m.func_111164_d();}return sum*scale*total;}
}
