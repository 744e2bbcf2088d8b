/*
 * Lists saved checklists from the shared manager singleton as scrolling rows, each with Load,
 * Share and Delete controls, under a top bar for going back, opening the save screen and importing
 * a pasted share code. The rows are not widgets. The drawing method paints them, and the
 * mouse-press override repeats the same geometry to hit-test them; both start at LIST_START_Y
 * minus scrollOffset and step by ITEM_HEIGHT. scrollOffset is the only state they share with the
 * scroll handler, which clamps it. The share screen is given this instance as its parent, and its
 * back action returns here.
 */
package com.cyrevia.listcraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.cyrevia.listcraft.client.data.SavedChecklist;
import com.cyrevia.listcraft.client.data.SavedChecklistManager;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SavedChecklistsScreen extends Screen {
    private final Screen parentScreen;
    private final SavedChecklistManager manager = SavedChecklistManager.getInstance();
    /**
     * Number of pixels the list is scrolled up; the scroll handler keeps it between 0 and the
     * height by which the rows overflow the visible area.
     */
    private int scrollOffset = 0;
    private static final int ITEM_HEIGHT = 25;
    private static final int LIST_START_Y = 60;
    private static final int SCROLL_SPEED = 10;

    private EditBox shareCodeBox;
    private Button importButton;
    private Button backButton;
    private Button newChecklistButton;

    public SavedChecklistsScreen(Screen parentScreen) {
        super(Component.m_237113_("Saved Checklists"));
        this.parentScreen = parentScreen;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        manager.initialize();
        
        // Back button
        backButton = new Button(
            this.f_96543_ - 70, 10, 60, 20,
            Component.m_237113_("Back"),
            this::goBack
        );
        // The back button starts 70 px from the right edge, so the 60-wide button leaves a 10 px
        // margin.
        this.m_142416_(backButton);
        
        // New checklist button
        newChecklistButton = new Button(
            10, 10, 100, 20,
            Component.m_237113_("Save Current"),
            this::saveCurrentChecklist
        );
        this.m_142416_(newChecklistButton);
        
        // Import section
        shareCodeBox = new EditBox(
            this.f_96547_, this.f_96543_ / 2 - 150, 35, 250, 20,
            Component.m_237113_("Share code")
        );
        // The length limit is raised to Integer.MAX_VALUE so a long pasted share code is not cut
        // off.
        shareCodeBox.m_94199_(Integer.MAX_VALUE);
        this.m_142416_(shareCodeBox);
        
        // The share box spans from centre minus 150 to centre plus 100, which leaves a 10 px gap
        // before this button at centre plus 110.
        importButton = new Button(
            this.f_96543_ / 2 + 110, 35, 60, 20,
            Component.m_237113_("Import"),
            this::importFromCode
        );
        this.m_142416_(importButton);
    }

    private void goBack(Button button) {
        this.f_96541_.m_91152_(parentScreen);
    }

    private void saveCurrentChecklist(Button button) {
        this.f_96541_.m_91152_(new SaveChecklistScreen(this));
    }

    private void importFromCode(Button button) {
        // Whitespace is trimmed first, so an empty or spaces-only box does nothing.
        String shareCode = shareCodeBox.m_94155_().trim();
        if (!shareCode.isEmpty()) {
            try {
                SavedChecklist imported = manager.importFromShareCode(shareCode);
                // A null result or a thrown exception leaves the text in the box, and exceptions
                // are only printed to standard error with nothing shown on screen; only a non-null
                // import is saved and clears the box.
                if (imported != null) {
                    manager.saveChecklist(imported);
                    shareCodeBox.m_94144_(""); // Clear the box
                }
            } catch (Exception e) {
                System.err.println("Failed to import checklist: " + e.getMessage());
            }
        }
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);
        this.m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);

        List<SavedChecklist> checklists = manager.getSavedChecklists();
        
        // Render checklists
        int yPos = LIST_START_Y - scrollOffset;
        if (checklists.isEmpty()) {
            this.m_93208_(poseStack, this.f_96547_, "No saved checklists yet", 
                this.f_96543_ / 2, 110, 0x888888);
            this.m_93208_(poseStack, this.f_96547_, "Create one by clicking 'Save Current'", 
                this.f_96543_ / 2, 130, 0x888888);
        }
        
        // yPos starts at LIST_START_Y shifted up by scrollOffset; an offset of 30, for example,
        // puts the first row at y 30, which is above the drawing band and so is skipped.
        for (int i = 0; i < checklists.size(); i++) {
            SavedChecklist checklist = checklists.get(i);
            
            // A row is drawn only when its top lies between y 35 and 30 px above the bottom. The
            // press handler uses the same test, so hidden rows cannot be pressed. Rows outside the
            // band still advance yPos so later rows keep their positions.
            if (yPos >= 35 && yPos <= this.f_96544_ - 30) {
                renderChecklistEntry(poseStack, checklist, 20, yPos, i, mouseX, mouseY);
            }
            
            yPos += ITEM_HEIGHT;
        }
        
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    private void renderChecklistEntry(PoseStack poseStack, SavedChecklist checklist, int x, int y, int index, int mouseX, int mouseY) {
        // Even and odd rows get different fill colours with the same 0x40 top byte, giving
        // alternating stripes.
        int bgColor = (index % 2 == 0) ? 0x40000000 : 0x40202020;
        this.m_93172_(poseStack, x, y, this.f_96543_ - 40, y + ITEM_HEIGHT - 2, bgColor);
        
        // Render checklist name
        this.m_93236_(poseStack, this.f_96547_, checklist.getName(), x + 5, y + 3, 0xFFFFFF);
        
        // Render description (shortened)
        String description = checklist.getDescription();
        // Descriptions longer than 40 characters are cut to 37 plus "...", so the result is
        // exactly 40; a 50-character description becomes its first 37 characters and the ellipsis.
        if (description.length() > 40) {
            description = description.substring(0, 37) + "...";
        }
        this.m_93236_(poseStack, this.f_96547_, description, x + 5, y + 14, 0xAAAAAA);
        
        // Render creation date
        this.m_93236_(poseStack, this.f_96547_, checklist.getCreatedDate(), x + 250, y + 3, 0x888888);
        this.m_93236_(poseStack, this.f_96547_, checklist.getItems().size() + " items", x + 250, y + 14, 0x888888);
        
        // Render buttons
        renderButton(poseStack, "Load", this.f_96543_ - 180, y + 2, 40, 20, mouseX, mouseY);
        // Together with Load above, these rectangles must match the hit areas in the press
        // handler: Load from width minus 180 to minus 140, Share from minus 135 to minus 95,
        // Delete from minus 90 to minus 45, each 20 px tall and starting 2 px below the row top.
        renderButton(poseStack, "Share", this.f_96543_ - 135, y + 2, 40, 20, mouseX, mouseY);
        renderButton(poseStack, "Delete", this.f_96543_ - 90, y + 2, 45, 20, mouseX, mouseY);
    }

    private void renderButton(PoseStack poseStack, String text, int x, int y, int width, int height, int mouseX, int mouseY) {
        // Hover uses half-open ranges like the press checks, so a pixel on the right or bottom
        // edge counts as outside.
        boolean hovered = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        int bgColor = hovered ? 0xFF666666 : 0xFF444444;
        int textColor = hovered ? 0xFFFFFF : 0xCCCCCC;
        
        this.m_93172_(poseStack, x, y, x + width, y + height, bgColor);
        // The text is centred on the button's middle x and drawn 6 px below its top.
        this.m_93208_(poseStack, this.f_96547_, text, x + width / 2, y + 6, textColor);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Real widgets such as the top bar and the share box get the press first; rows are tested
        // only when none of them took it.
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        
        List<SavedChecklist> checklists = manager.getSavedChecklists();
        int yPos = LIST_START_Y - scrollOffset;
        
        // Row index i is later passed to deleteChecklist, so this relies on the list's order
        // matching the manager's own indexing.
        for (int i = 0; i < checklists.size(); i++) {
            if (yPos >= 35 && yPos <= this.f_96544_ - 30) {
                SavedChecklist checklist = checklists.get(i);
                
                // Load button
                if (mouseX >= this.f_96543_ - 180 && mouseX < this.f_96543_ - 140 &&
                    mouseY >= yPos + 2 && mouseY < yPos + 22) {
                    // Loading returns to the parent screen instead of staying on this list.
                    checklist.loadIntoCurrent();
                    this.f_96541_.m_91152_(parentScreen);
                    return true;
                }
                
                // Share button
                if (mouseX >= this.f_96543_ - 135 && mouseX < this.f_96543_ - 95 &&
                    mouseY >= yPos + 2 && mouseY < yPos + 22) {
                    this.f_96541_.m_91152_(new ShareChecklistScreen(this, checklist));
                    return true;
                }
                
                // Delete button
                if (mouseX >= this.f_96543_ - 90 && mouseX < this.f_96543_ - 45 &&
                    mouseY >= yPos + 2 && mouseY < yPos + 22) {
                    // Returning right after the delete stops the loop from walking a list whose
                    // size and indexes have just changed.
                    manager.deleteChecklist(i);
                    return true;
                }
            }
            
            yPos += ITEM_HEIGHT;
        }
        
        return false;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // The delta is scaled by SCROLL_SPEED and subtracted, so a delta of 1 moves the list 10 px
        // toward the top.
        scrollOffset -= (int) (delta * SCROLL_SPEED);
        // The upper bound is the total row height minus the visible area (height minus
        // LIST_START_Y minus 30), and it is never below 0. For example, 10 rows at height 240 give
        // 250 minus 150, so the offset stays between 0 and 100.
        scrollOffset = Math.max(0, Math.min(scrollOffset, 
            Math.max(0, manager.getSavedChecklists().size() * ITEM_HEIGHT - (this.f_96544_ - LIST_START_Y - 30))));
        // The scroll is always reported as handled, even when clamping leaves the offset
        // unchanged.
        return true;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
