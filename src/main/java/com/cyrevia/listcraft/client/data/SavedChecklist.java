/*
 * A named snapshot of required items that can be stored, restored and shared. fromCurrentChecklist
 * takes entries from ClientChecklistManager, and loadIntoCurrent replays them through addItem.
 * serializeNBT and deserializeNBT write and read the same keys, which SavedChecklistManager uses
 * for its file. generateShareCode turns the serialized tag's text into a hex string.
 */
package com.cyrevia.listcraft.client.data;

import com.cyrevia.listcraft.client.ClientChecklistManager;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

// 保存的清单数据结构，用于存储和分发清单信息
public class SavedChecklist {
    private String name;          // 清单名称
    private String description;   // 清单描述
    private String createdDate;   // 创建日期
    private List<ChecklistItem> items; // 清单项列表
    private String shareCode;      // 用于分享的清单代码

    // 构造函数，初始化清单基本信息
    public SavedChecklist(String name, String description) {
        this.name = name;
        this.description = description;
        // fromNBT overwrites this with the stored text, so a loaded checklist keeps the date it
        // was built with. Saving under an existing name builds a new instance and therefore a new
        // date.
        this.createdDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        this.items = new ArrayList<>();
        this.shareCode = ""; // 初始化分享代码为空
    }

    // 默认构造函数
    public SavedChecklist() {
        this("Unnamed Checklist", "");
    }

    // 从当前活跃的清单创建一个保存的清单副本
    public static SavedChecklist fromCurrentChecklist(String name, String description) {
        SavedChecklist saved = new SavedChecklist(name, description);
        // 克隆当前清单中的所有物品
        for (ChecklistItem item : ClientChecklistManager.getInstance().getItems()) {
            // Only the stack and the required amount are taken. The current count and completed
            // flag come from the next recount after loading.
            ChecklistItem copy = new ChecklistItem(item.getItemStack().m_41777_(), item.getRequiredAmount());
            saved.items.add(copy);
        }
        return saved;
    }

    // Getter和Setter方法
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    
    public String getCreatedDate() { return createdDate; }
    public void setCreatedDate(String createdDate) { this.createdDate = createdDate; }
    
    public List<ChecklistItem> getItems() { return items; }
    public void setItems(List<ChecklistItem> items) { this.items = items; }
    
    public String getShareCode() { return shareCode; }
    public void setShareCode(String shareCode) { this.shareCode = shareCode; }

    // 将此保存的清单加载到当前活跃的清单管理器
    public void loadIntoCurrent() {
        // 清空当前清单
        ClientChecklistManager.getInstance().clear();
        // 将本清单中的所有物品添加到当前清单
        for (ChecklistItem item : items) {
            // Going through addItem means entries whose stacks match are merged, the last required
            // amount wins, and progress is recounted after every add.
            ClientChecklistManager.getInstance().addItem(
                item.getItemStack().m_41777_(),  // 创建物品副本而不是引用
                item.getRequiredAmount()
            );
        }
    }

    // 序列化为NBT数据格式用于存储
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("name", name);
        tag.m_128359_("description", description);
        tag.m_128359_("createdDate", createdDate);
        tag.m_128359_("shareCode", shareCode); // 序列化分享代码
        
        // 序列化清单项列表
        ListTag itemsList = new ListTag();
        for (ChecklistItem item : items) {
            CompoundTag itemTag = new CompoundTag();
            // Each entry stores only its item tag and required amount, so progress is never
            // persisted.
            itemTag.m_128365_("item", item.getItemStack().serializeNBT());
            itemTag.m_128405_("required", item.getRequiredAmount());
            itemsList.add(itemTag);
        }
        tag.m_128365_("items", itemsList);
        
        return tag;
    }

    // 从NBT数据反序列化
    public void deserializeNBT(CompoundTag tag) {
        this.name = tag.m_128461_("name");
        this.description = tag.m_128461_("description");
        this.createdDate = tag.m_128461_("createdDate");
        this.shareCode = tag.m_128461_("shareCode");
        
        // 清空现有物品列表并重新加载
        this.items.clear();
        ListTag itemsList = tag.m_128437_("items", 10);
        for (int i = 0; i < itemsList.size(); i++) {
            CompoundTag itemTag = itemsList.m_128728_(i);
            ItemStack itemStack = ItemStack.m_41712_(itemTag.m_128469_("item"));
            int required = itemTag.m_128451_("required");
            this.items.add(new ChecklistItem(itemStack, required));
        }
    }

    // 从NBT标签创建一个新的SavedChecklist实例（静态工厂方法）
    public static SavedChecklist fromNBT(CompoundTag tag) {
        // The no-argument constructor supplies the empty items list that deserializeNBT fills.
        SavedChecklist checklist = new SavedChecklist();
        checklist.deserializeNBT(tag);
        return checklist;
    }

    /**
     * 生成分享代码
     */
    public void generateShareCode() {
        // 将清单序列化为NBT数据并转换为十六进制字符串作为分享代码
        try {
            CompoundTag data = this.serializeNBT();
            // The code is the tag's text form, encoded with the platform default charset and then
            // written as two uppercase hex digits per byte. A text of n bytes therefore gives a
            // code of 10 + 2n characters, counting the CHECKLIST: prefix.
            byte[] bytes = data.toString().getBytes();
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02X", b));
            }
            this.shareCode = "CHECKLIST:" + sb.toString();
        } catch (Exception e) {
            // On any failure the code becomes a fixed marker. importFromShareCode rejects it
            // because it lacks the CHECKLIST: prefix.
            this.shareCode = "ERROR_GENERATING_CODE";
        }
    }
}
