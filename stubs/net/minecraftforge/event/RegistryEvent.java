// Stand-in for Forge 1.12.2 (not the real class): registry events; Register hands out the registry to fill.
package net.minecraftforge.event;

import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent<T> extends Event {
  public static class Register<T> extends RegistryEvent<T> {
    private final IForgeRegistry<T> registry;
    public Register(IForgeRegistry<T> registry){this.registry=registry;}
    public IForgeRegistry<T> getRegistry(){return registry;}
  }
}
