// Stand-in for Minecraft 1.19.2's ServerLevel: a level of the server side.
package net.minecraft.server.level;

import net.minecraft.world.level.LevelAccessor;

public class ServerLevel implements LevelAccessor {
    @Override
    public boolean m_5776_() { return false; }
}
