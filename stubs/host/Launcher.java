// Stand-in host for Minecraft 1.12.2 and Forge (not the real thing): loads the mod as Forge does, starts a world, logs one player in and reads console lines.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Arguments: --op (the player is an operator, level 4), --with a,b (companion mods), --dir D (where config/ goes),
 * --mod C (the @Mod class, default br.cyneren.OriginsMod). Verbs: /command, tick N, hold ITEM, key K, click ID,
 * wheel DELTA [X], screen, shot FILE. Input (key, click, wheel) is handled in a client tick, so each one also runs a tick.
 */
public final class Launcher {
  public final MinecraftServer server=new MinecraftServer(); public final WorldServer world=server.func_71218_a(0); public final WorldClient clientWorld=new WorldClient(0);
  public final Minecraft mc=Minecraft.func_71410_x(); public final RenderPlayer renderer=new RenderPlayer(); public Object mod; public final List<Object> companions=new ArrayList<>(); public EntityPlayerMP player;
  /**
   * Runs the console in a class loader that sees the companion stand-ins (target/companions) only when --with names
   * some, as an installed mod's classes are there only when it is installed.
   */
  public static void main(String[] args) throws Exception{ClassLoader here=Launcher.class.getClassLoader();List<URL> urls=new ArrayList<>();
    if(here instanceof URLClassLoader)Collections.addAll(urls,((URLClassLoader)here).getURLs());else for(String p:System.getProperty("java.class.path").split(File.pathSeparator))urls.add(new File(p).toURI().toURL());
    if(Arrays.asList(args).contains("--with"))urls.add(Paths.get(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolveSibling("companions").toUri().toURL());
    ClassLoader loader=new URLClassLoader(urls.toArray(new URL[0]),ClassLoader.getSystemClassLoader().getParent());Thread.currentThread().setContextClassLoader(loader);
    loader.loadClass(Launcher.class.getName()).getMethod("console",String[].class).invoke(null,(Object)args);}
  public static void console(String[] args) throws Exception{Launcher launcher=start(args);BufferedReader in=new BufferedReader(new InputStreamReader(System.in,StandardCharsets.UTF_8));for(String line;(line=in.readLine())!=null;)launcher.run(line);launcher.stop();}

  public static Launcher start(String... args) throws Exception{
    String modClass="br.cyneren.OriginsMod",dir=".";boolean op=false;List<String> with=new ArrayList<>();
    for(int i=0;i<args.length;i++)if(args[i].equals("--op"))op=true;else if(args[i].equals("--with"))Collections.addAll(with,args[++i].split(","));else if(args[i].equals("--dir"))dir=args[++i];else if(args[i].equals("--mod"))modClass=args[++i];
    Loader.instance().configDir=new File(dir,"config");Collections.addAll(Loader.instance().mods,"minecraft","forge");
    Launcher host=new Launcher();for(String id:with)host.companions.add(host.load(Class.forName("br."+id+".Companion")));
    Class<?> type=Class.forName(modClass);host.mod=host.load(type);
    for(Field f:type.getDeclaredFields()){if(f.isAnnotationPresent(Mod.Instance.class))f.set(null,host.mod);if(f.isAnnotationPresent(SidedProxy.class))f.set(null,Class.forName(f.getAnnotation(SidedProxy.class).clientSide()).getDeclaredConstructor().newInstance());}
    for(Class<?> c:classes(type))if(c.isAnnotationPresent(Mod.EventBusSubscriber.class))MinecraftForge.EVENT_BUS.register(c);
    MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(item->Item.REGISTRY.put(item.getRegistryName(),item)));MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
    host.handlers(new FMLPreInitializationEvent());host.handlers(new FMLServerStartingEvent(host.server));
    host.mc.field_71441_e=host.clientWorld;host.player=host.login("Jogador",op?4:0,true);return host;}

  /** Records the @Mod class's modid and creates it, as Forge does when it finds a mod. */
  private Object load(Class<?> type) throws Exception{Loader.instance().mods.add(type.getAnnotation(Mod.class).modid());return type.getDeclaredConstructor().newInstance();}
  /** Calls each mod's @Mod.EventHandler methods for this event, companions first. */
  private void handlers(Object event) throws Exception{List<Object> all=new ArrayList<>(companions);all.add(mod);for(Object m:all)for(Method h:m.getClass().getMethods())if(h.isAnnotationPresent(Mod.EventHandler.class)&&h.getParameterTypes()[0]==event.getClass())h.invoke(m,event);}
  /** The classes in the @Mod class's package and below, not initialised. */
  private static List<Class<?>> classes(Class<?> type) throws Exception{
    URI where=type.getProtectionDomain().getCodeSource().getLocation().toURI();String pkg=type.getPackage().getName().replace('.','/');List<Class<?>> out=new ArrayList<>();
    FileSystem jar=where.getPath().endsWith(".jar")?FileSystems.newFileSystem(Paths.get(where),(ClassLoader)null):null;Path root=jar==null?Paths.get(where):jar.getPath("/");
    try(Stream<Path> files=Files.walk(root.resolve(pkg))){for(Path p:(Iterable<Path>)files::iterator){String name=root.relativize(p).toString().replace('\\','/');if(name.endsWith(".class"))out.add(Class.forName(name.replace('/','.').replaceAll("\\.class$",""),false,type.getClassLoader()));}}
    finally{if(jar!=null)jar.close();}return out;}

  /** Logs a player in; the first one also gets the integrated client. */
  public EntityPlayerMP login(String name,int opLevel,boolean client){
    EntityPlayerMP p=new EntityPlayerMP(world,name);p.opLevel=opLevel;p.func_70107_b(0.5,64,0.5);world.func_72838_d(p);server.func_184103_al().func_181057_v().add(p);NetHandlerPlayServer connection=new NetHandlerPlayServer(p);
    if(client){NetworkRegistry.INSTANCE.client=connection;EntityPlayerSP sp=new EntityPlayerSP(clientWorld,name);sp.func_184221_a(p.func_110124_au());sp.func_70107_b(0.5,64,0.5);clientWorld.func_72838_d(sp);mc.field_71439_g=sp;}
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));return p;}
  public void logout(EntityPlayerMP p){MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));server.func_184103_al().func_181057_v().remove(p);world.func_72900_e(p);}
  /** End of input: the client disconnects and the player logs out. */
  public void stop(){MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());NetworkRegistry.INSTANCE.client=null;if(player!=null)logout(player);}

  /** One world tick: PlayerTickEvent START and END for each player on each side, then one client frame. */
  public void tick(){world.tick();clientWorld.tick();
    for(EntityPlayerMP p:new ArrayList<>(server.func_184103_al().func_181057_v())){p.func_70071_h_();MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START,p));MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END,p));}
    EntityPlayerSP sp=mc.field_71439_g;if(sp==null)return;sp.func_70071_h_();MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START,sp));MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END,sp));
    if(!MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(sp,renderer,0)))renderer.renderLayers(sp,0);}

  /** Draws the open screen and returns its buttons ("id label" with "(off)" when disabled) and then the text it drew. */
  public List<String> screen(){List<String> out=new ArrayList<>();GuiScreen s=mc.field_71462_r;if(s==null){out.add("no screen");return out;}
    Gui.TEXT.clear();Gui.func_73734_a(0,0,mc.field_71443_c,mc.field_71440_d,0xFF000000);s.func_73863_a(0,0,0);
    for(GuiButton b:s.buttons())out.add("["+b.field_146127_k+"] "+b.field_146126_j+(b.field_146124_l?"":" (off)"));out.addAll(Gui.TEXT);return out;}

  /** Runs one console line and returns (and prints) what it showed, including what the player was told. */
  public List<String> run(String line) throws IOException{List<String> out=new ArrayList<>();String[] w=line.trim().split(" +");
    if(line.startsWith("/"))server.executeCommand(player,line);
    else if(w[0].equals("tick"))for(int i=Integer.parseInt(w[1]);i>0;i--)tick();
    else if(w[0].equals("hold")){Item item=Item.byName(w[1].contains(":")?w[1]:"cyneren:"+w[1]);if(item==null)item=Item.byName(w[1]);if(item==null)out.add("Unknown item "+w[1]);else player.func_184611_a(EnumHand.MAIN_HAND,new ItemStack(item));}
    else if(w[0].equals("key")){int code=Keyboard.getKeyIndex(w[1]);if(mc.field_71462_r==null)for(KeyBinding k:KeyBinding.REGISTERED)if(k.func_151463_i()==code)k.press();MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());}
    else if(w[0].equals("click")){if(mc.field_71462_r==null||!mc.field_71462_r.click(Integer.parseInt(w[1])))out.add("No enabled button "+w[1]);}
    else if(w[0].equals("wheel")){if(mc.field_71462_r==null)out.add("no screen");else{Mouse.setEvent(w.length>2?Integer.parseInt(w[2]):0,Integer.parseInt(w[1]));mc.field_71462_r.func_146274_d();Mouse.setEvent(0,0);}}
    else if(w[0].equals("screen"))out.addAll(screen());
    else if(w[0].equals("shot")){screen();ImageIO.write(mc.canvas,"png",new File(w[1]));out.add("Saved "+w[1]);}
    else if(!line.trim().isEmpty())out.add("Unknown verb "+w[0]);
    if(w[0].matches("key|click|wheel"))tick();
    for(EntityPlayer p:server.func_184103_al().func_181057_v()){out.addAll(p.messages);p.messages.clear();}
    for(String s:out)System.out.println(s);return out;}
}
