// Stand-in for Minecraft 1.19.2's Player: an inventory and the stack in the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Player {
    private final Inventory inventory = new Inventory();

    // getInventory
    public Inventory m_150109_() { return inventory; }

    // getMainHandItem: the selected hotbar slot
    public ItemStack m_21205_() { return inventory.m_8020_(inventory.selected); }
}
