/*
 * Drives the client through the host's text commands (key, click, wheel, screen, shot) and ticks.
 * It checks the menu's flows and labels, how received data is filed and dropped on disconnect,
 * lineage art drawing with GL state restored, clamping of the art settings file, and glide and
 * mining read from synced data.
 */
package br.cyneren;

import static br.cyneren.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import br.cyneren.api.OriginsVisualEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

class ClientJobsTest {
  @BeforeAll static void load() throws Exception { start(); }
  static List<String> run(String line) throws Exception { return host.run(line); }
  /**
   * Returns the text of the open screen's button with that id; the test fails with an exception if
   * there is none.
   */
  static String label(int id) throws Exception { return host.mc.field_71462_r.buttons().stream().filter(b -> b.field_146127_k == id).findFirst().get().field_146126_j; }
  static void close() { host.mc.func_147108_a(null); }

  @Test void keyOOpensTheMenuUnlessAnotherScreenIsOpen() throws Exception {
    // O must not replace a screen that is already open.
    reset(); close(); host.mc.func_147108_a(new GuiScreen() {}); run("key O"); assertFalse(host.mc.field_71462_r instanceof Menu);
    close(); run("key O"); assertTrue(host.mc.field_71462_r instanceof Menu); run("click 900"); assertNull(host.mc.field_71462_r);
  }

  @Test void choosingAFirstOriginInTheMenuReachesTheServer() throws Exception {
    // Syncing first gives Client.data the server's state before the menu reads it.
    reset(); Network.sync(player); close(); run("key O"); tick(3);
    // Clicking a row only stores a preview in Client.data; server data is unchanged.
    assertEquals("> Portador da Aurora", label(201)); run("click 201"); assertEquals("light_1", Client.data.func_74775_l("changePreview").func_74779_i("lineage"));
    // Button 51 takes two clicks: the first turns it into a confirm button and the second commits.
    assertEquals("ESCOLHER ORIGEM", label(51)); run("click 51"); assertEquals("CONFIRMAR LINHAGEM", label(51)); run("click 51"); tick(3);
    assertEquals("light_1", State.lineage(data())); assertEquals("light_1", State.lineage(Client.data));
    List<String> screen = run("screen"); assertTrue(screen.contains("Portador da Aurora")); assertTrue(screen.stream().anyMatch(s -> s.startsWith("Purificacao: ")));
    assertTrue(screen.contains("[51] PODER [Y]")); assertTrue(run("shot target/menu.png").contains("Saved target/menu.png")); assertTrue(new File("target/menu.png").length() > 0);
    // Once an origin is set, button 51 casts the racial power, which starts its cooldown in
    // racialReady.
    player.func_70606_j(5); run("click 51"); tick(3); assertTrue(data().func_74763_f("racialReady") > 0);
    // After the cooldown is cleared, the Y key casts the same power with no menu open.
    data().func_74772_a("racialReady", 0); tick(3); close(); player.func_70606_j(5); run("key Y"); tick(1); assertTrue(data().func_74763_f("racialReady") > 0);
  }

  @Test void filtersPagerAndWheelChangeTheRows() throws Exception {
    reset(); Network.sync(player); close(); run("key O"); run("click 111");
    assertEquals("Todas as famílias", label(130)); assertEquals("PRÓXIMAS FORMAS", label(131));
    // Four clicks of 131 bring the view to CATÁLOGO, whose first row is Humano Errante.
    run("click 131"); run("click 131"); run("click 131"); run("click 131"); assertEquals("CATÁLOGO", label(131)); assertEquals("> Humano Errante", label(200));
    // 181 pages forward; a wheel step of 1 goes back a page and -1 goes forward again.
    run("click 181"); assertEquals("> Filho da Penumbra", label(200)); run("wheel 1"); assertEquals("> Humano Errante", label(200)); run("wheel -1"); assertEquals("> Filho da Penumbra", label(200));
    run("click 130"); assertEquals("Humana", label(130)); assertEquals("> Humano Errante", label(200)); assertEquals("Nascido do Vento", label(204));
    run("click 203"); assertEquals("human_4", Client.data.func_74775_l("changePreview").func_74779_i("lineage"));
    // Button 162 writes the previewed lineage straight to server data, skipping the confirm step.
    assertEquals("ATIVAR PARA TESTE", label(162)); run("click 162"); assertEquals("human_4", State.lineage(data()));
  }

  @Test void lineageTreeOpensOnTheCatalogueAndShowLineageSelects() throws Exception {
    reset(); Network.sync(player); Menu back = new Menu(); host.mc.func_147108_a(new LineageTree(back));
    // The tree opens on the catalogue view, and the cast below needs it to be a Menu.
    assertEquals("CATÁLOGO", label(131)); assertEquals("EVOLUÇÕES", label(111));
    Menu menu = (Menu) host.mc.field_71462_r; menu.showLineage("dark_3");
    // Button 900 returns to the screen passed in instead of closing.
    assertTrue(run("screen").contains("Maré Sombria")); run("click 900"); assertSame(back, host.mc.field_71462_r); close();
  }

  @Test void receivedDataIsFiledAndPostedAndClearedOnDisconnect() {
    reset(); NBTTagCompound other = new NBTTagCompound(); other.func_74778_a("owner", "other-player"); other.func_74778_a("lineage", "dark_1");
    OriginsMod.proxy.receive(other); assertEquals("dark_1", Client.visuals.get("other-player").func_74779_i("lineage"));
    NBTTagCompound event = new NBTTagCompound(); event.func_74768_a("presentationVersion", 1); event.func_74768_a("dimension", -1); events.clear();
    // The presentation tag for dimension -1 posts nothing; the same tag with dimension 0 posts an
    // OriginsVisualEvent.
    OriginsMod.proxy.receive(event); assertTrue(events.isEmpty()); event.func_74768_a("dimension", 0); OriginsMod.proxy.receive(event); assertTrue(events.get(0) instanceof OriginsVisualEvent);
    MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.network.FMLNetworkEvent.ClientDisconnectionFromServerEvent());
    // Disconnect empties visuals and the client's lineage; the last sync restores Client.data for
    // later tests.
    assertTrue(Client.visuals.isEmpty()); assertFalse(Client.data.func_74764_b("lineage")); Network.sync(player);
  }

  @Test void playersWearTheirLineageArtAndGlStateIsRestored() {
    reset(); become("fox_2"); Network.sync(player); tick(1); String before = GL11.state(); int drawn = ModelRenderer.drawn; host.mc.func_110434_K().bound.clear();
    // Exactly one layer is added, the GL state string matches the one taken before, and models
    // were drawn.
    tick(2); assertEquals(1, host.renderer.layers().size()); assertEquals(before, GL11.state()); assertTrue(ModelRenderer.drawn > drawn);
    List<ResourceLocation> bound = host.mc.func_110434_K().bound; assertTrue(bound.contains(new ResourceLocation("cyneren", "textures/race/traits/fox.png")));
    assertTrue(bound.contains(new ResourceLocation("cyneren", "textures/race/materials/" + RacialArt.get("fox_2").parts.get(0).material + ".png")));
    assertTrue(host.mc.func_110434_K().missing.isEmpty());
    // Once both player objects get func_82142_c(true), a tick draws nothing; only the client
    // player is set back.
    player.func_82142_c(true); host.mc.field_71439_g.func_82142_c(true); drawn = ModelRenderer.drawn; tick(1); assertEquals(drawn, ModelRenderer.drawn); host.mc.field_71439_g.func_82142_c(false);
  }

  @Test void artSettingsAreWrittenWithDefaultsAndClamped() throws Exception {
    File file = new File("target/test-run/config/exo-racial-art.cfg"); String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
    assertTrue(text.contains("visual.distance=32") && text.contains("visual.translucency=true"));
    // A distance of 100 is clamped to 64.
    Files.write(file.toPath(), text.replace("visual.distance=32", "visual.distance=100").getBytes("UTF-8")); RacialArtSettings.load(); assertEquals(64, RacialArtSettings.distance);
    // Writing the original text back restores the default for later runs.
    Files.write(file.toPath(), text.getBytes("UTF-8")); RacialArtSettings.load(); assertEquals(32, RacialArtSettings.distance);
  }

  @Test void clientGlideAndMiningReadTheSyncedData() {
    reset(); Network.sync(player); NBTTagCompound active = new NBTTagCompound(); active.func_74768_a("vento", 6); active.func_74768_a("terra", 4); Client.data.func_74782_a("activeElements", active);
    // With vento active, a fall speed of -0.7 is capped at -0.15 after one tick.
    host.mc.field_71439_g.field_70181_x = -0.7; tick(1); assertEquals(-0.15, host.mc.field_71439_g.field_70181_x, 1e-9);
    PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(host.mc.field_71439_g, () -> Material.field_151576_e, 1, new BlockPos(0, 0, 0)); MinecraftForge.EVENT_BUS.post(speed);
    // With terra 4, a stone break speed of 1 becomes 1.2.
    assertEquals(1.2, speed.getNewSpeed(), 1e-6);
  }
}
