/*
 * Collects a name and description and stores a SavedChecklist, built by
 * SavedChecklist.fromCurrentChecklist, through the shared SavedChecklistManager. It then switches
 * back to the screen passed in at construction. Cancel switches back to that same parent without
 * saving, so both buttons depend on the stored parent reference.
 */
package com.cyrevia.listcraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.cyrevia.listcraft.client.data.SavedChecklist;
import com.cyrevia.listcraft.client.data.SavedChecklistManager;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SaveChecklistScreen extends Screen {

    private final Screen parentScreen;
    private final SavedChecklistManager manager = SavedChecklistManager.getInstance();

    private EditBox nameBox;
    private EditBox descriptionBox;
    private Button saveButton;
    private Button cancelButton;

    public SaveChecklistScreen(Screen parentScreen) {
        super(Component.m_237113_("Save Checklist"));
        this.parentScreen = parentScreen;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // 名称输入框
        nameBox = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100, this.f_96544_ / 2 - 40, 200, 20,
                Component.m_237113_("Checklist name"));
        // The name is limited to 50 characters and the description to 100. The boxes sit at
        // height/2-40 and height/2, with their labels drawn 12 and 15 px above them.
        nameBox.m_94199_(50);
        m_142416_(nameBox);

        // 描述输入框
        descriptionBox = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100, this.f_96544_ / 2, 200, 20,
                Component.m_237113_("Description"));
        descriptionBox.m_94199_(100);
        m_142416_(descriptionBox);

        // 保存按钮
        saveButton = new Button(this.f_96543_ / 2 - 60, this.f_96544_ / 2 + 30, 50, 20,
                Component.m_237113_("Save"), this::saveChecklist);
        m_142416_(saveButton);

        // 取消按钮
        cancelButton = new Button(this.f_96543_ / 2 + 10, this.f_96544_ / 2 + 30, 50, 20,
                Component.m_237113_("Cancel"), this::cancel);
        m_142416_(cancelButton);
    }

    private void saveChecklist(Button button) {
        String name = nameBox.m_94155_().trim();
        String description = descriptionBox.m_94155_().trim();

        // A blank or all-space name is saved as 'Unnamed Checklist'. An empty description is
        // passed on as an empty string.
        if (name.isEmpty()) {
            name = "Unnamed Checklist";
        }

        SavedChecklist checklist = SavedChecklist.fromCurrentChecklist(name, description);
        manager.saveChecklist(checklist);

        // 返回父界面
        f_96541_.m_91152_(parentScreen);
    }

    private void cancel(Button button) {
        f_96541_.m_91152_(parentScreen);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);

        // 渲染标题
        m_93215_(poseStack, this.f_96547_, this.f_96539_,
                this.f_96543_ / 2, this.f_96544_ / 2 - 80, 0xFFFFFF);

        // 渲染标签
        m_93236_(poseStack, this.f_96547_, "Name:", this.f_96543_ / 2 - 100, this.f_96544_ / 2 - 52, 0xFFFFFF);
        m_93236_(poseStack, this.f_96547_, "Description:", this.f_96543_ / 2 - 100, this.f_96544_ / 2 - 15, 0xFFFFFF);

        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
