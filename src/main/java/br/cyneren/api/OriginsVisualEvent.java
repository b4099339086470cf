package br.cyneren.api;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Event carrying a copy of a visual snapshot; each read returns a fresh copy. */
public final class OriginsVisualEvent extends Event {
    private final NBTTagCompound data;

    /**
     * Copied so later edits to the caller's tag do not reach listeners.
     */
    public OriginsVisualEvent(NBTTagCompound data) { this.data = data.func_74737_b(); }
    public NBTTagCompound snapshot() { return data.func_74737_b(); }
}
