/*
 * Static entry points that link the active checklist with the saved list: they load saved data at
 * client setup and save, load or delete named checklists through the SavedChecklistManager
 * singleton.
 */
package com.cyrevia.listcraft.client.data;

// 数据持久化类，负责初始化和管理清单数据的保存与加载
public class DataPersistence {
    
    // 初始化数据持久化，加载保存的清单数据
    public static void initializeDataPersistence() {
        SavedChecklistManager.getInstance().loadFromFile();
    }
    
    // 将当前清单保存为命名的清单并保存到文件
    public static void saveCurrentChecklist(String name, String description) {
        SavedChecklist checklist = SavedChecklist.fromCurrentChecklist(name, description);
        SavedChecklistManager.getInstance().saveChecklist(checklist);
    }
    
    // 加载指定名称的清单到当前活跃清单
    public static void loadChecklist(String name) {
        SavedChecklist checklist = SavedChecklistManager.getInstance().getChecklist(name);
        // An unknown name leaves the active checklist unchanged. A found one replaces it entirely.
        if (checklist != null) {
            checklist.loadIntoCurrent();
        }
    }
    
    // 删除指定名称的保存清单
    public static void deleteChecklist(String name) {
        SavedChecklistManager.getInstance().deleteChecklist(name);
    }
}
