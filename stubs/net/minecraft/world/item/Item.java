// Stand-in for Minecraft 1.19.2's Item: an entry of the item registry (Items).
package net.minecraft.world.item;

public class Item {
}
