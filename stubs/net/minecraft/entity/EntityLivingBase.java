// Stand-in for Minecraft 1.12.2 (not the real class): health from MAX_HEALTH, attributes, potions, held items and damage through Forge's events.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {
  private final Map<IAttribute,IAttributeInstance> attributes=new HashMap<>(); private final Map<Potion,PotionEffect> effects=new HashMap<>();
  private final Map<EntityEquipmentSlot,ItemStack> equipment=new EnumMap<>(EntityEquipmentSlot.class); private float health; public boolean onLadder;
  public EntityLivingBase(World world){super(world);for(IAttribute a:SharedMonsterAttributes.ALL)attributes.put(a,new ModifiableAttributeInstance(a));health=func_110138_aP();}
  public IAttributeInstance func_110148_a(IAttribute a){return attributes.get(a);}
  public float func_110143_aJ(){return health;}
  public float func_110138_aP(){return (float)func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();}
  public void func_70606_j(float health){this.health=Math.max(0,Math.min(func_110138_aP(),health));}
  /**
   * Minecraft posts LivingHealEvent first, which may cancel the heal or change the amount; this
   * stub does not.
   */
  public void func_70691_i(float amount){if(health>0)func_70606_j(health+amount);}
  @Override public boolean func_70089_S(){return !field_70128_L&&health>0;}
  public EnumCreatureAttribute func_70668_bt(){return EnumCreatureAttribute.UNDEFINED;}
  public void func_70690_d(PotionEffect e){PotionEffect old=effects.get(e.func_188419_a());if(old==null||e.func_76458_c()>old.func_76458_c()||e.func_76458_c()==old.func_76458_c()&&e.func_76459_b()>old.func_76459_b())effects.put(e.func_188419_a(),e);}
  public boolean func_70644_a(Potion p){return effects.containsKey(p);}
  public PotionEffect func_70660_b(Potion p){return effects.get(p);}
  public void func_184589_d(Potion p){effects.remove(p);}
  public ItemStack func_184582_a(EntityEquipmentSlot slot){return equipment.getOrDefault(slot,ItemStack.field_190927_a);}
  public void func_184201_a(EntityEquipmentSlot slot,ItemStack stack){equipment.put(slot,stack);}
  public ItemStack func_184586_b(EnumHand hand){return func_184582_a(hand==EnumHand.MAIN_HAND?EntityEquipmentSlot.MAINHAND:EntityEquipmentSlot.OFFHAND);}
  public void func_184611_a(EnumHand hand,ItemStack stack){func_184201_a(hand==EnumHand.MAIN_HAND?EntityEquipmentSlot.MAINHAND:EntityEquipmentSlot.OFFHAND,stack);}
  public ItemStack func_184614_ca(){return func_184586_b(EnumHand.MAIN_HAND);}
  public boolean func_70685_l(Entity e){return field_70170_p.func_147447_a(func_174824_e(1),e.func_174824_e(1),false,true,false)==null;}
  public boolean func_70617_f_(){return onLadder;}
  /** Posts LivingHurtEvent and LivingDamageEvent, lowers health and, at 0, posts LivingDeathEvent and LivingDropsEvent. */
  public boolean func_70097_a(DamageSource source,float amount){
    // Minecraft first posts LivingAttackEvent, which this stub skips.
    if(field_70170_p.field_72995_K||!func_70089_S())return false;LivingHurtEvent hurt=new LivingHurtEvent(this,source,amount);if(MinecraftForge.EVENT_BUS.post(hurt)||hurt.getAmount()<=0)return false;
    // Unlike Minecraft, no armor, resistance, absorption or hurt cooldown changes the amount
    // between the two events.
    LivingDamageEvent damage=new LivingDamageEvent(this,source,hurt.getAmount());if(MinecraftForge.EVENT_BUS.post(damage))return false;func_70606_j(health-damage.getAmount());
    // The drops list starts empty because no loot or equipment is gathered, and the entity is
    // marked dead at once; Minecraft fills the list and marks death after the death animation.
    if(health<=0&&!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this,source))){field_70128_L=true;List<EntityItem> drops=new ArrayList<>();if(!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this,source,drops)))for(EntityItem item:drops)field_70170_p.func_72838_d(item);}
    return true;}
  @Override public void func_70071_h_(){super.func_70071_h_();for(Iterator<PotionEffect> i=effects.values().iterator();i.hasNext();)if(!i.next().func_76455_a())i.remove();}
}
