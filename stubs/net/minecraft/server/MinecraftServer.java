// Stand-in for Minecraft 1.19.2's MinecraftServer: knows its world folder.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.world.level.storage.LevelResource;

public abstract class MinecraftServer {
    private final Path worldFolder;

    protected MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
    }

    // getWorldPath: the path of that resource in the world's folder
    public Path m_129843_(LevelResource resource) {
        return worldFolder.resolve(resource.getId()).normalize();
    }
}
