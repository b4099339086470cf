/*
 * Moves single accessories between a player's hand and six numbered slots stored as "slot0" to
 * "slot5" keys in the origin data. rightClick picks a slot from the held item and calls use, and
 * use checks the player and item, then calls swap, which rewrites the key and returns the previous
 * stack. After a successful swap, use hands the old stack back, re-applies effects, syncs the
 * player and posts an equipment event.
 */
package br.cyneren;

import br.cyneren.api.OriginsChangedEvent;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** Equips and removes accessories in the six origin slots. */
public final class AccessoryAccess {
    /**
     * Slots 0 and 1 both take rings; 2 is amulet, 3 bracelet, 4 brooch, and 5 (or any higher
     * number) cape.
     */
    public static Item type(int slot) { return slot < 2 ? Gear.RING : slot == 2 ? Gear.AMULET : slot == 3 ? Gear.BRACELET : slot == 4 ? Gear.BROOCH : Gear.CAPE; }
    /**
     * Returns null when nothing may change. Otherwise it returns the previous stack, after
     * removing the key for an empty hand or writing the held stack under it.
     */
    public static ItemStack swap(NBTTagCompound data, ItemStack held, int slot) {
        if (slot < 0 || slot >= 6) return null;
        // A non-empty held stack must be a count of exactly one of the slot's item; a ring offered
        // to slot 2 is refused.
        if (!held.func_190926_b() && (held.func_190916_E() != 1 || held.func_77973_b() != type(slot))) return null;
        ItemStack old = State.item(data, slot);
        // An empty hand with an empty slot has nothing to move, so null reports failure rather
        // than a no-op success.
        if (held.func_190926_b() && old.func_190926_b()) return null;
        if (held.func_190926_b()) data.func_82580_o("slot" + slot); else data.func_74782_a("slot" + slot, held.func_77955_b(new NBTTagCompound())); return old;
    }
    public static boolean use(EntityPlayerMP player, EnumHand hand, int slot) {
        if (!player.func_70089_S() || player.func_175149_v()) return false;
        // Repeats swap's slot and item checks so a refusal returns false before Gear.ensure runs
        // on the stack.
        ItemStack held = player.func_184586_b(hand); if (slot < 0 || slot >= 6 || !held.func_190926_b() && (held.func_190916_E() != 1 || held.func_77973_b() != type(slot))) return false;
        // Runs before swap so that whatever ensure changes on the held stack is included when swap
        // writes it to the slot.
        if (!held.func_190926_b()) Gear.ensure(held, player.field_70170_p);
        ItemStack old = swap(State.get(player), held, slot); if (old == null) return false;
        player.func_184611_a(hand, old); player.field_71071_by.func_70296_d(); player.field_71069_bz.func_75142_b();
        Events.apply(player); Network.sync(player); Network.visual(player); Presentation.emit(player, "equipment", State.lineage(State.get(player)));
        // Equipping does not change lineage, so the same lineage goes in both lineage arguments.
        MinecraftForge.EVENT_BUS.post(new OriginsChangedEvent(player, OriginsChangedEvent.Kind.EQUIPMENT, State.lineage(State.get(player)), State.lineage(State.get(player))));
        return true;
    }
    @SubscribeEvent public void rightClick(PlayerInteractEvent.RightClickItem event) {
        // Runs only for server-side server players, since use needs an EntityPlayerMP.
        if (event.getWorld().field_72995_K || !(event.getEntityPlayer() instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) event.getEntityPlayer(); ItemStack held = player.func_184586_b(event.getHand()); if (held.func_190926_b()) return;
        // Only one item type matches among slots 2 to 5, so at most one index is chosen.
        int slot = -1; for (int i = 2; i < 6; i++) if (held.func_77973_b() == type(i)) slot = i;
        // Rings take the first empty ring slot. When both are filled, the player check picks slot
        // 1 if true and slot 0 if false; for example, slot 0 filled and slot 1 empty gives 1.
        if (held.func_77973_b() == Gear.RING) slot = State.item(State.get(player), 0).func_190926_b() ? 0 : State.item(State.get(player), 1).func_190926_b() ? 1 : (player.func_70093_af() ? 1 : 0);
        if (slot < 0) return;
        // The event is cancelled only on success, so a refused click still falls through to normal
        // item use.
        if (use(player, event.getHand(), slot)) { event.setCanceled(true); event.setCancellationResult(EnumActionResult.SUCCESS); }
    }
}
