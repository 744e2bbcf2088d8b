// Stand-in for Minecraft 1.19.2's GuiComponent: its text helpers go through the Font, and
// rectangles are not drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public abstract class GuiComponent {
    // fill
    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int colour) {
    }

    // drawCenteredString
    public static void m_93215_(PoseStack poseStack, Font font, Component text, int centreX, int y, int colour) {
        m_93208_(poseStack, font, text.getString(), centreX, y, colour);
    }

    // drawCenteredString
    public static void m_93208_(PoseStack poseStack, Font font, String text, int centreX, int y, int colour) {
        font.m_92883_(poseStack, text, centreX - font.m_92895_(text) / 2, y, colour);
    }

    // drawString
    public static void m_93236_(PoseStack poseStack, Font font, String text, int x, int y, int colour) {
        font.m_92883_(poseStack, text, x, y, colour);
    }
}
