/*
 * Draws a checklist in the top-left corner of the HUD on each frame. It returns without drawing
 * when the client's f_91074_ is null or the shared ClientChecklistManager list is empty. Otherwise
 * it refreshes progress through the manager, writes a header, and stacks one row per entry, each
 * with the item icon and a current/required count.
 */
package com.cyrevia.listcraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.cyrevia.listcraft.client.ClientChecklistManager;
import com.cyrevia.listcraft.client.data.ChecklistItem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * 清单HUD覆盖层
 * 在游戏HUD中显示清单进度
 */
public class ChecklistOverlay implements IGuiOverlay {
    
    private static final int MARGIN_X = 10;
    private static final int MARGIN_Y = 10;
    private static final int ITEM_HEIGHT = 18;
    private static final int ITEM_ICON_SIZE = 16;
    
    @Override
    public void render(ForgeGui gui, PoseStack poseStack, float partialTick, int screenWidth, int screenHeight) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) {
            return;
        }
        
        List<ChecklistItem> items = ClientChecklistManager.getInstance().getItems();
        if (items.isEmpty()) {
            return;
        }
        
        // 更新进度
        ClientChecklistManager.getInstance().updateProgress();
        
        int yOffset = MARGIN_Y;
        
        // 渲染标题
        minecraft.f_91062_.m_92883_(poseStack, "Checklist:", MARGIN_X, yOffset, 0xFFFFFF);
        // The header takes 12 px, so with the margin of 10 the first row sits at y=22 and the
        // third at 22+2*18=58.
        yOffset += 12;
        
        // 渲染每个清单项
        for (ChecklistItem item : items) {
            renderChecklistItem(poseStack, minecraft, item, MARGIN_X, yOffset);
            yOffset += ITEM_HEIGHT;
        }
    }
    
    private void renderChecklistItem(PoseStack poseStack, Minecraft minecraft, ChecklistItem item, int x, int y) {
        // 渲染物品图标
        ItemRenderer itemRenderer = minecraft.m_91291_();
        itemRenderer.m_115123_(item.getItemStack(), x, y);
        
        // 渲染进度文本
        String progressText;
        int textColor;
        
        if (item.isCompleted()) {
            progressText = "✓ " + item.getCurrentAmount() + "/" + item.getRequiredAmount();
            textColor = 0x00FF00; // 绿色
        } else {
            progressText = item.getCurrentAmount() + "/" + item.getRequiredAmount();
            textColor = 0xFFFFFF; // 白色
        }
        
        // Text starts 4 px right of the 16 px icon, which is x=30 for a margin of 10, and 4 px
        // down within the row. Completed entries get a check mark and turn green.
        minecraft.f_91062_.m_92883_(poseStack, progressText, x + ITEM_ICON_SIZE + 4, y + 4, textColor);
    }
}
