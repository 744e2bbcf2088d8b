// Stand-in for Minecraft 1.19.2's Items and its item registry: air, diamond and a part of the
// game's other items, in a fixed order.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Map<ResourceLocation, Item> REGISTRY = new LinkedHashMap<>();
    public static final Item f_41852_ = register("air");
    public static final Item f_42415_;  // DIAMOND

    static {
        for (String id : ("stone grass_block dirt cobblestone oak_planks sand gravel oak_log glass white_wool"
                + " obsidian torch command_block redstone apple coal diamond emerald lapis_lazuli quartz"
                + " iron_ingot gold_ingot netherite_ingot diamond_sword stick gunpowder wheat bread porkchop"
                + " cooked_porkchop water_bucket lava_bucket leather milk_bucket beef cooked_beef chicken"
                + " ender_pearl blaze_rod red_dye debug_stick").split(" ")) {
            register(id);
        }
        f_42415_ = REGISTRY.get(new ResourceLocation("minecraft", "diamond"));
    }

    private static Item register(String id) {
        Item item = new Item();
        REGISTRY.put(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
