// Stand-in for Forge 43's ForgeGui: the HUD, only passed through.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
