// Stand-in for Minecraft 1.19.2's EditBox: a one-line text field; typed characters go in at its
// end and Backspace deletes the last one.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    // setMaxLength
    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        m_94144_(value);
    }

    // setBordered: only how the box is drawn
    public void m_94182_(boolean bordered) {
    }

    // setValue, cut to the maximum length
    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    // getValue
    public String m_94155_() { return value; }

    // setEditable
    public void m_94186_(boolean editable) { this.editable = editable; }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 259 || !editable || value.isEmpty()) {
            return false;
        }
        value = value.substring(0, value.length() - 1);
        return true;
    }

    @Override
    public boolean charTyped(char character, int modifiers) {
        if (!editable || value.length() >= maxLength) {
            return false;
        }
        value += character;
        return true;
    }

    @Override
    public void render(PoseStack poseStack, Font font) {
        font.m_92883_(poseStack, value, x + 4, y + (height - 8) / 2, editable ? 0xE0E0E0 : 0x707070);
    }
}
