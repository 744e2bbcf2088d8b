// Stand-in for Minecraft 1.19.2's LevelResource: a place in a world's folder.
package net.minecraft.world.level.storage;

public final class LevelResource {
    public static final LevelResource f_78182_ = new LevelResource(".");  // the world folder itself

    private final String id;

    private LevelResource(String id) {
        this.id = id;
    }

    public String getId() { return id; }
}
