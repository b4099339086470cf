// Stand-in for the companion mod exopanteao (not the real mod): its @Mod class, so Loader reports it when the launcher is started with --with exopanteao.
package br.exopanteao;

import net.minecraftforge.fml.common.Mod;

@Mod(modid="exopanteao",name="Exo Panteão")
public class Companion {}
