package com.cyrevia.listcraft;

import com.mojang.logging.LogUtils;
import com.cyrevia.listcraft.client.ClientChecklistManager;
import com.cyrevia.listcraft.client.data.DataPersistence;
import com.cyrevia.listcraft.client.data.SavedChecklistManager;
import com.cyrevia.listcraft.client.gui.ChecklistOverlay;
import com.cyrevia.listcraft.client.gui.ChecklistScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

// 主模组类
@Mod(ListCraft.MODID)
@Mod.EventBusSubscriber(modid = ListCraft.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ListCraft {
    // 模组ID
    public static final String MODID = "listcraft";

    // 日志记录器
    private static final Logger LOGGER = LogUtils.getLogger();

    // 快捷键映射 - 用于打开清单界面
    public static final KeyMapping OPEN_CHECKLIST_KEY = new KeyMapping(
            "key.listcraft.open_checklist", // 按键名称的本地化键
            73,                             // 默认按键为 I
            "key.categories.listcraft"      // 按键所属类别
    );

    // 模组构造函数
    public ListCraft() {
        // 获取Forge模组事件总线
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 注册事件监听器
        modEventBus.addListener(this::clientSetup);
        // Key mappings and the overlay are registration events on the mod bus, so these listeners
        // must stay on modEventBus. The static handlers below reach the Forge bus through the
        // class annotation and the class registration below, which the bus takes once, and run on
        // the client only.
        modEventBus.addListener(this::registerKeyMappings);
        modEventBus.addListener(this::registerOverlays);

        // 注册当前类到Forge事件总线
        MinecraftForge.EVENT_BUS.register(ListCraft.class);

        LOGGER.info("List Craft mod initialized!");
    }

    // 客户端初始化完成后运行
    private void clientSetup(final FMLClientSetupEvent event) {
        // 初始化数据持久化
        DataPersistence.initializeDataPersistence();
        // 初始化已保存的清单管理器
        SavedChecklistManager.getInstance().initialize();

        // Both calls above read the save file, so it is read twice at startup. Only initialize()
        // falls back to defaults when the list is still empty afterwards.
        LOGGER.info("List Craft client setup complete");
    }

    // 注册按键映射
    private void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // 注册之前定义的打开清单按键
        event.register(OPEN_CHECKLIST_KEY);
    }

    // 注册自定义HUD叠加层
    private void registerOverlays(RegisterGuiOverlaysEvent event) {
        // 注册清单叠加层，显示在所有其他元素之上
        event.registerAboveAll("checklist", new ChecklistOverlay());
    }

    // 按键输入事件处理函数（类似于C++中的SDL_KeyDown事件）
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // 获取Minecraft客户端实例
        Minecraft mc = Minecraft.m_91087_();

        // 确保玩家存在且当前没有打开其他界面
        if (mc.f_91074_ != null && mc.f_91080_ == null) {
            // 检查是否按下了打开清单的按键
            if (OPEN_CHECKLIST_KEY.m_90859_()) {
                // 打开清单界面
                mc.m_91152_(new ChecklistScreen());
            }
        }
    }

    // 客户端每tick事件处理函数（类似于游戏循环中的帧更新）
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // 只在tick结束时执行更新
        if (event.phase == TickEvent.Phase.END) {
            // This runs every client tick, about 20 times a second, and each run rescans the whole
            // inventory once per checklist entry. Keep updateProgress cheap.
            Minecraft mc = Minecraft.m_91087_();
            // 确保玩家和世界都存在
            if (mc.f_91074_ != null && mc.f_91073_ != null) {
                // 更新清单进度
                ClientChecklistManager.getInstance().updateProgress();
            }
        }
    }

    // 世界加载事件处理函数
    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        // 只在客户端世界加载时执行
        if (event.getLevel().m_5776_()) {
            // 通知已保存清单管理器世界已更改
            SavedChecklistManager.getInstance().onWorldChange();
        }
    }
}
