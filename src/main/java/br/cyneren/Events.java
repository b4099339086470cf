/*
 * Applies race and equipment effects to players and keeps their per-player state in step with game
 * events. apply rebuilds the activeElements and legacyElements tags from the accessory slots and
 * held sword, then rewrites attribute modifiers from those tags. The power helpers, ticks and
 * damage, fall, mining and xp handlers all read those tags. The tick, login, respawn and dimension
 * handlers call apply and Network.sync, and the combat, mining, xp and death handlers feed
 * counters that State keeps. POS holds one position sample per player for distance tracking and is
 * dropped whenever a player is moved by clone, login, logout, respawn or dimension change.
 */
package br.cyneren;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerPickupXpEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Events {
   // Last known position per player: x, y, z, dimension
   private static final Map<UUID,double[]> POS=new HashMap();
   /**
    * True only while the stored originsProvoked number is at least the current world value and the
    * stored provoker string equals this player's id; hurt writes both, 1200 past the hit, so an
    * undead stays provoked by that one player for that span.
    */
   public static boolean provoked(EntityLivingBase m,EntityPlayer p){return m.getEntityData().func_74763_f("originsProvoked")>=m.field_70170_p.func_82737_E()&&p.func_110124_au().toString().equals(m.getEntityData().func_74779_i("originsProvoker"));}
   /**
    * Refreshes the cached context in the player's state before apply reads it: two flags, the
    * ascension and lineage data, the level, and six attributes stored as attr_forca through
    * attr_sorte.
    */
   public static void context(EntityPlayer p){NBTTagCompound c=State.get(p);c.func_74757_a("exo",Bridge.data(p)!=null);c.func_74757_a("sharedCombat",CombatLink.integrated());AscensionBridge.refresh(p,c);LineageProgress.refresh(p,c);c.func_74768_a("exoLevel",Bridge.level(p));for(String a:new String[]{"forca","agilidade","vitalidade","inteligencia","vontade","sorte"})c.func_74768_a("attr_"+a,Bridge.attribute(p,a));}
   /**
    * For dark races, every undead in a 16-block grown box around the player that targets them,
    * passes the func_184222_aU check and is not provoked by them loses its target.
    */
   public static void pacify(EntityPlayer p){Lineages.Race r=Lineages.current(State.get(p));if(r==null||!r.has("dark")||p.field_70170_p.field_72995_K)return;for(EntityLiving m:p.field_70170_p.func_72872_a(EntityLiving.class,p.func_174813_aQ().func_186662_g(16)))if(m.func_184222_aU()&&m.func_70668_bt()==EnumCreatureAttribute.UNDEAD&&m.func_70638_az()==p&&!provoked(m,p))m.func_70624_b(null);}
   /**
    * Both power readers return 0 for an element apply has not stored.
    */
   public static int legacyPower(EntityPlayer p,String e){return State.get(p).func_74775_l("legacyElements").func_74762_e(e);}
   public static int power(EntityPlayer p,String e){return State.get(p).func_74775_l("activeElements").func_74762_e(e);}

   /**
    * The modifier id comes from the name, so each name maps to one fixed modifier that is
    * replaced, not stacked; an unchanged amount returns early, and an amount of 0 removes the
    * modifier and adds nothing back.
    */
   public static void modifier(EntityPlayer p,IAttribute a,String name,double amount,int op){IAttributeInstance i=p.func_110148_a(a);if(i==null)return;UUID id=UUID.nameUUIDFromBytes(("exoOrigins:"+name).getBytes(StandardCharsets.UTF_8));AttributeModifier m=i.func_111127_a(id);if(m!=null&&m.func_111164_d()==amount)return;if(m!=null)i.func_111124_b(m);if(amount!=0)i.func_111121_a(new AttributeModifier(id,name,amount,op).func_111168_a(false));
   }

   /**
    * Must run before anything reads power or legacyPower, since it rewrites both element tags from
    * what is equipped now.
    */
   public static void apply(EntityPlayer p){
      NBTTagCompound c=State.get(p);context(p);NBTTagCompound active=new NBTTagCompound(),legacy=new NBTTagCompound();

      // Slots 0-5 are accessories, slot 6 is the main-hand sword
      for(int slot=0;slot<7;slot++){
         // Slots 0 to 5 come from saved state; slot 6 is whatever the player holds at this moment.
         ItemStack st=slot<6?State.item(c,slot):p.func_184614_ca();
         // A stack counts only if it is the item type that slot expects and Roll.usable accepts
         // its tag.
         if(st.func_190926_b()||(slot<6&&st.func_77973_b()!=AccessoryAccess.type(slot))||(slot==6&&st.func_77973_b()!=Gear.SWORD)||!Roll.usable(Gear.tag(st),c))continue;
         for(String el:Roll.ELEMENTS){
            // The held sword contributes only these four elements.
            if(slot==6&&!Arrays.asList("agua","natureza","arcano","fortuna").contains(el))continue;
            int v=Roll.power(Gear.tag(st),el);
            // Slots are combined by maximum, not sum: a ring with vento 3 and an amulet with vento
            // 5 give active vento 5.
            active.func_74768_a(el,Math.max(active.func_74762_e(el),v));
            // Only accessory stacks with schema below 3 feed the legacy tag, which the formulas
            // below scale more strongly.
            if(slot<6&&Gear.tag(st).func_74762_e("schema")<3)legacy.func_74768_a(el,Math.max(legacy.func_74762_e(el),v));
         }
      }
      c.func_74782_a("activeElements",active);c.func_74782_a("legacyElements",legacy);Lineages.Race race=Lineages.current(c);

      // Beast and element bonuses use separate names, so two modifiers can sit on the same
      // attribute, such as beastHealth and health.
      modifier(p,SharedMonsterAttributes.field_111267_a,"beastHealth",BeastTraits.health(race),0);
      modifier(p,SharedMonsterAttributes.field_188791_g,"beastArmor",BeastTraits.armor(race),0);
      modifier(p,SharedMonsterAttributes.field_111264_e,"beastClaws",BeastTraits.damage(race),0);
      modifier(p,SharedMonsterAttributes.field_188792_h,"beastLuck",BeastTraits.luck(race),0);
      // Active luz 4 gives 3.0 and legacy luz 2 gives 2; the larger, 3.0, is added to the racial
      // health.
      modifier(p,SharedMonsterAttributes.field_111267_a,"health",RacialBody.health(race)+Math.max(power(p,"luz")*0.75,legacyPower(p,"luz")),0);
      // Operation 2 scales the final value; active vento 10 gives min(0.25, 0.2) = 0.2, legacy
      // vento 4 gives 0.1, so 0.2 plus the racial speed applies.
      modifier(p,SharedMonsterAttributes.field_111263_d,"speed",Math.max(Math.min(0.25,power(p,"vento")*0.02),legacyPower(p,"vento")*0.025)+RacialBody.speed(race),2);
      modifier(p,SharedMonsterAttributes.field_188791_g,"armor",Math.max(power(p,"vigor")*0.35,legacyPower(p,"vigor")*0.5)+RacialBody.armor(race),0);
      modifier(p,SharedMonsterAttributes.field_188790_f,"attackSpeed",Math.min(0.3,power(p,"raio")*0.02),2);
      modifier(p,SharedMonsterAttributes.field_188792_h,"luck",Math.min(4,power(p,"fortuna")*0.3),0);
      // Lowers current health to the new maximum when a removed health bonus left it above.
      if(p.func_110143_aJ()>p.func_110138_aP())p.func_70606_j(p.func_110138_aP());
      // vision tracks an ownedVision flag, so it only renews or removes the effect it applied
      // itself and leaves other night vision alone.
      vision(p,(race!=null&&race.has("dark"))||power(p,"trevas")>0);
   }

   // "ours" matches the short night vision effect this class applies itself
   private static void vision(EntityPlayer player,boolean dark){NBTTagCompound c=State.get(player);PotionEffect e=player.func_70660_b(MobEffects.field_76439_r);boolean ours=e!=null&&e.func_76458_c()==0&&e.func_76459_b()<=240&&e.func_82720_e()&&!e.func_188418_e();if(dark){if(e==null||(ours&&c.func_74767_n("ownedVision"))){player.func_70690_d(new PotionEffect(MobEffects.field_76439_r,240,0,true,false));c.func_74757_a("ownedVision",true);}}else{if(ours&&c.func_74767_n("ownedVision"))player.func_184589_d(MobEffects.field_76439_r);c.func_74757_a("ownedVision",false);}
   }

   /**
    * Unless keepInventory is set, the six accessory stacks join the death drops and every slot tag
    * is cleared, including empty ones, so items are not kept through respawn.
    */
   @SubscribeEvent public void drops(LivingDropsEvent e){if(!(e.getEntityLiving() instanceof EntityPlayer)||e.getEntityLiving().field_70170_p.func_82736_K().func_82766_b("keepInventory"))return;EntityPlayer p=(EntityPlayer)e.getEntityLiving();NBTTagCompound c=State.get(p);for(int i=0;i<6;i++){ItemStack s=State.item(c,i);if(!s.func_190926_b())e.getDrops().add(new EntityItem(p.field_70170_p,p.field_70165_t,p.field_70163_u,p.field_70161_v,s));c.func_82580_o("slot"+i);}
   }
   /**
    * Copies the old state to the new player with combatTicks and beastGlideUntil reset, and drops
    * the position sample so the move is not counted as distance.
    */
   @SubscribeEvent public void clone(PlayerEvent.Clone e){NBTTagCompound c=State.get(e.getOriginal()).func_74737_b();c.func_74768_a("combatTicks",0);c.func_74772_a("beastGlideUntil",0);e.getEntityPlayer().getEntityData().func_74782_a("exoOrigins",c);POS.remove(e.getEntityPlayer().func_110124_au());}
   /**
    * Beyond the respawn steps, sends the joining player the public data of every online player.
    */
   @SubscribeEvent public void login(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent e){if(e.player instanceof EntityPlayerMP){POS.remove(e.player.func_110124_au());BeastPower.clear((EntityPlayerMP)e.player);apply(e.player);Network.sync((EntityPlayerMP)e.player);Network.visual((EntityPlayerMP)e.player);pacify(e.player);for(EntityPlayerMP m:e.player.func_184102_h().func_184103_al().func_181057_v())Network.CHANNEL.sendTo(new Network.Sync(Network.publicData(m)),(EntityPlayerMP)e.player);}}
   @SubscribeEvent public void logout(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedOutEvent e){POS.remove(e.player.func_110124_au());if(e.player instanceof EntityPlayerMP)BeastPower.clear((EntityPlayerMP)e.player);}
   @SubscribeEvent public void respawn(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent e){if(e.player instanceof EntityPlayerMP){POS.remove(e.player.func_110124_au());BeastPower.clear((EntityPlayerMP)e.player);apply(e.player);Network.sync((EntityPlayerMP)e.player);Network.visual((EntityPlayerMP)e.player);pacify(e.player);}}
   @SubscribeEvent public void dimension(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent e){if(e.player instanceof EntityPlayerMP){POS.remove(e.player.func_110124_au());BeastPower.clear((EntityPlayerMP)e.player);apply(e.player);Network.sync((EntityPlayerMP)e.player);Network.visual((EntityPlayerMP)e.player);pacify(e.player);}}
   /**
    * Sends a player the public data of another player they start tracking.
    */
   @SubscribeEvent public void tracking(PlayerEvent.StartTracking e){if(e.getEntityPlayer() instanceof EntityPlayerMP&&e.getTarget() instanceof EntityPlayerMP)Network.CHANNEL.sendTo(new Network.Sync(Network.publicData((EntityPlayerMP)e.getTarget())),(EntityPlayerMP)e.getEntityPlayer());}

   /**
    * Runs only at the END phase when field_72995_K is false; BeastPower.tick runs before the
    * func_70089_S check, and combatTicks counts down once per tick.
    */
   @SubscribeEvent public void tick(TickEvent.PlayerTickEvent e){EntityPlayer p=e.player;if(e.phase!=TickEvent.Phase.END||p.field_70170_p.field_72995_K)return;if(p instanceof EntityPlayerMP)BeastPower.tick((EntityPlayerMP)p);if(!p.func_70089_S())return;NBTTagCompound c=State.get(p);if(c.func_74762_e("combatTicks")>0)c.func_74768_a("combatTicks",c.func_74762_e("combatTicks")-1);
      // Gliding caps downward motion at -0.15 and zeroes field_70143_R, but never while
      // func_70093_af holds.
      if((power(p,"vento")>=6||legacyPower(p,"vento")>=4||BeastTraits.gliding(Lineages.current(c),c.func_74763_f("beastGlideUntil"),p.field_70170_p.func_82737_E()))&&p.field_70181_x<-0.15&&!p.func_70093_af()){p.field_70181_x=-0.15;p.field_70143_R=0;p.field_70133_I=true;}
      // Everything past this return runs once per 20 ticks. Agua 5 gives 10 and a diving race of
      // tier 2 adds 14, so 24 air is added, capped at 300.
      if(p.field_70173_aa%20!=0)return;apply(p);Lineages.Race race=Lineages.current(c);int tier=race==null?0:race.tier;if(p.func_70090_H()){int bonus=Math.min(18,power(p,"agua")*2)+(race!=null&&race.utility.equals("diving")?tier*7:0);if(bonus>0)p.func_70050_g(Math.min(300,p.func_70086_ai()+bonus));if(race!=null&&race.utility.equals("diving")&&tier>=3)p.func_70690_d(new PotionEffect(MobEffects.field_76427_o,40,0,true,false));}
      // Every 200 ticks, only with combatTicks at 0 and the func_75116_a value at least 6;
      // natureza 8 heals 2.0, capped at 3, plus 0.25 per tier for qualifying races.
      if(p.field_70173_aa%200==0&&c.func_74762_e("combatTicks")==0&&p.func_71024_bL().func_75116_a()>=6){float heal=(float)Math.min(3,power(p,"natureza")*0.25);if(race!=null&&(race.utility.equals("foraging")||race.utility.equals("daylight")&&p.field_70170_p.func_72935_r()&&p.field_70170_p.func_175678_i(p.func_180425_c())))heal+=tier*0.25F;if(heal>0)p.func_70691_i(heal);}
      // Samples come 20 ticks apart; a horizontal move over 0.05 and up to 20 blocks with at most
      // 10 vertical, in the same dimension, adds blocks times 100 to distance, and to swam when
      // func_70090_H holds.
      double[] old=POS.put(p.func_110124_au(),new double[]{p.field_70165_t,p.field_70163_u,p.field_70161_v,p.field_71093_bK});if(old!=null&&old[3]==p.field_71093_bK&&!p.func_184218_aH()&&!p.field_71075_bZ.field_75100_b&&!p.func_175149_v()&&!p.func_184812_l_()){double dx=p.field_70165_t-old[0],dz=p.field_70161_v-old[2],dy=p.field_70163_u-old[1],m=Math.sqrt(dx*dx+dz*dz);if(m>0.05&&m<=20&&Math.abs(dy)<=10){State.add(c,"distance",(int)(m*100));if(p.func_70090_H())State.add(c,"swam",(int)(m*100));}}
      // Syncs every 100 ticks and clears the dirty flag afterwards.
      if(p.field_70173_aa%100==0&&p instanceof EntityPlayerMP){Network.sync((EntityPlayerMP)p);c.func_74757_a("dirty",false);}
   }

   /**
    * Same rule as pacify, applied at the moment an undead picks a dark-race player as its target.
    */
   @SubscribeEvent public void target(LivingSetAttackTargetEvent e){if(e.getEntityLiving() instanceof EntityLiving&&e.getTarget() instanceof EntityPlayer){EntityLiving m=(EntityLiving)e.getEntityLiving();EntityPlayer p=(EntityPlayer)e.getTarget();Lineages.Race r=Lineages.current(State.get(p));if(!m.field_70170_p.field_72995_K&&r!=null&&r.has("dark")&&m.func_184222_aU()&&m.func_70668_bt()==EnumCreatureAttribute.UNDEAD&&!provoked(m,p))m.func_70624_b(null);}}
   /**
    * Any player hit on an undead marks it provoked for 1200, so dark races cannot pacify it
    * meanwhile; light races add their tier as flat damage against undead.
    */
   @SubscribeEvent public void hurt(LivingHurtEvent e){EntityLivingBase v=e.getEntityLiving();if(v.field_70170_p.field_72995_K)return;Entity s=e.getSource().func_76346_g();if(s instanceof EntityPlayer){EntityPlayer p=(EntityPlayer)s;Lineages.Race r=Lineages.current(State.get(p));boolean undead=v.func_70668_bt()==EnumCreatureAttribute.UNDEAD;if(undead){v.getEntityData().func_74772_a("originsProvoked",p.field_70170_p.func_82737_E()+1200);v.getEntityData().func_74778_a("originsProvoker",p.func_110124_au().toString());}if(undead&&r!=null&&r.has("light"))e.setAmount(e.getAmount()+r.tier);}
      // Multipliers apply in order: light races take 5% more from non-undead living sources, dark
      // races 8% more under the daylight check, then fogo 10 cuts damage from func_76347_k sources
      // by 50%, capped at 65%.
      if(v instanceof EntityPlayer){EntityPlayer p=(EntityPlayer)v;Lineages.Race race=Lineages.current(State.get(p));if(race!=null&&race.has("light")&&s instanceof EntityLivingBase&&((EntityLivingBase)s).func_70668_bt()!=EnumCreatureAttribute.UNDEAD)e.setAmount(e.getAmount()*1.05F);if(race!=null&&race.has("dark")&&p.field_70170_p.func_72935_r()&&p.field_70170_p.func_175678_i(p.func_180425_c()))e.setAmount(e.getAmount()*1.08F);if(e.getSource().func_76347_k())e.setAmount(e.getAmount()*(1-Math.min(0.65F,power(p,"fogo")*0.05F)));if(e.getSource().func_76352_a())e.setAmount(e.getAmount()*(1-Math.min(0.35F,power(p,"gelo")*0.03F)));}}
   /**
    * Lowest priority so only damage still above 0 after other handlers starts the 200-tick combat
    * window for both attacker and victim players.
    */
   @SubscribeEvent(priority=EventPriority.LOWEST) public void combat(LivingDamageEvent e){if(e.getAmount()<=0||e.getEntityLiving().field_70170_p.field_72995_K)return;Entity s=e.getSource().func_76346_g();if(s instanceof EntityPlayer)State.get((EntityPlayer)s).func_74768_a("combatTicks",200);if(e.getEntityLiving() instanceof EntityPlayer)State.get((EntityPlayer)e.getEntityLiving()).func_74768_a("combatTicks",200);}
   /**
    * Vento 5 gives 0.3 and legacy vento 3 gives 0.36, so 0.36; a travel race of tier 3 adds 0.15,
    * and the multiplier is scaled by 0.49; the total cut is capped at 75%.
    */
   @SubscribeEvent public void fall(LivingFallEvent e){if(e.getEntityLiving() instanceof EntityPlayer){EntityPlayer p=(EntityPlayer)e.getEntityLiving();Lineages.Race r=Lineages.current(State.get(p));double reduction=Math.min(0.6,Math.max(power(p,"vento")*0.06,legacyPower(p,"vento")*0.12)),travel=r!=null&&r.utility.equals("travel")?r.tier*0.05:0;e.setDamageMultiplier((float)(e.getDamageMultiplier()*(1-Math.min(0.75,reduction+travel))));}}
   /**
    * Reads ClientSafe data when field_72995_K is set and saved state otherwise; terra 8 gives 0.4
    * on stone and mining tier 2 adds 0.16, so speed is multiplied by 1.56.
    */
   @SubscribeEvent public void mineSpeed(PlayerEvent.BreakSpeed e){EntityPlayer p=e.getEntityPlayer();NBTTagCompound c=p.field_70170_p.field_72995_K?ClientSafe.data(p):State.get(p);Lineages.Race r=Lineages.current(c);double bonus=0;boolean stone=e.getState().func_185904_a()==Material.field_151576_e;if(stone)bonus+=Math.min(0.6,c.func_74775_l("activeElements").func_74762_e("terra")*0.05);if(r!=null){if(r.utility.equals("adaptation"))bonus+=r.tier*0.03;if(stone&&r.utility.equals("mining"))bonus+=r.tier*0.08;}e.setNewSpeed((float)(e.getNewSpeed()*(1+bonus)));}
   /**
    * Foraging races get a 0.02-per-tier chance, 6% at tier 3, to drop a stack of
    * Items.field_151034_e from blocks of material field_151584_j.
    */
   @SubscribeEvent(priority=EventPriority.LOWEST) public void mined(BlockEvent.BreakEvent e){EntityPlayer p=e.getPlayer();if(p.field_70170_p.field_72995_K||p.func_184812_l_()||p.func_175149_v())return;NBTTagCompound c=State.get(p);if(e.getState().func_185904_a()==Material.field_151576_e)State.add(c,"mined",1);Lineages.Race r=Lineages.current(c);if(r!=null&&r.utility.equals("foraging")&&e.getState().func_185904_a()==Material.field_151584_j&&p.field_70170_p.field_73012_v.nextFloat()<0.02F*r.tier)Block.func_180635_a(p.field_70170_p,e.getPos(),new ItemStack(Items.field_151034_e));}
   /**
    * Adds base times (rate plus lineage), carrying the fraction; with arcano 5, study tier 2, base
    * 7 and a stored 0.5 the total is 2.25, so the orb gains 2 and 0.25 is kept.
    */
   @SubscribeEvent(priority=EventPriority.LOWEST) public void xp(PlayerPickupXpEvent e){EntityPlayer p=e.getEntityPlayer();if(p.field_70170_p.field_72995_K||p.func_184812_l_()||p.func_175149_v())return;NBTTagCompound c=State.get(p);int base=e.getOrb().field_70530_e;State.add(c,"xp",base);Lineages.Race r=Lineages.current(c);double rate=Math.min(0.3,power(p,"arcano")*0.03);double lineage=r!=null&&r.utility.equals("study")?r.tier*0.05:0;double exact=c.func_74769_h("xpFraction")+base*(rate+lineage);int bonus=(int)exact;c.func_74780_a("xpFraction",exact-bonus);e.getOrb().field_70530_e+=bonus;}
   /**
    * Counts only uncancelled kills of IMob entities by server players outside the func_184812_l_
    * and func_175149_v modes that lack the exoSummoned flag; kills stops at one million.
    */
   @SubscribeEvent(priority=EventPriority.LOWEST) public void death(LivingDeathEvent e){if(e.isCanceled())return;Entity s=e.getSource().func_76346_g();if(!(s instanceof EntityPlayerMP)||!(e.getEntityLiving() instanceof IMob)||s.field_70170_p.field_72995_K)return;EntityPlayerMP p=(EntityPlayerMP)s;if(p.func_184812_l_()||p.func_175149_v()||e.getEntityLiving().getEntityData().func_74767_n("exoSummoned"))return;NBTTagCompound c=State.get(p);c.func_74768_a("kills",Math.min(1000000,c.func_74762_e("kills")+1));RacialMastery.award(c,2);if(e.getEntityLiving().func_70668_bt()==EnumCreatureAttribute.UNDEAD)State.add(c,"undead",1);if(!p.field_70170_p.func_72935_r())State.add(c,"nightKills",1);Network.sync(p);
   }

   /**
    * Gives mineSpeed its data through the proxy when field_72995_K is set.
    */
   private static class ClientSafe{static NBTTagCompound data(EntityPlayer p){return OriginsMod.proxy.playerData(p);}}
}
