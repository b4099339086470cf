/*
 * Forge event reporting a change to a player's origins, tagged LINEAGE or EQUIPMENT, and carrying
 * the player plus previous and current strings. All fields are final and set once in the
 * constructor.
 */
package br.cyneren.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public final class OriginsChangedEvent extends Event {
    public enum Kind { LINEAGE, EQUIPMENT }
    private final EntityPlayer player;
    private final Kind kind;
    /**
     * previous and current are exposed through the lineage getters whatever the kind.
     */
    private final String previous;
    private final String current;

    public OriginsChangedEvent(EntityPlayer player, Kind kind, String previous, String current) {
        this.player = player; this.kind = kind; this.previous = previous; this.current = current;
    }
    public EntityPlayer getPlayer() { return player; }
    public Kind getKind() { return kind; }
    public String getPreviousLineage() { return previous; }
    public String getCurrentLineage() { return current; }
}
