// Stand-in for Minecraft 1.12.2 (not the real class): a model's texture size and parts.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelBase {
  public int field_78090_t=64, field_78089_u=32; public final List<ModelRenderer> field_78092_r=new ArrayList<>();
}
