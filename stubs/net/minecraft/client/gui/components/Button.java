// Stand-in for Minecraft 1.19.2's Button: a click inside it calls its OnPress.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    @Override
    public void render(PoseStack poseStack, Font font) {
        // Only the centred label is drawn, whereas Minecraft's button also draws its background
        // texture.
        m_93215_(poseStack, font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
