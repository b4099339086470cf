/*
 * Reads a player's level and natural attributes from the optional exomod by reflection. When the
 * mod or its data are unavailable, level defaults to 1 and attributes to 5.
 */
package br.cyneren;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.Loader;

public class Bridge {

    private static Method get;
    private static Method natural;
    private static Field level;
    private static boolean tried;
    /**
     * The lookups run once, on the first call after the mod is seen. If they fail partway, tried
     * stays set, and later calls return null or the defaults instead of retrying.
     */
    public static Object data(EntityPlayer player) { if (!Loader.isModLoaded("exomod")) return null;
        try { if (!tried) { tried = true; get = Class.forName("br.exomod.events.ExoEvents").getMethod("get", EntityPlayerMP.class); Class c = Class.forName("br.exomod.data.ExoData"); level = c.getField("level"); natural = c.getMethod("naturalAttribute", String.class); }
            return get == null ? null : get.invoke(null, player); } catch (Exception ignored) { return null; } }

    public static int level(EntityPlayer player) {
        try { Object data = data(player); return data == null ? 1 : level.getInt(data); } catch (Exception ignored) { return 1; } }

    public static int attribute(EntityPlayer player, String name) {
        // Any failure, including a result that is not an Integer, falls back to 5.
        try { Object data = data(player); return data == null ? 5 : ((Integer) natural.invoke(data, name)).intValue(); } catch (Exception ignored) { return 5; } }
}
