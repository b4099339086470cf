/*
 * Rolls random affinity data for equipment into an NBT compound and reads it back. generate draws
 * a tier from luck and trait, then an element, power, naming indexes, an optional secondary
 * element and an optional usage requirement. power works out one element's effective strength from
 * that compound, capped by tier; itemEffect and effect turn that strength into display text, and
 * name builds the Portuguese title from the stored indexes. Compounds whose schema is below 3 take
 * separate legacy paths in power, name and itemEffect, and usable checks a requirement against a
 * player state compound.
 */
package br.cyneren;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;

public final class Roll {
    /**
     * generate picks an element uniformly from this list. An epithet index stores the element's
     * index plus one, which is why EPITHETS has one more entry.
     */
    public static final String[] ELEMENTS = {"vento","luz","trevas","vigor","fogo","gelo","agua","terra","raio","natureza","arcano","fortuna"};
    public static final String[] PREFIXES={"","Sereno","Tenaz","Celere","Incandescente","Glacial","Abissal","Telurico","Fulminante","Silvestre","Erudito","Venturoso"};
    /**
     * Parallel to PREFIXES: the prefix at index i boosts the element stored at index i here. Index
     * 0 is empty and boosts nothing.
     */
    public static final String[] PREFIX_ELEMENT={"","luz","vigor","vento","fogo","gelo","agua","terra","raio","natureza","arcano","fortuna"};
    public static final String[] EPITHETS={"","de Boreas","de Selene","de Nyx","de Atlas","do Crisol","da Geada","de Nereu","de Basalto","da Fulgurita","do Ambar","de Calcita","da Agata"};
    /**
     * Maps an element to a requirement tag. vigor and any unlisted element fall back to "human".
     */
    public static String tag(String element){ switch(element){case "luz":return"light"; case "trevas":return"dark"; case "vento":return"air"; case "fogo":return"fire"; case "gelo":return"frost"; case "agua":return"water"; case "terra":return"earth"; case "raio":return"lightning"; case "natureza":return"nature"; case "arcano":return"arcane"; case "fortuna":return"fortune"; default:return"human";} }
    public static NBTTagCompound generate(Random r,int luck,int trait){
        // luck is clamped to 0..100 and trait to 0..50 before any chance is computed.
        NBTTagCompound t=new NBTTagCompound(); luck=Math.max(0,Math.min(100,luck)); trait=Math.max(0,Math.min(50,trait));
        // Tier cuts are cumulative out of 10000. With luck 0 and trait 0 the cuts are 10, 510 and
        // 2710, so tiers 3, 2 and 1 come below those values and tier 0 comes otherwise. With luck
        // 100 and trait 50 the cuts become 85, 1835 and 5535.
        int roll=r.nextInt(10000), legendary=legendaryChance(luck,trait), epic=500+luck*10+trait*5,
                tier=roll<legendary?3:roll<legendary+epic?2:roll<legendary+epic+2200+luck*15?1:0;
        t.func_74768_a("schema",3); t.func_74768_a("tier",tier);
        String e=ELEMENTS[r.nextInt(ELEMENTS.length)]; t.func_74778_a("element",e);
        // Power is a base value for the tier plus a random 0..tier+1, so tier 0 gives 1-2 and tier
        // 3 gives 7-11, before any requirement bonus.
        t.func_74768_a("power",new int[]{1,2,4,7}[tier]+r.nextInt(tier+2));
        // A prefix index of 0 means no prefix. prefixPower is 1 for tiers 0-1 and 2 for tiers 2-3.
        t.func_74768_a("prefix",r.nextInt(PREFIXES.length)); t.func_74768_a("prefixPower",1+tier/2);
        // epithet is either 0, which means the element suffix is used, or the element's index plus
        // one. style is 1..7.
        t.func_74768_a("epithet",r.nextBoolean()?0:Arrays.asList(ELEMENTS).indexOf(e)+1); t.func_74768_a("style",1+r.nextInt(7));
        // The secondary element is redrawn until it differs from the primary, and its power is
        // 1..tier+1.
        if(tier>=1&&r.nextBoolean()){String o;do{o=ELEMENTS[r.nextInt(ELEMENTS.length)];}while(o.equals(e));t.func_74778_a("secondary",o);t.func_74768_a("secondaryPower",1+r.nextInt(1+tier));}
        // Tier 2 or higher has a 55% chance of a requirement. The luz/trevas pair only matches
        // when a secondary was set above, and then it becomes "hybrid". The extra power (+2 or +4)
        // pays for the requirement.
        if(tier>=2&&r.nextInt(100)<55){t.func_74778_a("reqTag",tag(e));if(e.equals("luz")&&t.func_74779_i("secondary").equals("trevas")||e.equals("trevas")&&t.func_74779_i("secondary").equals("luz"))t.func_74778_a("reqTag","hybrid");t.func_74768_a("reqStage",tier==2?2:3);t.func_74768_a("reqLevel",tier==2?20:40);t.func_74768_a("reqKills",tier==2?125:400);t.func_74768_a("power",t.func_74762_e("power")+(tier==2?2:4));}
        // Stores a random long under identity and sets the rolled flag.
        t.func_74772_a("identity",r.nextLong());t.func_74757_a("rolled",true);return t;
    }
    /**
     * Gives the legendary chance out of 10000. It clamps its own inputs, so it matches generate:
     * 10 at minimum and 85 at luck 100 with trait 50.
     */
    public static int legendaryChance(int luck,int trait){return 10+Math.max(0,Math.min(100,luck))/2+Math.max(0,Math.min(50,trait))/2;}
    /**
     * For legacy schemas, the element power is capped at 5 and the secondary at 3, with no prefix.
     * Otherwise the stored power is used, and the prefix power is added when PREFIX_ELEMENT
     * matches k, then the total is capped by tier. For example, a tier 3 fogo item with power 15
     * and prefix 4 gives 15+2=17, capped to 16.
     */
    public static int power(NBTTagCompound t,String k){if(t.func_74762_e("schema")<3)return k.equals(t.func_74779_i("element"))?Math.max(0,Math.min(5,t.func_74762_e("power"))):k.equals(t.func_74779_i("secondary"))?Math.max(0,Math.min(3,t.func_74762_e("secondaryPower"))):0;int p=k.equals(t.func_74779_i("element"))?t.func_74762_e("power"):k.equals(t.func_74779_i("secondary"))?t.func_74762_e("secondaryPower"):0,px=t.func_74762_e("prefix");if(px>0&&px<PREFIX_ELEMENT.length&&k.equals(PREFIX_ELEMENT[px]))p+=t.func_74762_e("prefixPower");return Math.max(0,Math.min(new int[]{4,7,12,16}[Math.max(0,Math.min(3,t.func_74762_e("tier")))],p));}
    /**
     * legacyName wins outright, and legacy schemas use tier words plus a four-element suffix. In
     * schema 3 the style mod 8 picks a noun variant for Anel, Amuleto and Espada, and a prefix
     * ending in "o" switches to "a" after feminine nouns. For example, Espada with style 2, prefix
     * Sereno and element fogo gives "Lamina Serena das Brasas".
     */
    public static String name(String base,NBTTagCompound t){if(t.func_74764_b("legacyName"))return t.func_74779_i("legacyName");String e=t.func_74779_i("element");if(t.func_74762_e("schema")<3){int tier=Math.max(0,Math.min(3,t.func_74762_e("tier")));String[]pre={"","Refinado ","Nobre ","Ancestral "};String sv=e.equals("vento")?(tier==3?"do Filho do Vento":"do Vento"):e.equals("luz")?"da Luz":e.equals("trevas")?"das Trevas":e.equals("vigor")?"do Vigor":"sem Afinidade";return (tier==1&&base.equals("Espada")?"Refinada ":pre[tier])+base+" "+sv;}int px=Math.max(0,Math.min(PREFIXES.length-1,t.func_74762_e("prefix"))),ep=Math.max(0,Math.min(EPITHETS.length-1,t.func_74762_e("epithet")));String n=base.equals("Anel")?new String[]{"Anel","Sinete","Aro","Anel","Selo","Anel","Aro","Sinete"}[Math.floorMod(t.func_74762_e("style"),8)]:base.equals("Amuleto")?new String[]{"Amuleto","Talismã","Medalhao","Relicario","Pingente","Insignia","Amuleto","Medalhao"}[Math.floorMod(t.func_74762_e("style"),8)]:base.equals("Espada")?new String[]{"Espada","Sabre","Lamina","Gladio","Espada","Falcata","Estoque","Montante"}[Math.floorMod(t.func_74762_e("style"),8)]:base;String p=PREFIXES[px];if((n.equals("Espada")||n.equals("Lamina")||n.equals("Falcata")||n.equals("Insignia")||n.equals("Capa")||n.equals("Bracadeira"))&&p.endsWith("o"))p=p.substring(0,p.length()-1)+"a";return n+(p.isEmpty()?"":" "+p)+" "+(ep>0?EPITHETS[ep]:suffix(e));}
    /**
     * fortuna and any unknown element share the default "do Acaso".
     */
    public static String suffix(String e){switch(e){case"vento":return"dos Ventos";case"luz":return"da Alvorada";case"trevas":return"da Noite";case"vigor":return"da Fortaleza";case"fogo":return"das Brasas";case"gelo":return"da Geada";case"agua":return"das Mares";case"terra":return"da Montanha";case"raio":return"da Tempestade";case"natureza":return"do Bosque";case"arcano":return"dos Ecos";default:return"do Acaso";}}
    /**
     * Unknown tags are returned unchanged.
     */
    public static String tagName(String x){switch(x){case"mechanical":return"mecânica";case"arcane":return"arcana";case"beast":return"bestial";case"fox":return"raposa";case"wolf":return"lobo";case"hawk":return"falcao";case"raven":return"corvo";case"feline":return"felino";case"bear":return"ursino";case"reptile":return"escamado";case"human":return"humana";case"light":return"luz";case"dark":return"trevas";case"air":return"vento";case"fire":return"fogo";case"frost":return"gelo";case"water":return"agua";case"earth":return"terra";case"lightning":return"raio";case"nature":return"natureza";case"fortune":return"fortuna";case"hybrid":return"mesclada";default:return x;}}
    /**
     * An empty reqTag means the item has no requirement.
     */
    public static String requirement(NBTTagCompound t){String k=t.func_74779_i("reqTag");return k.isEmpty()?"Sem requisitos":"Afinidade "+tagName(k)+", etapa "+t.func_74762_e("reqStage")+"; Exo nv"+t.func_74762_e("reqLevel")+" OU "+t.func_74762_e("reqKills")+" abates";}
    /**
     * Here s is the item compound and st is the player state. The current race must be known, have
     * the tag and reach reqStage. It must also meet either reqKills or, with exo set, reqLevel.
     */
    public static boolean usable(NBTTagCompound s,NBTTagCompound st){String k=s.func_74779_i("reqTag");if(k.isEmpty())return true;Lineages.Race r=Lineages.current(st);return r!=null&&r.has(k)&&r.tier>=s.func_74762_e("reqStage")&&(State.kills(st)>=s.func_74762_e("reqKills")||(st.func_74767_n("exo")&&st.func_74762_e("exoLevel")>=s.func_74762_e("reqLevel")));}
    /**
     * Only legacy items that are not held use the old formulas, which take the legacy-capped power
     * from power. Everything else goes to effect.
     */
    public static String itemEffect(NBTTagCompound t,String k,boolean h){int p=power(t,k);if(t.func_74762_e("schema")<3&&!h){switch(k){case"vento":return"+"+p*2.5+"% movimento; -"+p*12+"% queda"+(p>=4?"; descida lenta":"");case"luz":return"+"+p+" vida";case"vigor":return"+"+p*.5+" armadura";default:return"visao noturna";}}return effect(k,p,h);}
    /**
     * When held, the elements with no weapon case (agua, natureza, arcano, fortuna) fall through
     * to their worn effect plus " enquanto empunhada". Worn effects are capped; for example vento
     * at p=6 gives "+12% movimento; -36% queda; descida lenta".
     */
    public static String effect(String k,int p,boolean h){if(h)switch(k){case"vento":return"empurrao adicional";case"luz":return"+"+(p*.5)+" dano a mortos-vivos";case"trevas":return"cura "+Math.min(3,p*.25)+" vida por abate";case"vigor":return"+"+(p*.5)+" dano";case"fogo":return"incendeia por "+Math.min(8,1+p/2)+"s";case"gelo":return"lentidao por "+Math.min(5,1+p/3)+"s";case"raio":return"+"+(p*.5)+" dano a alvos molhados";case"terra":return"+"+(p*.3)+" dano";default:return effect(k,p,false)+" enquanto empunhada";}switch(k){case"vento":return"+"+Math.min(25,p*2)+"% movimento; -"+Math.min(60,p*6)+"% queda"+(p>=6?"; descida lenta":"");case"luz":return"+"+(p*.75)+" vida";case"vigor":return"+"+(p*.35)+" armadura";case"trevas":return"visao noturna";case"fogo":return"-"+Math.min(65,p*5)+"% dano de fogo";case"gelo":return"-"+Math.min(35,p*3)+"% dano de projeteis";case"agua":return"recupera "+Math.min(18,p*2)+" ar/s submerso";case"terra":return"+"+Math.min(60,p*5)+"% mineracao";case"raio":return"+"+Math.min(30,p*2)+"% velocidade de ataque";case"natureza":return"cura "+Math.min(3,p*.25)+" vida/10s fora de combate";case"arcano":return"+"+Math.min(30,p*3)+"% experiencia vanilla";default:return"+"+Math.min(4,p*.3)+" sorte vanilla; melhora drops";}}
}
