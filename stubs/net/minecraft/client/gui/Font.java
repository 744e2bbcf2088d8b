// Stand-in for Minecraft 1.19.2's Font: draws nothing, but measures text with a fixed width a
// character, since the screens hit-test with it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
    private static final int CHAR_WIDTH = 6;

    // draw: returns the x where the text ends
    public int m_92883_(PoseStack poseStack, String text, float x, float y, int colour) {
        return (int) x + m_92895_(text);
    }

    // width in GUI pixels
    public int m_92895_(String text) {
        return text.length() * CHAR_WIDTH;
    }
}
