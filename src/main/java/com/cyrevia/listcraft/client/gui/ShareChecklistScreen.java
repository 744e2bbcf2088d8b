/*
 * Shows one saved checklist's share code in a non-editable box, with a copy button and import
 * instructions. Setup generates a code only when the checklist has none, so reopening the screen
 * reuses the stored code. Copying puts the code on the clipboard and starts a countdown. The tick
 * override decrements that countdown and clears the message at zero, and drawing shows the message
 * only while both are set. The back button and key code 256 both return to the screen that was
 * passed in.
 */
package com.cyrevia.listcraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.cyrevia.listcraft.client.data.SavedChecklist;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ShareChecklistScreen extends Screen {
    private final Screen parentScreen;
    private final SavedChecklist checklist;
    private EditBox shareCodeBox;
    private Button copyButton;
    private Button backButton;
    /**
     * statusMessage and statusTimer work as a pair: the message is shown only while the timer is
     * positive, and it is cleared when the timer runs out.
     */
    private String statusMessage = "";
    private int statusTimer = 0;

    public ShareChecklistScreen(Screen parentScreen, SavedChecklist checklist) {
        super(Component.m_237113_("Share Checklist"));
        this.parentScreen = parentScreen;
        this.checklist = checklist;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        
        // Generate share code if not already generated
        if (checklist.getShareCode().isEmpty()) {
            // A code is generated only when the stored one is empty, so an existing code on the
            // checklist is kept rather than replaced.
            checklist.generateShareCode();
        }
        
        // Share code display
        shareCodeBox = new EditBox(
            this.f_96547_, this.f_96543_ / 2 - 150, this.f_96544_ / 2 + 10, 300, 40,
            Component.m_237113_("Share code")
        );
        // The box is filled after generation so it shows the generated code, all of it.
        shareCodeBox.m_94199_(Integer.MAX_VALUE);
        shareCodeBox.m_94144_(checklist.getShareCode());
        shareCodeBox.m_94186_(false); // Make it read-only
        this.m_142416_(shareCodeBox);
        
        // Copy button
        copyButton = new Button(
            this.f_96543_ / 2 - 75, this.f_96544_ / 2 + 60, 150, 20,
            Component.m_237113_("Copy to Clipboard"),
            this::copyToClipboard
        );
        // Layout is relative to the vertical centre: the 40-tall box runs from plus 10 to plus 50,
        // copy sits at plus 60 and back at plus 115.
        this.m_142416_(copyButton);
        
        // Back button
        backButton = new Button(
            this.f_96543_ / 2 - 50, this.f_96544_ / 2 + 115, 100, 20,
            Component.m_237113_("Back"),
            this::goBack
        );
        this.m_142416_(backButton);
    }

    private void copyToClipboard(Button button) {
        // Without the client instance nothing is copied and no status is shown.
        if (this.f_96541_ != null) {
            // The code is read again from the checklist, not from the box.
            this.f_96541_.f_91068_.m_90911_(checklist.getShareCode());
            statusMessage = "Copied to clipboard!";
            statusTimer = 100; // 5 seconds at 20 TPS
        }
    }

    private void goBack(Button button) {
        this.f_96541_.m_91152_(parentScreen);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);
        this.m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 80, 0xFFFFFF);
        
        // Show checklist info
        this.m_93208_(poseStack, this.f_96547_, "Sharing: " + checklist.getName(), 
            this.f_96543_ / 2, this.f_96544_ / 2 - 60, 0xFFFFFF);
        this.m_93208_(poseStack, this.f_96547_, checklist.getItems().size() + " items", 
            this.f_96543_ / 2, this.f_96544_ / 2 - 45, 0xAAAAAA);
        
        // Instructions
        this.m_93208_(poseStack, this.f_96547_, "Share this code with friends:", 
            this.f_96543_ / 2, this.f_96544_ / 2 - 15, 0xFFFFFF);
        
        // Status message
        if (!statusMessage.isEmpty() && statusTimer > 0) {
            // The status line sits at centre plus 140, between the back button and the import
            // instructions.
            this.m_93208_(poseStack, this.f_96547_, statusMessage, 
                this.f_96543_ / 2, this.f_96544_ / 2 + 140, 0x00FF00);
        }
        
        // How to import section
        this.m_93208_(poseStack, this.f_96547_, "Friends can import this by:", 
            this.f_96543_ / 2, this.f_96544_ / 2 + 160, 0xAAAAAA);
        this.m_93208_(poseStack, this.f_96547_, "1. Opening Saved Checklists", 
            this.f_96543_ / 2, this.f_96544_ / 2 + 175, 0xAAAAAA);
        this.m_93208_(poseStack, this.f_96547_, "2. Pasting the code and clicking Import", 
            this.f_96543_ / 2, this.f_96544_ / 2 + 190, 0xAAAAAA);
        
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        
        // Update status message timer
        if (statusTimer > 0) {
            // Starting from 100, the message is cleared on the hundredth call; copying again while
            // the timer is running restarts it from 100.
            statusTimer--;
            if (statusTimer <= 0) {
                statusMessage = "";
            }
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // goBack ignores its Button argument, so passing null here is fine.
        if (keyCode == 256) { // ESC
            goBack(null);
            return true;
        }
        // Any other key falls through to the base handling.
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
