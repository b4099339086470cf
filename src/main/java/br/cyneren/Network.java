/*
 * Defines the "exo_origins" channel through which clients send Action packets (a numeric code plus
 * an optional lineage id) and the server answers with Sync packets carrying NBT. The server
 * handles each Action on its main thread: it drops the packet for dead or spectating players,
 * throttles it, changes the player's State compound according to the code, then reapplies Events
 * and resyncs. publicData builds the visible subset that is broadcast to everyone, while sync
 * sends the owner a full private copy. init must run before any packet is sent.
 */
package br.cyneren;

import br.cyneren.api.OriginsChangedEvent;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class Network {
  public static final SimpleNetworkWrapper CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel("exo_origins");
  /**
   * Discriminator 0 is the server-bound Action and 1 is the client-bound Sync; both sides must
   * register the same ids in the same way.
   */
  public static void init(){CHANNEL.registerMessage(ActionHandler.class,Action.class,0,Side.SERVER);CHANNEL.registerMessage(SyncHandler.class,Sync.class,1,Side.CLIENT);}
  /**
   * Copies only the owner UUID, race, lineage, stage and six accessory slots with their hidden
   * flags; each slot compound is copied, so the packet holds no live references to the player's
   * state.
   */
  public static NBTTagCompound publicData(EntityPlayerMP player){NBTTagCompound s=new NBTTagCompound(),n=State.get(player);s.func_74778_a("owner",player.func_110124_au().toString());s.func_74778_a("race",State.race(n));s.func_74778_a("lineage",State.lineage(n));s.func_74768_a("stage",n.func_74762_e("stage"));for(int i=0;i<6;i++){s.func_74782_a("slot"+i,n.func_74775_l("slot"+i).func_74737_b());s.func_74757_a("hidden"+i,n.func_74767_n("hidden"+i));}return s;}
  public static void visual(EntityPlayerMP player){CHANNEL.sendToAll(new Sync(publicData(player)));}
  /**
   * Sends a copy of the full state. The cooldown is rounded up to whole seconds: ready at tick
   * 1000 and now 961 gives (39+19)/20 = 2, and the max clamps a past-due time to 0. The debug flag
   * mirrors permission level 2 for give, and lastAction is removed from the copy.
   */
  public static void sync(EntityPlayerMP player){Events.context(player);NBTTagCompound data=State.get(player).func_74737_b();data.func_74768_a("racialCooldown",(int)Math.max(0L,(data.func_74763_f("racialReady")-player.field_70170_p.func_82737_E()+19L)/20L));data.func_74768_a("combatSeconds",(data.func_74762_e("combatTicks")+19)/20);data.func_74757_a("debug",player.func_70003_b(2,"give"));data.func_82580_o("lastAction");CHANNEL.sendTo(new Sync(data),player);}
  /**
   * The true flag shows the text in the action bar rather than in chat.
   */
  public static void message(EntityPlayerMP player,String text){player.func_146105_b(new TextComponentString(text),true);}

  public static class Action implements IMessage {
    int code; String target="";
    public Action(){}
    public Action(int code){this(code,"");}
    public Action(int code,String target){this.code=code;this.target=target;}
    /**
     * The target is optional: a packet holding only the code is accepted, and a target longer than
     * 64 characters is replaced by an empty string.
     */
    public void fromBytes(ByteBuf b){code=b.readInt();if(b.readableBytes()>0){target=ByteBufUtils.readUTF8String(b);if(target.length()>64)target="";}}
    public void toBytes(ByteBuf b){b.writeInt(code);ByteBufUtils.writeUTF8String(b,target);}
  }
  /**
   * If the inventory cannot take the stack, the item is dropped at the player instead.
   */
  private static void grant(EntityPlayerMP player,ItemStack stack){if(!player.field_71071_by.func_70441_a(stack))player.func_71019_a(stack,false);}
  /**
   * Recurses before learning each parent, so the most distant ancestors are learned first,
   * depth-first.
   */
  private static void learnAncestors(NBTTagCompound data,Lineages.Race race){for(String parent:race.parents){learnAncestors(data,Lineages.get(parent));State.learn(data,parent);}}
  public static class ActionHandler implements IMessageHandler<Action,IMessage> {
    public IMessage onMessage(Action packet,MessageContext context){
      EntityPlayerMP player=context.getServerHandler().field_147369_b;
      // onMessage runs off the main thread, so all state access is deferred to a task on the
      // server thread.
      player.func_71121_q().func_152344_a(()->{
        NBTTagCompound data=State.get(player);
        if(!player.func_70089_S()||player.func_175149_v())return;
        long now=player.field_70170_p.func_82737_E();
        if(packet.code==70){
          // Code 70 (preview) has its own 3-tick throttle and returns before the shared lastAction
          // check, so previews never delay real actions.
          if(data.func_74764_b("lastPreview")&&now-data.func_74763_f("lastPreview")<3L)return;
          data.func_74772_a("lastPreview",now);Events.context(player);
          Lineages.Race preview=Lineages.get(packet.target);
          if(preview!=null)data.func_74782_a("changePreview",AscensionBridge.preview(player,preview));
          Network.sync(player);return;
        }
        // Drops actions within 3 ticks of the last one; the >=0 test means a stored time later
        // than now does not block input.
        if(data.func_74764_b("lastAction")&&now-data.func_74763_f("lastAction")>=0L&&now-data.func_74763_f("lastAction")<3L)return;
        // The old lineage and stage are captured before any change so the end of the handler can
        // detect what changed.
        data.func_74772_a("lastAction",now);Events.context(player);String oldLineage=State.lineage(data);
        int oldStage=data.func_74762_e("stage");
        // Code 60 switches to the target lineage; on refusal the message blames combat if
        // combatTicks is positive, otherwise the unmet requirements.
        if(packet.code==60&&!State.activate(data,packet.target))message(player,data.func_74762_e("combatTicks")>0?"Aguarde 10s fora de combate para trocar.":"Os requisitos desta linhagem ainda nao foram cumpridos.");
        // Codes 1–3 choose a starting lineage (human_1, light_1, dark_1) only while the player has
        // no race.
        if(packet.code>=1&&packet.code<=3&&State.race(data).isEmpty())State.activate(data,new String[]{"human_1","light_1","dark_1"}[packet.code-1]);
        // Codes 10–15 act on accessory slots 0–5 with the main-hand item and return early,
        // skipping Events.apply and sync.
        if(packet.code>=10&&packet.code<=15){if(!AccessoryAccess.use(player,EnumHand.MAIN_HAND,packet.code-10))message(player,"Segure o acessório do slot escolhido; para retirar, deixe a mão vazia.");return;}
        // Codes 80–85 toggle the hidden flag of slots 0–5, then resync the owner and broadcast the
        // public view.
        if(packet.code>=80&&packet.code<=85){int slot=packet.code-80;data.func_74757_a("hidden"+slot,!data.func_74767_n("hidden"+slot));sync(player);visual(player);return;}
        // The codes below work only for players allowed to run give at permission level 2.
        if(player.func_70003_b(2,"give")){
          // Codes 20–23 roll gear at levels 0, 30, 60 and 90, with the player's sorte attribute
          // passed in.
          if(packet.code>=20&&packet.code<=23)grant(player,Gear.roll(player.field_70170_p.field_73012_v,(packet.code-20)*30,Bridge.attribute(player,"sorte")));
          if(packet.code==26)for(ItemStack stack:player.func_71121_q().func_184146_ak().func_186521_a(new ResourceLocation("minecraft:chests/simple_dungeon")).func_186462_a(player.field_70170_p.field_73012_v,new LootContext.Builder(player.func_71121_q()).func_186469_a(player.func_184817_da()).func_186471_a()))grant(player,stack);
          // Code 61 sets up test requirements for the target lineage: ancestors learned, each
          // parent's mastery at least tier*8 (the ascension threshold), kills at least max(60,
          // race.kills), the feature counter topped up to its threshold, and fixed counters for
          // roots. Code 62 also clears combat, learns and activates the lineage and resets the
          // power cooldown.
          if(packet.code==61||packet.code==62){Lineages.Race race=Lineages.get(packet.target);if(race!=null){learnAncestors(data,race);NBTTagCompound mastery=data.func_74775_l("racialMastery");for(String parent:race.parents){mastery.func_74768_a(parent,Math.max(mastery.func_74762_e(parent),race.tier*8));data.func_74782_a("racialMastery",mastery);}data.func_74768_a("kills",Math.max(State.kills(data),Math.max(60,race.kills)));if(!race.feature.isEmpty())State.add(data,race.feature,Math.max(0,race.threshold-State.count(data,race.feature)));if(race.parents.length==0){State.add(data,"mined",160);State.add(data,"undead",40);State.add(data,"nightKills",30);}if(packet.code==62){data.func_74768_a("combatTicks",0);State.learn(data,race.id);State.activate(data,race.id);data.func_74772_a("racialReady",0L);}else message(player,"Requisitos de teste preparados; confirme no menu de racas.");}}
        }
        // Code 5 casts the racial power; on failure the message depends on whether the current
        // lineage's power is still pending.
        if(packet.code==5&&!RacialPower.cast(player))message(player,LineageProgress.pending(Lineages.current(data))?"Habilidade racial planejada para a próxima atualização do Exo.":"Poder em recarga, recurso insuficiente ou sem efeito válido agora.");
        // Every code that reaches this point reapplies the lineage effects before syncing, so the
        // client sees the final state.
        Events.apply(player);Network.sync(player);
        // A lineage change pacifies, rebroadcasts visuals, emits the lineage presentation with the
        // old id and posts a LINEAGE event.
        if(!oldLineage.equals(State.lineage(data))){Events.pacify(player);Network.visual(player);Presentation.emit(player,"lineage",oldLineage);MinecraftForge.EVENT_BUS.post(new OriginsChangedEvent(player,OriginsChangedEvent.Kind.LINEAGE,oldLineage,State.lineage(data)));}
        // A stage change alone triggers the equipment presentation and EQUIPMENT event, even when
        // the lineage stayed the same.
        if(oldStage!=data.func_74762_e("stage"))Presentation.emit(player,"equipment",oldLineage);
        if(oldStage!=data.func_74762_e("stage"))MinecraftForge.EVENT_BUS.post(new OriginsChangedEvent(player,OriginsChangedEvent.Kind.EQUIPMENT,oldLineage,State.lineage(data)));
      });return null;
    }
  }
  public static class Sync implements IMessage {
    NBTTagCompound n; public Sync(){} Sync(NBTTagCompound n){this.n=n;}
    public void fromBytes(ByteBuf b){n=ByteBufUtils.readTag(b);}
    public void toBytes(ByteBuf b){ByteBufUtils.writeTag(b,n);}
  }
  public static class SyncHandler implements IMessageHandler<Sync,IMessage> {
    public IMessage onMessage(Sync packet,MessageContext context){OriginsMod.proxy.receive(packet.n);return null;}
  }
}
