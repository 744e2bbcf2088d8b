/*
 * Builds the list-editing screen on top of the shared ClientChecklistManager. The name and amount
 * boxes feed addItem, which either resolves typed text to a registry item through a chain of
 * looser and looser lookups or, while a row is being edited, changes only that row's goal. Render
 * and click handling each walk the list with the same row arithmetic, so drawn positions and hit
 * areas line up. editingItemIndex links a click on a row's amount to the next ADD, and it must be
 * adjusted whenever rows are removed or cleared. Suggestions come from a hand-picked list plus
 * filtered registry paths.
 */
package com.cyrevia.listcraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.cyrevia.listcraft.client.ClientChecklistManager;
import com.cyrevia.listcraft.client.data.ChecklistItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 清单管理界面
 * 支持添加和编辑checklist项目
 */
public class ChecklistScreen extends Screen {
    
    /**
     * These layout values are shared by render, click handling and scrolling. Row i sits at 80 +
     * 20*i - scrollOffset, so changing one constant moves both the drawing and the hit tests.
     */
    private static final int ITEM_SIZE = 16;
    private static final int ITEM_SPACING = 20;
    private static final int LIST_START_Y = 80;
    private static final int SCROLL_SPEED = 10;
    
    private EditBox itemSearchBox;
    private EditBox amountBox;
    private Button addButton;
    private Button clearButton;
    
    /**
     * Number of pixels the list is shifted up. m_6050_ clamps it between 0 and the rows' overflow
     * past the visible band, and clearAll sets it back to 0.
     */
    private int scrollOffset = 0;
    private final ClientChecklistManager manager = ClientChecklistManager.getInstance();
    
    // 当前编辑状态
    private int editingItemIndex = -1; // 正在编辑的物品索引
    
    // 物品建议列表
    private List<String> suggestions = new ArrayList<>();
    /**
     * Turned on by key or character input while the name box has focus, and turned off by a key
     * press when the box lacks focus. Render also needs non-empty box text before it lists any
     * matches.
     */
    private boolean showSuggestions = false;
    
    public ChecklistScreen() {
        super(Component.m_237113_("List Craft"));
    }
    
    @Override
    protected void m_7856_() {
        // Places the name box, amount box and ADD button at y=30, relative to the screen centre,
        // and the three list buttons 30 px above the bottom edge. It then rebuilds the suggestions
        // from the registry.
        super.m_7856_();
        
        // 输入框和按钮位置（在标题下面）
        int inputY = 30;
        
        // 物品名称输入框
        itemSearchBox = new EditBox(this.f_96547_, this.f_96543_ / 2 - 120, inputY, 140, 20, Component.m_237113_("Item name"));
        itemSearchBox.m_94199_(50);
        itemSearchBox.m_94182_(true);
        m_142416_(itemSearchBox);
        
        // 数量输入框
        amountBox = new EditBox(this.f_96547_, this.f_96543_ / 2 + 30, inputY, 50, 20, Component.m_237113_("Amount"));
        // The amount box starts at 1, and each successful add, edit, clear or add-from-hand puts
        // it back to 1.
        amountBox.m_94144_("1");
        // Ten characters allow values beyond int range. addItem and addFromHand catch the
        // resulting parse failure.
        amountBox.m_94199_(10);
        amountBox.m_94182_(true);
        m_142416_(amountBox);
        
        // 添加按钮
        addButton = new Button(this.f_96543_ / 2 + 90, inputY, 60, 20, Component.m_237113_("ADD"), this::addItem);
        m_142416_(addButton);
        
        // 清空按钮
        clearButton = new Button(this.f_96543_ / 2 - 75, this.f_96544_ - 30, 60, 20, Component.m_237113_("Clear All"), this::clearAll);
        m_142416_(clearButton);
        
        // 从手中添加按钮
        Button addFromHandButton = new Button(this.f_96543_ / 2 - 10, this.f_96544_ - 30, 80, 20, Component.m_237113_("Add from Hand"), this::addFromHand);
        m_142416_(addFromHandButton);
        
        // 已保存清单按钮
        Button savedChecklistsButton = new Button(this.f_96543_ / 2 + 75, this.f_96544_ - 30, 100, 20, Component.m_237113_("Saved Checklists"), this::openSavedChecklists);
        m_142416_(savedChecklistsButton);
        
        // 初始化物品建议列表
        generateItemSuggestions();
    }
    
    /**
     * 生成完整的物品建议列表
     */
    private void generateItemSuggestions() {
        // Clearing first stops repeated init calls from piling up duplicates. The hand-picked
        // names go first, so getMatchingSuggestions, which stops at five hits in list order,
        // prefers them.
        suggestions.clear();
        
        // 首先添加常用物品（优先显示）
        suggestions.add("oak planks");
        suggestions.add("stone");
        suggestions.add("cobblestone");
        suggestions.add("iron ingot");
        suggestions.add("gold ingot");
        suggestions.add("diamond");
        suggestions.add("emerald");
        suggestions.add("coal");
        suggestions.add("wheat");
        suggestions.add("bread");
        suggestions.add("apple");
        suggestions.add("beef");
        suggestions.add("pork");
        suggestions.add("chicken");
        suggestions.add("glass");
        suggestions.add("wood");
        suggestions.add("planks");
        suggestions.add("logs");
        suggestions.add("stick");
        suggestions.add("torch");
        suggestions.add("redstone");
        suggestions.add("lapis");
        suggestions.add("quartz");
        suggestions.add("obsidian");
        suggestions.add("netherite");
        suggestions.add("leather");
        suggestions.add("wool");
        suggestions.add("sand");
        suggestions.add("gravel");
        suggestions.add("dirt");
        suggestions.add("grass");
        suggestions.add("water bucket");
        suggestions.add("lava bucket");
        suggestions.add("milk bucket");
        suggestions.add("ender pearl");
        suggestions.add("blaze rod");
        suggestions.add("gunpowder");
        
        // 然后添加游戏中实际注册的物品（如果有合理的名称）
        Set<String> addedItems = new HashSet<>(suggestions);
        // Registry paths have underscores turned into spaces. The set skips repeats, keyed by the
        // lowercase readable name and also by the raw path. It starts out holding the hand-picked
        // names, so a registry name equal to one of them is not added twice.
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            // The f_41852_ entry is skipped before its key is read.
            if (item == Items.f_41852_) continue;
            
            ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(item);
            String itemName = itemId.m_135815_();
            // For example, path cooked_beef becomes 'cooked beef'. Only the path is used, so items
            // in different namespaces that share a path give a single suggestion.
            String readableName = itemName.replace("_", " ");
            
            // 只添加合理的物品名称
            if (isReasonableItemName(readableName) && !addedItems.contains(readableName.toLowerCase())) {
                suggestions.add(readableName);
                addedItems.add(readableName.toLowerCase());
                addedItems.add(itemName.toLowerCase());
            }
        }
    }
    
    /**
     * 判断物品名称是否合理
     */
    private boolean isReasonableItemName(String name) {
        // 过滤掉太短、太长或包含特定关键词的名称
        if (name.length() < 3 || name.length() > 30) return false;
        // Substring filters drop any name containing 'debug' or 'command', and any name with '
        // spawn egg' after other text, such as 'pig spawn egg'.
        if (name.contains("debug")) return false;
        if (name.contains("command")) return false;
        if (name.startsWith("minecraft:")) return false;
        if (name.contains(" spawn egg") && !name.equals("spawn egg")) return false;
        
        return true;
    }
    
    /**
     * 获取匹配的建议列表
     */
    private List<String> getMatchingSuggestions(String input) {
        // Empty input yields no matches. Otherwise a case-insensitive substring test over
        // suggestions keeps at most the first five hits, e.g. 'ing' lists 'iron ingot' and then
        // 'gold ingot'.
        if (input.length() < 1) {
            return new ArrayList<>();
        }
        
        List<String> matches = new ArrayList<>();
        String lowerInput = input.toLowerCase();
        
        for (String suggestion : suggestions) {
            if (suggestion.toLowerCase().contains(lowerInput)) {
                matches.add(suggestion);
                if (matches.size() >= 5) break; // 最多显示5个建议
            }
        }
        
        return matches;
    }
    
    /**
     * 将用户输入转换为物品ID
     */
    private String convertToItemId(String userInput) {
        // Lower-casing and trimming lets 'Iron Ingot ' hit the 'iron ingot' key below. The map is
        // rebuilt on every call.
        String input = userInput.toLowerCase().trim();
        
        // 先检查是否是已知的友好名称
        Map<String, String> nameMap = new HashMap<>();
        // 基础物品映射
        nameMap.put("oak planks", "oak_planks");
        // Several aliases share one target, so 'planks', 'wood planks' and 'oak planks' all give
        // oak_planks.
        nameMap.put("planks", "oak_planks");
        nameMap.put("wood planks", "oak_planks");
        
        nameMap.put("iron ingot", "iron_ingot");
        nameMap.put("gold ingot", "gold_ingot");
        nameMap.put("iron", "iron_ingot");
        nameMap.put("gold", "gold_ingot");
        nameMap.put("coal", "coal");
        nameMap.put("diamond", "diamond");
        nameMap.put("emerald", "emerald");
        
        // 方块物品
        nameMap.put("stone", "stone");
        nameMap.put("cobblestone", "cobblestone");
        nameMap.put("cobble", "cobblestone");
        
        // 食物
        nameMap.put("wheat", "wheat");
        nameMap.put("bread", "bread");
        nameMap.put("apple", "apple");
        nameMap.put("beef", "beef");
        nameMap.put("cooked beef", "cooked_beef");
        nameMap.put("pork", "porkchop");
        nameMap.put("chicken", "chicken");
        
        // 其他常用物品
        nameMap.put("glass", "glass");
        // 'wood', 'logs' and 'log' all map to oak_log, not to planks.
        nameMap.put("wood", "oak_log");
        nameMap.put("logs", "oak_log");
        nameMap.put("log", "oak_log");
        nameMap.put("stick", "stick");
        nameMap.put("torch", "torch");
        nameMap.put("redstone", "redstone");
        nameMap.put("lapis", "lapis_lazuli");
        nameMap.put("quartz", "quartz");
        nameMap.put("obsidian", "obsidian");
        nameMap.put("netherite", "netherite_ingot");
        nameMap.put("leather", "leather");
        nameMap.put("wool", "white_wool");
        nameMap.put("sand", "sand");
        nameMap.put("gravel", "gravel");
        nameMap.put("dirt", "dirt");
        nameMap.put("grass", "grass_block");
        
        // 桶
        nameMap.put("water bucket", "water_bucket");
        nameMap.put("lava bucket", "lava_bucket");
        nameMap.put("milk bucket", "milk_bucket");
        
        // 其他材料
        nameMap.put("ender pearl", "ender_pearl");
        nameMap.put("blaze rod", "blaze_rod");
        nameMap.put("gunpowder", "gunpowder");
        
        // Keys must match exactly: 'cobble' hits, but 'cobbles' falls through to the generic
        // conversion. That conversion turns spaces into underscores, so 'Cooked Chicken' becomes
        // cooked_chicken, with no namespace; addItem adds the namespace.
        if (nameMap.containsKey(input)) {
            return nameMap.get(input);
        }
        
        // 如果没有匹配到，尝试将空格替换为下划线
        String withUnderscores = input.replace(" ", "_");
        // 检查这个物品是否存在于注册表中
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(item);
            String itemPath = itemId.m_135815_();
            if (itemPath.equals(withUnderscores)) {
                return withUnderscores;
            }
        }
        
        // 如果找不到，仍返回下划线形式
        return withUnderscores;
    }
    
    /**
     * Runs when ADD is clicked. While a valid row is being edited it changes only that row's
     * required amount. Otherwise it resolves the typed name to an item and adds a one-count stack,
     * with the parsed amount as its goal.
     */
    private void addItem(Button button) {
        System.out.println("Add button clicked!"); // 调试信息
        
        String itemName = itemSearchBox.m_94155_().trim();
        String amountText = amountBox.m_94155_().trim();
        
        System.out.println("Item name: '" + itemName + "', Amount: '" + amountText + "'"); // 调试信息
        
        // The empty-name check runs before the edit branch, so editing still needs some text in
        // the name box even though the name is not used there.
        if (itemName.isEmpty()) {
            System.out.println("Item name is empty!"); // 调试信息
            return;
        }
        
        try {
            // Non-numeric text, or a number past int range, throws and is handled by the catch
            // below. Zero and negative values return without change, leaving both boxes as typed.
            int amount = Integer.parseInt(amountText);
            if (amount <= 0) {
                System.out.println("Amount is <= 0: " + amount); // 调试信息
                return;
            }
            
            // 检查是否是编辑现有物品的数量
            if (editingItemIndex >= 0 && editingItemIndex < manager.getItems().size()) {
                // 更新现有物品的数量
                ChecklistItem existingItem = manager.getItems().get(editingItemIndex);
                // Only the required amount is replaced; the typed name is ignored, so an edited
                // row keeps its item.
                existingItem.setRequiredAmount(amount);
                
                // 重置编辑状态
                editingItemIndex = -1;
                itemSearchBox.m_94144_("");
                amountBox.m_94144_("1");
                
                System.out.println("Updated existing item amount to: " + amount);
                return;
            }
            
            // 转换用户输入为物品ID
            String itemId = convertToItemId(itemName);
            
            // 尝试创建物品堆
            // 首先尝试minecraft命名空间下的ID
            Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_("minecraft:" + itemId));
            // Lookups run in this order: 'minecraft:'+id; then id as typed, which may carry its
            // own namespace; then 'minecraft:'+id+'_block'; then two registry scans. Each step
            // runs only while item is still null or f_41852_.
            if (item == null || item == Items.f_41852_) {
                // 尝试完整ID
                item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(itemId));
            }
            
            if (item == null || item == Items.f_41852_) {
                // 尝试带方块的版本
                item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_("minecraft:" + itemId + "_block"));
            }
            
            // 如果还是找不到，尝试模糊匹配
            if (item == null || item == Items.f_41852_) {
                // The first registry path that equals or contains id wins, in registry iteration
                // order. A short id such as 'pick' therefore takes whichever matching path comes
                // first.
                for (Item registeredItem : ForgeRegistries.ITEMS.getValues()) {
                    if (registeredItem == Items.f_41852_) continue;
                    
                    ResourceLocation registeredId = ForgeRegistries.ITEMS.getKey(registeredItem);
                    String registeredPath = registeredId.m_135815_();
                    
                    // 检查是否匹配或者包含关键词
                    if (registeredPath.equals(itemId) || 
                        registeredPath.contains(itemId)) {
                        item = registeredItem;
                        break;
                    }
                }
            }
            
            // 最后尝试完全按原始输入搜索
            if (item == null || item == Items.f_41852_) {
                // This scan uses the raw input rather than the mapped id, and it also accepts a
                // path contained in the input. For example, 'oak log x' becomes oak_log_x, which
                // matches any registered path that is a substring of it.
                String originalConverted = itemName.toLowerCase().replace(" ", "_");
                for (Item registeredItem : ForgeRegistries.ITEMS.getValues()) {
                    if (registeredItem == Items.f_41852_) continue;
                    
                    ResourceLocation registeredId = ForgeRegistries.ITEMS.getKey(registeredItem);
                    String registeredPath = registeredId.m_135815_();
                    
                    if (registeredPath.contains(originalConverted) || 
                        originalConverted.contains(registeredPath)) {
                        item = registeredItem;
                        break;
                    }
                }
            }
            
            // A found item becomes a stack of one, and the amount is passed separately as the
            // required total. Both boxes then reset for the next entry.
            if (item != null && item != Items.f_41852_) {
                ItemStack stack = new ItemStack(item);
                manager.addItem(stack, amount);
                
                // 清空输入框
                itemSearchBox.m_94144_("");
                amountBox.m_94144_("1");
                
                System.out.println("Added item: " + ForgeRegistries.ITEMS.getKey(item) + " x" + amount); // 调试信息
            } else {
                System.out.println("Could not find item: " + itemName + " (converted to: " + itemId + ")"); // 调试信息
                
                // 即使找不到确切的物品，也尝试添加一个基础物品作为占位符（用于测试）
                if (itemName.equals("test")) {
                    // Only the exact, case-sensitive name 'test' reaches this branch. Any other
                    // unresolved name adds nothing and leaves the boxes as typed.
                    ItemStack stack = new ItemStack(Items.f_42415_);
                    manager.addItem(stack, amount);
                    itemSearchBox.m_94144_("");
                    amountBox.m_94144_("1");
                    System.out.println("Added test diamond x" + amount);
                }
            }
        } catch (NumberFormatException e) {
            System.out.println("Invalid amount format: " + amountText); // 调试信息
        }
    }
    
    /**
     * Also resets the scroll so an emptied list is not left scrolled past its end, and ends any
     * edit.
     */
    private void clearAll(Button button) {
        manager.clear();
        scrollOffset = 0;
        // The edited entry is gone too, so editing ends as when its own row is removed.
        editingItemIndex = -1;
        itemSearchBox.m_94144_("");
        amountBox.m_94144_("1");
    }
    
    /**
     * Adds the held stack with the typed amount and ignores the name box. It needs f_96541_ and
     * its f_91074_ to be non-null and a non-empty stack. Only the amount box is reset, to 1, and
     * only after a positive amount is added.
     */
    private void addFromHand(Button button) {
        if (f_96541_ != null && f_96541_.f_91074_ != null) {
            ItemStack heldItem = f_96541_.f_91074_.m_21205_();
            if (!heldItem.m_41619_()) {
                String amountText = amountBox.m_94155_().trim();
                try {
                    int amount = Integer.parseInt(amountText);
                    if (amount > 0) {
                        manager.addItem(heldItem, amount);
                        amountBox.m_94144_("1");
                        System.out.println("Added item from hand: " + heldItem.m_41611_().getString() + " x" + amount);
                    }
                } catch (NumberFormatException e) {
                    System.out.println("Invalid amount: " + amountText);
                }
            }
        }
    }
    
    private void openSavedChecklists(Button button) {
        // 打开保存的清单界面
        f_96541_.m_91152_(new SavedChecklistsScreen(this));
    }
    
    /**
     * Draw order matters. The background comes first, then a progress refresh so the counts are
     * current, then labels, suggestions and list rows, and super comes last so the widgets draw
     * over them.
     */
    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // 渲染背景
        this.m_7333_(poseStack);
        
        // 更新实时进度
        manager.updateProgress();
        
        // 渲染标题
        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 6, 0xFFFFFF);
        
        // 渲染输入框标签
        this.f_96547_.m_92883_(poseStack, "Item Name:", this.f_96543_ / 2 - 120, 18, 0xFFFFFF);
        this.f_96547_.m_92883_(poseStack, "Amount:", this.f_96543_ / 2 + 30, 18, 0xFFFFFF);
        
        // 渲染提示信息
        if (editingItemIndex >= 0) {
            // A yellow editing hint replaces the grey examples line while editingItemIndex is set;
            // both are drawn at y=60.
            this.f_96547_.m_92883_(poseStack, "Editing item amount - Enter new amount and click ADD", 10, 60, 0xFFFF00);
        } else {
            this.f_96547_.m_92883_(poseStack, "Examples: oak planks, iron ingot, diamond, stone", 10, 60, 0xAAAAAA);
        }
        
        // 渲染物品建议
        if (showSuggestions && !itemSearchBox.m_94155_().isEmpty()) {
            // Up to five matches are drawn in 10 px steps from y=52, giving lines at y=52, 62, 72,
            // 82 and 92.
            List<String> matches = getMatchingSuggestions(itemSearchBox.m_94155_());
            int suggestionY = 52;
            for (int i = 0; i < matches.size(); i++) {
                String suggestion = matches.get(i);
                this.f_96547_.m_92883_(poseStack, "→ " + suggestion, this.f_96543_ / 2 - 120, suggestionY, 0x88FFFF);
                suggestionY += 10;
            }
        }
        
        // 渲染清单物品列表
        List<ChecklistItem> items = manager.getItems();
        // yPos advances for every row, whether drawn or not, so row i stays at
        // 80+20*i-scrollOffset and matches the hit tests in m_6375_.
        int yPos = LIST_START_Y - scrollOffset;
        
        for (int i = 0; i < items.size(); i++) {
            ChecklistItem item = items.get(i);
            
            // Rows whose top is outside 60..height-50 are skipped. With height 240 and no scroll,
            // rows 0 to 5 (y=80..180) are drawn and row 6 at y=200 is not.
            if (yPos >= 60 && yPos <= this.f_96544_ - 50) { // 只渲染可视区域内的物品
                renderChecklistItem(poseStack, item, 50, yPos, i, mouseX, mouseY);
            }
            
            yPos += ITEM_SPACING;
        }
        
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }
    
    /**
     * 渲染清单项目
     */
    private void renderChecklistItem(PoseStack poseStack, ChecklistItem item, int x, int y, int index, int mouseX, int mouseY) {
        // 渲染物品图标
        ItemRenderer itemRenderer = f_96541_.m_91291_();
        itemRenderer.m_115123_(item.getItemStack(), x, y);
        
        // 渲染物品名称
        String itemName = item.getItemStack().m_41786_().getString();
        this.f_96547_.m_92883_(poseStack, itemName, x + 20, y + 2, 0xFFFFFF);
        
        // 渲染进度和数量
        String progressText;
        int textColor;
        
        if (item.isCompleted()) {
            progressText = "✓ " + item.getCurrentAmount() + "/" + item.getRequiredAmount();
            textColor = 0x00FF00; // 绿色
        } else {
            progressText = item.getCurrentAmount() + "/" + item.getRequiredAmount();
            textColor = 0xFFFFFF; // 白色
        }
        
        // The amount text starts 200 px right of the row origin, which is x=250 for the origin of
        // 50. Its hover box spans the measured text width and 16 px of height, the same box
        // m_6375_ tests to start an edit.
        int amountX = x + 200;
        int amountWidth = this.f_96547_.m_92895_(progressText);
        boolean hoveringAmount = mouseX >= amountX && mouseX < amountX + amountWidth &&
                                mouseY >= y && mouseY < y + 16;
        
        if (hoveringAmount) {
            textColor = 0xFFFF00; // 悬停时变为黄色
            // 绘制高亮背景
            m_93172_(poseStack, amountX - 2, y, amountX + amountWidth + 2, y + 16, 0x40FFFF00);
        }
        
        this.f_96547_.m_92883_(poseStack, progressText, amountX, y + 2, textColor);
        
        if (hoveringAmount) {
            this.f_96547_.m_92883_(poseStack, "(Click to edit)", amountX, y + 12, 0x888888);
        }
        
        // 渲染删除按钮
        int buttonX = x + 320;
        int buttonY = y;
        int buttonWidth = 20;
        int buttonHeight = 16;
        
        // The remove box is 20x16 at x+320, which is 370 for the list origin, matching the removal
        // test in m_6375_. It turns red under the mouse.
        boolean hoveredRemove = mouseX >= buttonX && mouseX < buttonX + buttonWidth && 
                               mouseY >= buttonY && mouseY < buttonY + buttonHeight;
        
        int buttonColor = hoveredRemove ? 0xFFFF4444 : 0xFF444444;
        m_93172_(poseStack, buttonX, buttonY, buttonX + buttonWidth, buttonY + buttonHeight, buttonColor);
        m_93208_(poseStack, this.f_96547_, "X", buttonX + buttonWidth / 2, buttonY + 4, 0xFFFFFF);
    }
    
    /**
     * Widgets get the click first. Unhandled clicks are tested against the visible rows using the
     * same positions as render. The first hit returns at once, so the loop never continues after
     * removeItem has changed the list.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // 让父类先处理（包括EditBox点击）
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        
        // 检查清单物品的点击
        List<ChecklistItem> items = manager.getItems();
        int yPos = LIST_START_Y - scrollOffset;
        
        for (int i = 0; i < items.size(); i++) {
            if (yPos >= 60 && yPos <= this.f_96544_ - 50) {
                ChecklistItem item = items.get(i);
                
                // 检查数量点击（编辑功能）
                String progressText;
                // The progress text is rebuilt exactly as render builds it, because its measured
                // width sets the clickable amount area.
                if (item.isCompleted()) {
                    progressText = "✓ " + item.getCurrentAmount() + "/" + item.getRequiredAmount();
                } else {
                    progressText = item.getCurrentAmount() + "/" + item.getRequiredAmount();
                }
                
                int amountX = 250; // x + 200，这里x是50
                int amountWidth = this.f_96547_.m_92895_(progressText);
                
                if (mouseX >= amountX && mouseX < amountX + amountWidth && 
                    mouseY >= yPos && mouseY < yPos + 16) {
                    
                    // 点击数量开始编辑
                    editingItemIndex = i;
                    
                    // 填充到输入框中
                    itemSearchBox.m_94144_(item.getItemStack().m_41786_().getString());
                    // The name box shows the stack's display name and the amount box shows the
                    // current goal. The next ADD then applies the new amount to this index.
                    amountBox.m_94144_(String.valueOf(item.getRequiredAmount()));
                    
                    return true;
                }
                
                // 检查删除按钮点击
                int buttonX = 370; // x + 320
                int buttonY = yPos;
                int buttonWidth = 20;
                int buttonHeight = 16;
                
                if (mouseX >= buttonX && mouseX < buttonX + buttonWidth && 
                    mouseY >= buttonY && mouseY < buttonY + buttonHeight) {
                    // Removal shifts later rows up by one. The edit index is therefore cleared
                    // when it pointed at this row and decremented when it pointed below it:
                    // editing row 3 and removing row 1 leaves 2.
                    manager.removeItem(i);
                    
                    // 如果删除的是正在编辑的物品，重置编辑状态
                    if (editingItemIndex == i) {
                        editingItemIndex = -1;
                        itemSearchBox.m_94144_("");
                        amountBox.m_94144_("1");
                    } else if (editingItemIndex > i) {
                        // The edited entry moved up one place with the rows below the removed one.
                        editingItemIndex--;
                    }
                    
                    return true;
                }
            }
            
            yPos += ITEM_SPACING;
        }
        
        return false; // 让其他地方处理点击
    }
    
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // A positive delta lowers the offset by 10 px per unit. The clamp keeps it between 0 and
        // rows*20 minus (height-130); with 10 rows and height 240 the maximum is 200-110=90.
        scrollOffset -= (int)(delta * SCROLL_SPEED);
        scrollOffset = Math.max(0, Math.min(scrollOffset, Math.max(0, manager.getItems().size() * ITEM_SPACING - (this.f_96544_ - LIST_START_Y - 50))));
        return true;
    }
    
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // 在按键时更新建议显示状态
        if (itemSearchBox.m_93696_()) {
            // Focus is checked before super handles the key, so it is judged as it was before this
            // press. A key press while focus is elsewhere hides the suggestions.
            showSuggestions = true;
        } else {
            showSuggestions = false;
        }
        
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
    
    @Override
    public boolean m_5534_(char character, int modifiers) {
        // 在字符输入时更新建议显示状态
        if (itemSearchBox.m_93696_()) {
            // Typing only ever turns suggestions on; m_7933_ is what turns them off.
            showSuggestions = true;
        }
        
        return super.m_5534_(character, modifiers);
    }
    
    @Override
    public boolean m_7043_() {
        return false;
    }
}
