// Stand-in for Minecraft 1.12.2 (not the real class): op 0 adds, 1 multiplies the base sum, 2 multiplies the total.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
  private final UUID id; private final String name; private final double amount; private final int op; private boolean saved=true;
  public AttributeModifier(UUID id,String name,double amount,int op){this.id=id;this.name=name;this.amount=amount;this.op=op;}
  public UUID func_111167_a(){return id;}
  public double func_111164_d(){return amount;}
  public int func_111169_c(){return op;}
  public AttributeModifier func_111168_a(boolean saved){this.saved=saved;return this;}
}
