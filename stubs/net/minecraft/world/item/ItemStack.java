// Stand-in for Minecraft 1.19.2's ItemStack: an item and a count, its English name made from its
// id ("iron_ingot" gives "Iron Ingot").
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    private final Item item;
    private final int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    // isSame: the same item, counts aside; an empty stack matches none
    public static boolean m_41746_(ItemStack a, ItemStack b) {
        return !a.m_41619_() && !b.m_41619_() && a.item == b.item;
    }

    // copy
    public ItemStack m_41777_() { return new ItemStack(item, count); }

    // getCount
    public int m_41613_() { return count; }

    // isEmpty
    public boolean m_41619_() { return item == Items.f_41852_ || count <= 0; }

    // getHoverName
    public Component m_41786_() {
        String name = Arrays.stream(ForgeRegistries.ITEMS.getKey(item).m_135815_().split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" "));
        return Component.m_237113_(name);
    }

    // getDisplayName
    public Component m_41611_() { return m_41786_(); }

    // The item's id and count
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", ForgeRegistries.ITEMS.getKey(item).toString());
        tag.m_128405_("Count", count);
        return tag;
    }

    // of: the stack back from its tag
    public static ItemStack m_41712_(CompoundTag tag) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(tag.m_128461_("id"))), tag.m_128451_("Count"));
    }
}
