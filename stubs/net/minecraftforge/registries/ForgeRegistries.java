// Stand-in for Forge 43's ForgeRegistries: the item registry.
package net.minecraftforge.registries;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Items.REGISTRY, Items.f_41852_);
}
