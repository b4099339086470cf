/*
 * Creates and describes six gear items whose random properties are rolled once and stored in each
 * stack's data. A roll happens through `lootProvider` (random drop), through `ensure` (outside the
 * client side, delegating by reflection to an external `EquipmentData.ensure` when it can be
 * found), or through `crafted` (quality boosted by the crafting player's level). `tooltip` reads
 * the stored data back, and `tag` supplies every read.
 */
package br.cyneren;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class Gear {
    /**
     * All six item fields start as the same `Items` value and are public and non-final, so other
     * code can reassign them.
     */
    public static Item RING = Items.field_190931_a, AMULET = RING, BRACELET = RING;
    public static Item BROOCH = RING, CAPE = RING, SWORD = RING;
    /**
     * A new array is built on every call in a fixed order of six, which the random index in
     * `lootProvider` relies on.
     */
    public static Item[] items() { return new Item[]{RING, AMULET, BRACELET, BROOCH, CAPE, SWORD}; }
    /**
     * The default provider rolls one of the six items at random, with its properties from
     * Roll.generate.
     */
    public static LootProvider lootProvider = (random, quality, luck) -> {
        ItemStack stack = new ItemStack(items()[random.nextInt(6)]);
        stack.func_77982_d(Roll.generate(random, quality, luck));
        return stack;
    };

    /**
     * Delegates to whatever `lootProvider` currently holds, so replacing the lambda changes every
     * drop.
     */
    public static ItemStack roll(Random random, int quality, int luck) {
        return lootProvider.roll(random, quality, luck);
    }

    public static void ensure(ItemStack stack, World world) {
        if (world == null || world.field_72995_K || tag(stack).func_74767_n("rolled")) return;
        try {
            Class c = Class.forName("br.exoarsenal.EquipmentData");
            // The target is static (invoked on null); any `ReflectiveOperationException`,
            // including an `InvocationTargetException` from inside that method, falls through to a
            // local roll with the stored quality and luck 0.
            c.getMethod("ensure", ItemStack.class, World.class).invoke(null, stack, world);
        } catch (ReflectiveOperationException e) {
            stack.func_77982_d(Roll.generate(world.field_73012_v,
                    tag(stack).func_74762_e("quality"), 0));
        }
    }

    public static void crafted(ItemStack stack, World world, EntityPlayer player) {
        if (world.field_72995_K || tag(stack).func_74767_n("rolled")) return;
        // Quality gains half the player's level and is capped at 100, e.g. quality 70 at level 70
        // gives 70 + 35 = 105, then 100; luck comes from the "sorte" attribute.
        stack.func_77982_d(Roll.generate(world.field_73012_v,
                Math.min(100, tag(stack).func_74762_e("quality") + Bridge.level(player) / 2),
                Bridge.attribute(player, "sorte")));
    }

    public static ItemStack quality(Item item, int quality) {
        // The stack gets only a "quality" entry and no "rolled" flag, so its tooltip shows the
        // hint line until it is rolled.
        ItemStack stack = new ItemStack(item);
        NBTTagCompound data = new NBTTagCompound();
        data.func_74768_a("quality", quality);
        stack.func_77982_d(data);
        return stack;
    }

    public static void tooltip(ItemStack stack, List<String> list) {
        NBTTagCompound data = tag(stack);
        if (!data.func_74767_n("rolled")) {
            list.add("Propriedades reveladas ao obter.");
            return;
        }
        // Tier is clamped to 0..3, so 7 shows "Lendaria" and -1 shows "Comum"; only elements with
        // positive power are listed.
        list.add("Raridade: " + new String[]{"Comum", "Incomum", "Rara", "Lendaria"}
                [Math.max(0, Math.min(3, data.func_74762_e("tier")))]);
        for (String element : Roll.ELEMENTS) {
            int power = Roll.power(data, element);
            if (power > 0) list.add("+" + power + " " + element);
        }
        if (!data.func_74779_i("reqTag").isEmpty()) list.add(Roll.requirement(data));
    }

    public static NBTTagCompound tag(ItemStack stack) {
        // The fallback compound is new and returned only, so writes to it never reach the stack.
        return stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
    }

    public interface LootProvider {
        ItemStack roll(Random random, int quality, int luck);
    }
}
