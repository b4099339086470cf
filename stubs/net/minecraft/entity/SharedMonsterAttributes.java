// Stand-in for Minecraft 1.12.2 (not the real class): the attributes every living entity has.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

public class SharedMonsterAttributes {
  /**
   * Values are never clamped to a range, unlike Minecraft's RangedAttribute.
   */
  public static final IAttribute field_111267_a=new RangedAttribute("generic.maxHealth",20), field_111263_d=new RangedAttribute("generic.movementSpeed",0.1),
      field_111264_e=new RangedAttribute("generic.attackDamage",1), field_188790_f=new RangedAttribute("generic.attackSpeed",4), field_188791_g=new RangedAttribute("generic.armor",0),
      field_188792_h=new RangedAttribute("generic.luck",0);
  static final IAttribute[] ALL={field_111267_a,field_111263_d,field_111264_e,field_188790_f,field_188791_g,field_188792_h};
}
