// Stand-in for Minecraft's Inventory: 36 slots, the first one selected; a stack added takes a free slot.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    public List<ItemStack> getNonEquipmentItems() { return items; }
    public ItemStack getSelectedItem() { return items.get(0); }

    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, new ItemStack(stack.getItem(), stack.getCount()));
                stack.shrink(stack.getCount());
                return true;
            }
        }
        return false;
    }
}
