// Stand-in for Forge 1.12.2 (not the real interface): a registry that entries are added to.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
  void register(V value);
  @SuppressWarnings("unchecked") default void registerAll(V... values){for(V v:values)register(v);}
}
