// Stand-in for Forge 1.12.2 (not the real class): the pre-initialisation phase.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {}
