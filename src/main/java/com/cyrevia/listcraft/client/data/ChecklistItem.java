/*
 * One checklist entry: a fixed item stack with the amount wanted, plus progress that a client tick
 * writes back through the setters.
 */
package com.cyrevia.listcraft.client.data;

import net.minecraft.world.item.ItemStack;

// 清单项，记录物品、所需数量、当前数量和完成状态
public class ChecklistItem {
    private final ItemStack itemStack; // 物品
    private int requiredAmount;        // 所需数量
    private int currentAmount;         // 背包中的当前数量
    /**
     * Set by the caller, not derived from the amounts here; StartTest sees it turn true once 70 of
     * 70 are held.
     */
    private boolean completed;         // 是否已完成

    // 构造函数，当前数量和完成状态由进度更新填写
    public ChecklistItem(ItemStack itemStack, int requiredAmount) {
        this.itemStack = itemStack;
        this.requiredAmount = requiredAmount;
    }

    // Getter和Setter方法
    public ItemStack getItemStack() { return itemStack; }

    public int getRequiredAmount() { return requiredAmount; }
    public void setRequiredAmount(int requiredAmount) { this.requiredAmount = requiredAmount; }

    public int getCurrentAmount() { return currentAmount; }
    public void setCurrentAmount(int currentAmount) { this.currentAmount = currentAmount; }

    public boolean isCompleted() { return completed; }
    public void setCompleted(boolean completed) { this.completed = completed; }
}
