/*
 * Client-side proxy that keeps the latest data tag sent from the server, plus the visual tags of
 * other owners, and acts on them. init loads RacialArtSettings, registers both key bindings and
 * subscribes this instance to the Forge event bus, which is what drives every handler below.
 * Incoming packets and the disconnect reset are applied inside lambdas passed to func_152344_a,
 * which write the shared static data and visuals. The tick handler and playerData read data.
 */
package br.cyneren;

import br.cyneren.api.OriginsVisualEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import org.lwjgl.input.Keyboard;

public class Client extends Proxy {
  /**
   * Visual tags keyed by each packet's owner string; a newer packet for the same owner replaces
   * the older one, and the map is emptied on disconnect.
   */
  public static final Map<String, NBTTagCompound> visuals = new HashMap<>();
  /**
   * Wall-clock milliseconds at which data was last replaced; owner and presentation packets leave
   * it unchanged.
   */
  public static long receivedAt;

  /**
   * Finds the element's position in Roll.ELEMENTS and returns the colour at the same position, so
   * the two lists must stay in the same order; a name not in the list gives white 0xffffff.
   */
  public static int elementColor(String element) {
    final int[] colors = {
        0x67ddeb, 0xfff3a8, 0xbe83ed, 0xa8cb80, 0xff804a, 0xb8e8ff,
        0x498be5, 0xcea26b, 0xffd85f, 0x74d86e, 0xd99def, 0xf0b589
    };

    final int index = Arrays.asList(Roll.ELEMENTS).indexOf(element);
    return index < 0 ? 0xffffff : colors[index];
  }

  /**
   * Replaced whole by each full data packet, never merged, and reset to an empty tag on
   * disconnect.
   */
  public static NBTTagCompound data = new NBTTagCompound();
  public static final KeyBinding powerKey =
      new KeyBinding("key.cyneren.power", Keyboard.KEY_Y, "key.categories.cyneren");
  private final KeyBinding key =
      new KeyBinding("key.cyneren.menu", Keyboard.KEY_O, "key.categories.cyneren");

  @Override
  public void init() { RacialArtSettings.load(); ClientRegistry.registerKeyBinding(key);
    ClientRegistry.registerKeyBinding(powerKey);
    MinecraftForge.EVENT_BUS.register(this); }

  @SubscribeEvent
  public void disconnected(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
    Minecraft.func_71410_x().func_152344_a(() -> { data =
        new NBTTagCompound(); visuals.clear(); });
  }

  @SubscribeEvent
  public void key(InputEvent.KeyInputEvent event) {
    Minecraft m = Minecraft.func_71410_x();
    // Both bindings are checked in turn, so one event can open the Menu and also send the power
    // action.
    if (m.field_71439_g == null || m.field_71462_r != null)
      return;

    if (key.func_151468_f())
      m.func_147108_a(new Menu());

    if (powerKey.func_151468_f())
      Network.CHANNEL.sendToServer(new Network.Action(5));
  }

  @Override
  public NBTTagCompound playerData(EntityPlayer player) {
    // The player argument is ignored, so every caller gets the single local data tag.
    return data;
  }

  @SubscribeEvent
  public void movement(TickEvent.PlayerTickEvent event) {
    // Acts once per tick, at END, only where field_72995_K is set and only for field_71439_g,
    // because data describes that one player.
    if (event.phase != TickEvent.Phase.END || !event.player.field_70170_p.field_72995_K
        || event.player != Minecraft.func_71410_x().field_71439_g)
      return;

    // Gliding holds if BeastTraits.gliding accepts the current lineage with beastGlideUntil
    // against func_82737_E, if active vento is 6 or more, or if legacy vento is 4 or more; for
    // example, active 5 with legacy 4 still glides.
    boolean glide = BeastTraits.gliding(Lineages.current(data),
        data.func_74763_f("beastGlideUntil"), event.player.field_70170_p.func_82737_E())
        || data.func_74775_l("activeElements").func_74762_e("vento") >= 6
        || data.func_74775_l("legacyElements").func_74762_e("vento") >= 4;
    // Skipped when func_70093_af is true; a field_70181_x of -0.4 becomes -0.15 and field_70143_R
    // is zeroed, while -0.1 is left alone.
    if (glide && !event.player.func_70093_af() && event.player.field_70181_x < -0.15) {
      event.player.field_70181_x = -0.15;
      event.player.field_70143_R = 0.0F;
    }
  }

  /**
   * Compared by identity, so each renderer instance counts once whatever its equals does.
   */
  private final Set<RenderPlayer> layered =
      Collections.newSetFromMap(new IdentityHashMap<>());

  @SubscribeEvent
  public void render(RenderPlayerEvent.Pre event) {
    // add returns true only for an unseen renderer, so RaceVisual is attached once and later Pre
    // events do nothing.
    if (layered.add(event.getRenderer()))
      event.getRenderer().func_177094_a(new RaceVisual(event.getRenderer()));
  }

  @Override
  public void receive(NBTTagCompound packet) {
    Minecraft.func_71410_x().func_152344_a(() -> {
      if (packet == null)
        return;

      // Presentation packets are checked first and always return here, so they never reach visuals
      // or data even if they carry an owner; they are posted only when field_71441_e and
      // field_71439_g exist and the dimension equals field_71093_bK, and are dropped otherwise.
      if (packet.func_74762_e("presentationVersion") == 1) {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft.field_71441_e != null && minecraft.field_71439_g != null
            && packet.func_74762_e("dimension") == minecraft.field_71439_g.field_71093_bK)
          MinecraftForge.EVENT_BUS.post(new OriginsVisualEvent(packet));
        return;
      }

      // Any other packet with an owner key is stored for that owner and leaves data untouched.
      if (packet.func_74764_b("owner")) {
        visuals.put(packet.func_74779_i("owner"), packet);
        return;
      }

      // Only packets with neither marker reach here; an open Menu then has func_73866_w_ called
      // again so it reflects the new data.
      data = packet;
      receivedAt = System.currentTimeMillis();
      if (Minecraft.func_71410_x().field_71462_r instanceof Menu)
        ((Menu) Minecraft.func_71410_x().field_71462_r).func_73866_w_();
    });
  }
}
