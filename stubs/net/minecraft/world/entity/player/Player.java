// Stand-in for Minecraft's Player: an inventory whose selected slot is the main hand, and what the player dropped.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public abstract class Player {
    private final Inventory inventory;
    public final List<ItemStack> dropped = new ArrayList<>();

    protected Player(Inventory inventory) { this.inventory = inventory; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : ItemStack.EMPTY; }
    public void drop(ItemStack stack, boolean includeThrowerName) { dropped.add(stack); }
    public void awardStat(Identifier stat) {}
}
