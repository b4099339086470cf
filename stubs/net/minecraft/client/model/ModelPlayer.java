// Stand-in for Minecraft 1.12.2 (not the real class): the player's biped model.
package net.minecraft.client.model;

public class ModelPlayer extends ModelBiped {
  public ModelPlayer(float size,boolean smallArms){super(size,0,64,64);}
}
