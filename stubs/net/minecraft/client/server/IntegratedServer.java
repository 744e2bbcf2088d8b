// Stand-in for Minecraft 1.19.2's IntegratedServer: the single-player world's server.
package net.minecraft.client.server;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
    public IntegratedServer(Path worldFolder) {
        super(worldFolder);
    }
}
