// Stand-in for Minecraft 1.19.2's ClientLevel: the client's level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.LevelAccessor;

public class ClientLevel implements LevelAccessor {
    @Override
    public boolean m_5776_() { return true; }
}
