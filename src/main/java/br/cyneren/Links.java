/*
 * Opens menus of companion mods by reflection, selected by button index, so this class loads
 * without those mods on the classpath. Any reflective failure, including an absent mod, is logged
 * as a warning rather than thrown.
 */
package br.cyneren;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.apache.logging.log4j.LogManager;

/** Abre menus de mods complementares por reflexão, se estiverem instalados. */
public final class Links {
    private Links() {}
    public static void open(int button) {
        try {
            Minecraft mc = Minecraft.func_71410_x();
            // Indexes are tested independently; values outside 0 to 3 do nothing.
            if (button == 0) mc.func_147108_a((GuiScreen) Class.forName("br.exomod.client.GuiExoMenu").newInstance());
            if (button == 1) {
                Class<?> network = Class.forName("br.exonpcs.Network");
                // The message class is built through its int and UUID constructor and sent through
                // the static CHANNEL field of the network class.
                IMessage action = (IMessage) Class.forName("br.exonpcs.Network$Action").getConstructor(int.class, UUID.class).newInstance(-100, new UUID(0L, 0L));
                ((SimpleNetworkWrapper) network.getField("CHANNEL").get(null)).sendToServer(action);
            }
            // Calls a static no-argument requestMenu method.
            if (button == 2) Class.forName("br.exobosses.Network").getMethod("requestMenu").invoke(null);
            // The hub screen's constructor takes a screen read from the client instance.
            if (button == 3) mc.func_147108_a((GuiScreen) Class.forName("br.exomod.client.GuiJourneyHub").getConstructor(GuiScreen.class).newInstance(mc.field_71462_r));
        } catch (Exception exception) { LogManager.getLogger("Origens").warn("Menu complementar indisponível", exception); }
    }
}
