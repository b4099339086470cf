// Stand-in for Minecraft 1.12.2 (not the real interface): an attribute's base value and modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public interface IAttributeInstance {
  AttributeModifier func_111127_a(UUID id);
  void func_111124_b(AttributeModifier modifier);
  void func_111121_a(AttributeModifier modifier);
  double func_111125_b();
  void func_111128_a(double base);
  double func_111126_e();
}
