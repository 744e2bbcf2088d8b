// Stand-in for Forge 43's IGuiOverlay: drawn each frame while in a world.
package net.minecraftforge.client.gui.overlay;

import com.mojang.blaze3d.vertex.PoseStack;

public interface IGuiOverlay {
    void render(ForgeGui gui, PoseStack poseStack, float partialTick, int screenWidth, int screenHeight);
}
