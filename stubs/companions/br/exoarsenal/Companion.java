// Stand-in for the companion mod exoarsenal (not the real mod): its @Mod class, so Loader reports it when the launcher is started with --with exoarsenal.
package br.exoarsenal;

import net.minecraftforge.fml.common.Mod;

@Mod(modid="exoarsenal",name="Exo Arsenal")
public class Companion {}
