// Stand-in for Forge 43's Dist: the sides the game runs on.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
