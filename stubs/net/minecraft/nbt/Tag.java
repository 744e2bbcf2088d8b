// Stand-in for Minecraft 1.19.2's Tag: a value of a CompoundTag or a ListTag.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
