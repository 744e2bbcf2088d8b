// Stand-in for Minecraft 1.19.2's AbstractWidget: a rectangle on a screen that takes clicks, keys
// and characters while it has the focus.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    protected final Component message;
    private boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /**
     * Only the bounds are checked here, whereas Minecraft's widget also needs to be active and
     * visible.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    // isFocused
    public boolean m_93696_() { return focused; }

    public void setFocused(boolean focused) { this.focused = focused; }

    public void onClick(double mouseX, double mouseY) {
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }

    public boolean charTyped(char character, int modifiers) { return false; }

    public abstract void render(PoseStack poseStack, Font font);
}
