// Stand-in for Minecraft 1.12.2 (not the real class): binds a texture found under assets/<domain>/<path> on the classpath and logs a missing one.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
  private final Map<ResourceLocation,Integer> ids=new HashMap<>(); public final List<ResourceLocation> bound=new ArrayList<>(); public final Set<ResourceLocation> missing=new HashSet<>();
  public void func_110577_a(ResourceLocation location){bound.add(location);
    if(TextureManager.class.getResource("/assets/"+location.func_110624_b()+"/"+location.func_110623_a())==null&&missing.add(location))System.err.println("Using missing texture, unable to load "+location);
    GlStateManager.func_179144_i(ids.computeIfAbsent(location,key->ids.size()+1));}
}
