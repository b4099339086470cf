// Stand-in for the companion mod exobosses (not the real mod): its @Mod class, so Loader reports it when the launcher is started with --with exobosses.
package br.exobosses;

import net.minecraftforge.fml.common.Mod;

@Mod(modid="exobosses",name="Exo Bosses")
public class Companion {}
