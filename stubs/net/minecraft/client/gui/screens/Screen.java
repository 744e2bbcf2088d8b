// Stand-in for Minecraft 1.19.2's Screen: holds its widgets, hands them clicks, keys and typed
// characters, and closes on Escape.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
    protected final Component f_96539_;  // title
    protected Minecraft f_96541_;        // minecraft
    protected Font f_96547_;             // font
    public int f_96543_;                 // width
    public int f_96544_;                 // height
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component getTitle() { return f_96539_; }

    // Called by the client on every opening: the widgets are cleared, then m_7856_ adds them again.
    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        focused = null;
        m_7856_();
    }

    // init
    protected void m_7856_() {
    }

    // addRenderableWidget
    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    // render: draws the widgets
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) {
            widget.render(poseStack, f_96547_);
        }
    }

    // renderBackground
    public void m_7333_(PoseStack poseStack) {
    }

    // mouseClicked: the first widget under the pointer takes the focus and the click
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        setFocused(null);
        for (AbstractWidget widget : widgets) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                setFocused(widget);
                widget.onClick(mouseX, mouseY);
                return true;
            }
        }
        return false;
    }

    private void setFocused(AbstractWidget widget) {
        if (focused != null) {
            focused.setFocused(false);
        }
        focused = widget;
        if (widget != null) {
            widget.setFocused(true);
        }
    }

    // mouseScrolled
    public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }

    // keyPressed: Escape closes the screen, other keys go to the focused widget
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            f_96541_.m_91152_(null);
            return true;
        }
        return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
    }

    // charTyped
    public boolean m_5534_(char character, int modifiers) {
        return focused != null && focused.charTyped(character, modifiers);
    }

    // isPauseScreen
    public boolean m_7043_() { return true; }

    // tick
    public void m_86600_() {
    }
}
