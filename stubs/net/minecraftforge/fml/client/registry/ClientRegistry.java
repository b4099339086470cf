// Stand-in for Forge 1.12.2 (not the real class): registers key bindings with the client.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry { public static void registerKeyBinding(KeyBinding key){KeyBinding.REGISTERED.add(key);} }
