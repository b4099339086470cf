/*
 * Works out a race's active power: which resource it spends, its cost, its recharge time and its
 * Portuguese description, and casts it for a server player. cast checks its guards, calls
 * CombatLink.pay with true and runs the branch for the power. Only if that branch succeeds does it
 * call pay with false, store the recharge deadline under racialReady in the player's NBT, award
 * mastery, and play particles and sound. description quotes the same durations that cast grants.
 */
package br.cyneren;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.WorldServer;

/** Racial active powers: resource, cost, cooldown, description and casting. */
public final class RacialPower {
    public static String resource(Lineages.Race r){return r.root.equals("mechanical")||r.power.equals("feral")||r.power.equals("skybound")||r.power.equals("gale")||r.power.equals("stone_skin")?"STAMINA":"MANA";}
    /**
     * A pending race costs 0. Otherwise the cost is 4 plus 2 per tier, so tier 3 costs 10.
     */
    public static int cost(Lineages.Race r){return LineageProgress.pending(r)?0:4+r.tier*2;}
    /**
     * The result is in seconds. The checks run in order and the first match wins, so wolf beasts
     * get 12 before the later skybound and eclipse tests. Powers not listed get 60.
     */
    public static int cooldown(Lineages.Race r){return r.power.equals("foxfire")?24:BeastSkillProfile.wolf(r)?12:r.power.equals("skybound")?24:r.power.equals("eclipse")?90:r.power.equals("skybound")?45:r.power.equals("gale")||r.power.equals("tide")?45:60;}
    /**
     * Each mastery rank cuts 5%, rounded up, and the result is never below 1. A 60-second cooldown
     * at rank 3 becomes 51. From rank 20 up the factor is 0 or less, so the result is 1.
     */
    public static int cooldown(Lineages.Race r,NBTTagCompound data){return Math.max(1,(int)Math.ceil(cooldown(r)*(1D-0.05D*RacialMastery.rank(data,r.id))));}
    public static String description(Lineages.Race r){int t=r.tier;switch(r.power){
        // Deferred powers show their planned name. They show the real skill text only once
        // CombatLink.hasLineage reports the lineage.
        case"deferred":return r.plannedActive+": "+(CombatLink.hasLineage(r.id)?LineageSkillText.active(r):"Requer Exo Converg\u00eancia para ser ativada.");
        case"foxfire":case"skybound":return new BeastSkillProfile(r).description(r);case"feral":return BeastSkillProfile.wolf(r)?new BeastSkillProfile(r).description(r):"For\u00e7a I e Velocidade I por "+(5+t*2)+"s.";
        case"second_wind":return "Restaura "+(1+t)+" vida e "+(2+t)+" alimento.";case"purify":return "Remove veneno/Wither e restaura "+(1+t)+" vida.";case"veil":return "Invisibilidade e Resistencia I por "+(4+t)+"s.";
        case"stone_skin":return "Resistencia I e Pressa I por "+(6+t*2)+"s.";case"bloom":return "Remove veneno; Regeneracao I por "+(5+t*3)+"s.";case"tide":return "Respiracao Aquatica e Pressa I por "+(20+t*10)+"s.";
        case"flare":return "Extingue fogo, cura "+t+" vida e concede Resistencia ao Fogo por 12s.";case"gale":return "Velocidade II e Super Salto II por "+(5+t*2)+"s.";
        // The fallback text matches what the eclipse branch of cast does.
        case"insight":return "Visao Noturna e Pressa II por "+(10+t*5)+"s.";default:return "Remove veneno/Wither; Absorcao II e Regeneracao I por 15s.";}}
    /**
     * Seconds are converted to ticks at 20 per second, so 6 seconds becomes 120 ticks. An amp of 0
     * is level I.
     */
    private static void effect(EntityPlayerMP p,Potion potion,int seconds,int amp){p.func_70690_d(new PotionEffect(potion,seconds*20,amp));}
    /**
     * If any guard fails, including a racialReady tick that is still after the world time, the
     * method returns false before pay is reached.
     */
    public static boolean cast(EntityPlayerMP p){NBTTagCompound d=State.get(p);Lineages.Race r=Lineages.current(d);long now=p.field_70170_p.func_82737_E();if(!p.func_70089_S()||p.field_70170_p.field_72995_K||r==null||LineageProgress.pending(r)||d.func_74763_f("racialReady")>now||p.func_175149_v())return false;int t=r.tier;if(!CombatLink.pay(p,resource(r),cost(r),true))return false;
        if(r.power.equals("deferred")){if(!CombatLink.lineage(p,r.id))return false;}else if(r.power.equals("foxfire")||r.power.equals("feral")||r.power.equals("skybound")){if(!BeastPower.cast(p,r,d))return false;}else switch(r.power){
        // With full health and food at 20 or more, the method returns before the second pay call
        // and before the cooldown is set. Otherwise it heals 1+tier and feeds 2+tier with 0.2
        // saturation.
        case"second_wind":if(p.func_110143_aJ()>=p.func_110138_aP()&&p.func_71024_bL().func_75116_a()>=20)return false;p.func_70691_i(1+t);p.func_71024_bL().func_75122_a(2+t,0.2f);break;
        // The power fires only if there is something to do: missing health, poison or Wither.
        case"purify":if(p.func_110143_aJ()>=p.func_110138_aP()&&!p.func_70644_a(MobEffects.field_76436_u)&&!p.func_70644_a(MobEffects.field_82731_v))return false;p.func_184589_d(MobEffects.field_76436_u);p.func_184589_d(MobEffects.field_82731_v);p.func_70691_i(t+1);break;
        case"veil":effect(p,MobEffects.field_76441_p,4+t,0);effect(p,MobEffects.field_76429_m,4+t,0);break;case"stone_skin":effect(p,MobEffects.field_76429_m,6+t*2,0);effect(p,MobEffects.field_76422_e,6+t*2,0);break;
        case"bloom":p.func_184589_d(MobEffects.field_76436_u);effect(p,MobEffects.field_76428_l,5+t*3,0);break;case"tide":effect(p,MobEffects.field_76427_o,20+t*10,0);effect(p,MobEffects.field_76422_e,20+t*10,0);break;
        case"flare":p.func_70066_B();p.func_70691_i(t);effect(p,MobEffects.field_76426_n,12,0);break;case"gale":effect(p,MobEffects.field_76424_c,5+t*2,1);effect(p,MobEffects.field_76430_j,5+t*2,1);break;
        // Unknown powers return false here, so they never set a cooldown.
        case"insight":effect(p,MobEffects.field_76439_r,10+t*5,0);effect(p,MobEffects.field_76422_e,10+t*5,1);break;case"eclipse":p.func_184589_d(MobEffects.field_76436_u);p.func_184589_d(MobEffects.field_82731_v);effect(p,MobEffects.field_76444_x,15,1);effect(p,MobEffects.field_76428_l,15,0);break;default:return false;}
        // The deadline is stored as absolute world time: a 51-second cooldown cast at tick 1000
        // stores 2020. The particle type is chosen by the dark tag, then water, then nature.
        // Beasts get 8 particles and other races get 20.
        CombatLink.pay(p,resource(r),cost(r),false);d.func_74772_a("racialReady",now+cooldown(r,d)*20L);RacialMastery.award(d,1);Presentation.emit(p,"power",r.id);if(p.field_70170_p instanceof WorldServer)((WorldServer)p.field_70170_p).func_175739_a(r.has("dark")?EnumParticleTypes.SMOKE_NORMAL:r.has("water")?EnumParticleTypes.WATER_SPLASH:r.has("nature")?EnumParticleTypes.VILLAGER_HAPPY:EnumParticleTypes.SPELL_INSTANT,p.field_70165_t,p.field_70163_u+1,p.field_70161_v,r.has("beast")?8:20,0.45,0.55,0.45,0.02);
        p.field_70170_p.func_184148_a(null,p.field_70165_t,p.field_70163_u,p.field_70161_v,r.has("dark")?SoundEvents.field_187534_aX:r.has("water")?SoundEvents.field_187806_ee:SoundEvents.field_190021_aL,SoundCategory.PLAYERS,0.7f,1.0f);return true;}
}
