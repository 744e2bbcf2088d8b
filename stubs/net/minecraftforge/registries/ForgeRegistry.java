// Stand-in for Forge 43's ForgeRegistry: entries by id, a default for an unknown or null id.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Looks up values by id in a caller-supplied map, answering the default for null or unknown ids.
 */
public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries;
    private final V defaultValue;

    public ForgeRegistry(Map<ResourceLocation, V> entries, V defaultValue) {
        this.entries = entries;
        this.defaultValue = defaultValue;
    }

    public V getValue(ResourceLocation key) {
        return key == null ? defaultValue : entries.getOrDefault(key, defaultValue);
    }

    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> entry : entries.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Collection<V> getValues() { return entries.values(); }
}
