/*
 * Keeps the saved checklists for the current world or server and mirrors them to one NBT file in a
 * directory chosen by getSaveDirectory. Each change through saveChecklist, deleteChecklist or
 * clear rewrites the whole file, and loadFromFile replaces the list with what the file holds.
 * Client setup loads once through DataPersistence and again through initialize. Each client level
 * load clears and reloads, so the list follows the folder of whatever is loaded.
 * importFromShareCode reverses the hex step of generateShareCode, then scans the resulting text
 * for names, item ids and amounts instead of parsing it as NBT.
 */
package com.cyrevia.listcraft.client.data;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.registries.ForgeRegistries;

public class SavedChecklistManager {
    private static final SavedChecklistManager INSTANCE = new SavedChecklistManager();  // 单例模式
    private static final String SAVED_CHECKLISTS_FILE = "saved_checklists.dat";  // 保存清单的文件名
    /**
     * Callers reach this list directly through getSavedChecklists. Changes made that way reach the
     * file only at the next save.
     */
    private List<SavedChecklist> savedChecklists = new ArrayList<>();  // 保存的清单列表

    // 获取单例实例
    public static SavedChecklistManager getInstance() {
        return INSTANCE;
    }

    // 初始化管理器
    public void initialize() {
        // loadFromFile clears before adding what it reads, so running it again after the load in
        // DataPersistence does not duplicate entries.
        this.loadFromFile();  // 从文件加载清单

        // 如果没有保存的清单，则创建默认的清单（可以添加自定义默认内容）
        if (this.savedChecklists.isEmpty()) {
            this.createDefaultChecklists();
        }
    }

    // 当世界发生变化时，重新加载数据
    public void onWorldChange() {
        // Clearing first is needed because loadFromFile returns without touching the list when no
        // file exists or no tag is read. Without it, the previous world's checklists would stay in
        // place.
        this.savedChecklists.clear();
        this.loadFromFile();

        // 如果加载后还是没有数据，创建默认数据
        if (this.savedChecklists.isEmpty()) {
            this.createDefaultChecklists();
        }
    }

    // 获取保存的清单列表
    public List<SavedChecklist> getSavedChecklists() {
        return this.savedChecklists;
    }

    // 保存一个清单，若已经存在则覆盖
    public void saveChecklist(SavedChecklist checklist) {
        // 检查是否已存在同名清单
        for (int i = 0; i < this.savedChecklists.size(); ++i) {
            // Names compare exactly and case-sensitively. The first same-named entry is replaced
            // in place and keeps its position.
            if (!this.savedChecklists.get(i).getName().equals(checklist.getName())) continue;
            this.savedChecklists.set(i, checklist);  // 覆盖旧的清单
            this.saveToFile();  // 保存到文件
            return;
        }
        this.savedChecklists.add(checklist);  // 添加新的清单
        this.saveToFile();  // 保存到文件
    }

    // 删除指定索引的清单
    public void deleteChecklist(int index) {
        if (index >= 0 && index < this.savedChecklists.size()) {
            this.savedChecklists.remove(index);
            this.saveToFile();
        }
    }

    // 删除指定名称的清单
    public void deleteChecklist(String name) {
        // Removes every checklist with that name, and writes the file even when none matched.
        this.savedChecklists.removeIf(checklist -> checklist.getName().equals(name));
        this.saveToFile();
    }

    // 根据名称返回指定清单，若没有找到则返回null
    public SavedChecklist getChecklist(String name) {
        // If names repeat, only the first match is returned.
        return this.savedChecklists.stream()
                .filter(checklist -> checklist.getName().equals(name))
                .findFirst()
                .orElse(null);
    }

    // 从分享码导入清单
    public SavedChecklist importFromShareCode(String shareCode) {
        try {
            if (!shareCode.startsWith("CHECKLIST:")) {
                throw new IllegalArgumentException("Invalid share code format");
            }

            // 10 is the length of the CHECKLIST: prefix.
            String hexData = shareCode.substring(10);  // 去掉前缀部分

            // 将十六进制数据转换为字节数组
            byte[] bytes = new byte[hexData.length() / 2];
            // Integer division drops a trailing odd digit, so three hex digits give one byte. A
            // non-hex pair throws NumberFormatException, which the catch below turns into null.
            for (int i = 0; i < bytes.length; i++) {
                int index = i * 2;
                if (index + 1 < hexData.length()) {
                    int value = Integer.parseInt(hexData.substring(index, index + 2), 16);
                    bytes[i] = (byte) value;
                }
            }

            // Decoded with the platform default charset, the same one generateShareCode encodes
            // with.
            String nbtString = new String(bytes);

            // 尝试解析
            SavedChecklist imported = parseFromNBTString(nbtString);

            if (imported == null) {
                return null;
            }

            // Nothing is saved here. The caller decides whether to pass the result to
            // saveChecklist.
            imported.setShareCode(shareCode);
            return imported;
        } catch (Exception e) {
            System.err.println("Failed to import checklist: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    // 解析NBT字符串并返回清单
    private SavedChecklist parseFromNBTString(String nbtString) {
        try {
            // 默认设置
            SavedChecklist checklist = new SavedChecklist("Imported Checklist", "Imported from share code");

            // 查找name和description
            if (nbtString.contains("name:")) {
                // The value runs from just after the first name: to the next comma, or to the next
                // closing brace when no comma follows. For {name:"Wood",...} this gives "Wood",
                // and removing the quotes leaves Wood. A name containing a comma is cut at it.
                int nameStart = nbtString.indexOf("name:") + 5;
                int nameEnd = nbtString.indexOf(",", nameStart);
                if (nameEnd == -1) nameEnd = nbtString.indexOf("}", nameStart);
                if (nameEnd > nameStart) {
                    String name = nbtString.substring(nameStart, nameEnd)
                            .replaceAll("\"", "")
                            .trim();
                    if (!name.isEmpty()) {
                        checklist.setName(name);
                    }
                }
            }

            if (nbtString.contains("description:")) {
                // 12 is the length of description:. The same comma-or-brace cut and quote removal
                // used for the name apply here.
                int descStart = nbtString.indexOf("description:") + 12;
                int descEnd = nbtString.indexOf(",", descStart);
                if (descEnd == -1) descEnd = nbtString.indexOf("}", descStart);
                if (descEnd > descStart) {
                    String desc = nbtString.substring(descStart, descEnd)
                            .replaceAll("\"", "")
                            .trim();
                    if (!desc.isEmpty()) {
                        checklist.setDescription(desc);
                    }
                }
            }

            // 尝试提取物品列表
            List<ChecklistItem> items = new ArrayList<>();
            if (nbtString.contains("minecraft:")) {
                // Each piece after the first begins right after a minecraft: prefix, so every such
                // id in the text, wherever it sits, yields one candidate entry.
                String[] parts = nbtString.split("minecraft:");
                for (int i = 1; i < parts.length; i++) {
                    String part = parts[i];

                    // 提取物品名称
                    int commaIndex = part.indexOf(",");
                    int bracketIndex = part.indexOf("}");
                    int quoteIndex = part.indexOf("\"");

                    // The item path ends at the nearest comma, brace or quote, and endIndex > 0
                    // skips an empty path. For a piece beginning oak_log",... the quote at index 7
                    // gives oak_log.
                    int endIndex = Integer.MAX_VALUE;
                    if (commaIndex != -1) endIndex = Math.min(endIndex, commaIndex);
                    if (bracketIndex != -1) endIndex = Math.min(endIndex, bracketIndex);
                    if (quoteIndex != -1) endIndex = Math.min(endIndex, quoteIndex);

                    if (endIndex < Integer.MAX_VALUE && endIndex > 0) {
                        String itemName = part.substring(0, endIndex).trim();

                        // 尝试提取所需数量
                        int requiredAmount = 1;
                        // The first required: anywhere in the piece is used. The amount stays 1
                        // when it is absent, empty or not a number.
                        if (part.contains("required:")) {
                            try {
                                int reqStart = part.indexOf("required:") + 9;
                                // The amount ends at the nearer of "," and "}" (the entry's own brace).
                                int reqEnd = part.indexOf(",", reqStart);
                                int braceEnd = part.indexOf("}", reqStart);
                                // In ,required:5}, the brace comes before any comma, so reqEnd is
                                // the brace and 5 is read.
                                if (reqEnd == -1 || (braceEnd != -1 && braceEnd < reqEnd)) reqEnd = braceEnd;
                                if (reqEnd > reqStart) {
                                    String amountStr = part.substring(reqStart, reqEnd).trim();
                                    requiredAmount = Integer.parseInt(amountStr);
                                }
                            } catch (NumberFormatException e) {
                                requiredAmount = 1;
                            }
                        }

                        // 创建ItemStack
                        Item item = ForgeRegistries.ITEMS.getValue(
                                ResourceLocation.m_135822_("minecraft:" + itemName, ':'));

                        // Ids not found in ForgeRegistries.ITEMS, and the Items.f_41852_ value,
                        // are skipped. Each kept entry is a new ItemStack of that item, so other
                        // stack data in the code is not carried over.
                        if (item != null && item != Items.f_41852_) {
                            ItemStack stack = new ItemStack(item);
                            items.add(new ChecklistItem(stack, requiredAmount));
                        }
                    }
                }
            }

            // The item list is set even when empty, so a code with no ids imports as an empty
            // checklist.
            checklist.setItems(items);
            System.out.println("Successfully imported checklist with " + items.size() + " items");
            return checklist;

        } catch (Exception e) {
            System.err.println("Failed to parse NBT string: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    // 保存所有清单数据到文件
    public void saveToFile() {
        try {
            File saveDir = this.getSaveDirectory();
            if (saveDir == null) {
                return;
            }

            // mkdirs also creates missing parents, such as listcraft_servers above a per-server
            // folder.
            if (!saveDir.exists()) {
                saveDir.mkdirs();  // 如果保存目录不存在，创建它
            }

            File savedChecklistsFile = new File(saveDir, SAVED_CHECKLISTS_FILE);

            CompoundTag rootTag = new CompoundTag();
            ListTag checklistsList = new ListTag();

            // 序列化每个清单
            for (SavedChecklist checklist : this.savedChecklists) {
                checklistsList.add(checklist.serializeNBT());
            }

            rootTag.m_128365_("checklists", checklistsList);

            // 保存到文件
            NbtIo.m_128955_(rootTag, savedChecklistsFile);
        } catch (IOException e) {
            // Only IOException is caught. It is logged, and the in-memory list is kept as it was.
            System.err.println("Failed to save checklists: " + e.getMessage());
        }
    }

    // 从文件加载清单数据
    public void loadFromFile() {
        try {
            File saveDir = this.getSaveDirectory();
            if (saveDir == null) {
                // 无法获取保存目录时创建默认清单
                this.createDefaultChecklists();
                return;
            }

            File savedChecklistsFile = new File(saveDir, SAVED_CHECKLISTS_FILE);

            // 如果文件不存在，则创建默认清单
            if (!savedChecklistsFile.exists()) {
                // With no file yet, the list is left as it was. The file first appears on the next
                // saveToFile.
                this.createDefaultChecklists();
                return;
            }

            // 从文件读取数据
            CompoundTag rootTag = NbtIo.m_128953_(savedChecklistsFile);
            if (rootTag == null) {
                // A null tag also leaves the current list untouched.
                return;
            }

            // Clearing only after a tag has been read means a failed read never wipes the list.
            this.savedChecklists.clear();  // 清空当前列表
            ListTag checklistsList = rootTag.m_128437_("checklists", 10);

            // 反序列化每个清单
            for (int i = 0; i < checklistsList.size(); ++i) {
                CompoundTag checklistTag = checklistsList.m_128728_(i);
                this.savedChecklists.add(SavedChecklist.fromNBT(checklistTag));
            }
        } catch (IOException e) {
            System.err.println("Failed to load checklists: " + e.getMessage());
            // 如果读取失败，创建默认清单
            this.createDefaultChecklists();
        }
    }

    // 获取保存目录
    private File getSaveDirectory() {
        Minecraft mc = Minecraft.m_91087_();

        // 优先使用存档目录（单机游戏）
        if (mc.m_91092_() != null) {
            try {
                // Directories are tried in order: a listcraft folder under the path from m_91092_,
                // then a folder per server, then listcraft_global. An exception in either of the
                // first two falls through to the next.
                File worldDir = mc.m_91092_().m_129843_(LevelResource.f_78182_).toFile();
                return new File(worldDir, "listcraft");
            } catch (Exception e) {
                System.err.println("Failed to get single player world directory: " + e.getMessage());
            }
        }

        // 服务器游戏
        if (mc.m_91089_() != null) {
            try {
                String serverName = mc.m_91089_().f_105362_;
                if (serverName == null || serverName.isEmpty()) {
                    serverName = mc.m_91089_().f_105363_;  // 使用服务器IP作为备选
                }
                // 清理服务器名称以安全用于文件系统
                serverName = serverName.replaceAll("[^a-zA-Z0-9._-]", "_");

                File gameDir = mc.f_91069_;
                File serversDir = new File(gameDir, "listcraft_servers");
                return new File(serversDir, serverName);
            } catch (Exception e) {
                System.err.println("Failed to get multiplayer server directory: " + e.getMessage());
            }
        }

        // 如果无法确定，回退到通用目录
        return new File(mc.f_91069_, "listcraft_global");
    }

    // 创建默认清单（可选）
    private void createDefaultChecklists() {
    }

    // 清空所有清单数据
    public void clear() {
        savedChecklists.clear();
        // Writing straight after clearing makes the empty list replace the file's contents.
        saveToFile();
    }
}
