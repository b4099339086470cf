// Stand-in for Minecraft 1.12.2 (not the real class): block materials compared by identity.
package net.minecraft.block.material;

public class Material { public static final Material field_151576_e=new Material(), field_151584_j=new Material(), field_151579_a=new Material(); }
