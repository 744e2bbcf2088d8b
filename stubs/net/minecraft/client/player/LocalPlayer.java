// Stand-in for Minecraft 1.19.2's LocalPlayer: the client's player.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
}
