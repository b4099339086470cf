// Stand-in for the companion mod exomod (not the real mod): its @Mod class, so Loader reports it when the launcher is started with --with exomod.
package br.exomod;

import net.minecraftforge.fml.common.Mod;

@Mod(modid="exomod",name="Exo")
public class Companion {}
