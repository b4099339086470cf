// Stand-in for the companion mod exonpcs (not the real mod): its @Mod class, so Loader reports it when the launcher is started with --with exonpcs.
package br.exonpcs;

import net.minecraftforge.fml.common.Mod;

@Mod(modid="exonpcs",name="Exo NPCs")
public class Companion {}
