// Stand-in for Minecraft 1.19.2's Inventory: 36 slots, then 4 armour, then the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Inventory {
    public int selected;  // the hotbar slot in the main hand
    private final ItemStack[] slots = new ItemStack[41];

    public Inventory() {
        Arrays.fill(slots, new ItemStack(Items.f_41852_));
    }

    // getContainerSize
    public int m_6643_() { return slots.length; }

    // getItem
    public ItemStack m_8020_(int slot) { return slots[slot]; }

    public void setItem(int slot, ItemStack stack) { slots[slot] = stack; }
}
