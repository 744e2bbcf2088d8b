// Stand-in for Minecraft 1.19.2's ItemRenderer: nothing is rendered.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    // renderGuiItem
    public void m_115123_(ItemStack stack, int x, int y) {
    }
}
