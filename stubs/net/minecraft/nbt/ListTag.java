// Stand-in for Minecraft 1.19.2's ListTag: a list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class ListTag extends ArrayList<Tag> implements Tag {
    // getCompound: empty when that index holds no compound
    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    @Override
    public String toString() {
        return stream().map(Object::toString).collect(Collectors.joining(",", "[", "]"));
    }
}
