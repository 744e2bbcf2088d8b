/*
 * Holds the client's single active checklist and keeps each entry's current count and completed
 * flag in step with the local player's inventory. ListCraft's client tick handler calls
 * updateProgress at the end of every tick while a player and level exist. As a result, counts stay
 * current without the screens recounting.
 */
package com.cyrevia.listcraft.client;

import com.cyrevia.listcraft.client.data.ChecklistItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// 客户端清单管理器，用于管理玩家当前的清单数据
public class ClientChecklistManager {
    // 单例实例
    private static final ClientChecklistManager INSTANCE = new ClientChecklistManager();
    
    // 当前清单中的物品列表
    private final List<ChecklistItem> items = new ArrayList<>();

    // 获取单例实例的静态方法
    public static ClientChecklistManager getInstance() {
        return INSTANCE;
    }

    // 获取当前清单物品列表
    public List<ChecklistItem> getItems() {
        // Returns the live list rather than a copy, so callers that add or remove entries here
        // skip the recount that addItem performs.
        return items;
    }

    // 清空清单中的所有物品
    public void clear() {
        items.clear();
    }

    // 添加物品到清单
    public void addItem(ItemStack itemStack, int requiredAmount) {
        // 检查是否已存在相同物品
        for (ChecklistItem item : items) {
            // An existing entry that matches under ItemStack.m_41746_ is reused, so adding the
            // same item twice keeps one entry and the later required amount wins.
            if (ItemStack.m_41746_(item.getItemStack(), itemStack)) {
                // 如果已存在，更新所需数量
                item.setRequiredAmount(requiredAmount);
                updateProgress(); // 更新进度
                return;
            }
        }
        // 如果不存在，添加新物品到列表中
        items.add(new ChecklistItem(itemStack.m_41777_(), requiredAmount));
        updateProgress(); // 更新进度
    }

    // 根据索引移除清单中的物品
    public void removeItem(int index) {
        if (index >= 0 && index < items.size()) {
            items.remove(index);
        }
    }

    // 更新清单中所有物品的完成进度
    public void updateProgress() {
        // 获取本地玩家实例
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return; // 如果玩家不存在，直接返回
        }
    
        // 遍历清单中的每个物品，更新其进度
        for (ChecklistItem item : items) {
            int currentAmount = getItemCountInInventory(player, item.getItemStack());
            item.setCurrentAmount(currentAmount);
            // Completion means current >= required. With 74 held and 64 required the entry is
            // done, and a required amount of 0 counts as done even with none held.
            item.setCompleted(currentAmount >= item.getRequiredAmount());
        }
    }

    // 获取玩家背包中指定物品的数量
    private int getItemCountInInventory(Player player, ItemStack targetItem) {
        int count = 0;
        // 遍历玩家背包中的每个槽位
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            // 如果物品匹配，累加物品数量
            if (ItemStack.m_41746_(stack, targetItem)) {
                // Counts from every matching slot add up, so stacks of 64 and 10 give 74.
                count += stack.m_41613_();
            }
        }
        return count;
    }
}
