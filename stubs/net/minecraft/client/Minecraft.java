// Stand-in for the Minecraft 1.19.2 client, not the game: what the mod reads of it, and the game's
// part for the example and the tests (a window size, a world to enter, key presses, ticks, frames).
// Nothing is rendered.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer f_91074_;   // player
    public ClientLevel f_91073_;   // level
    public Screen f_91080_;        // screen
    public Font f_91062_ = new Font();
    public final KeyboardHandler f_91068_ = new KeyboardHandler();
    public final File f_91069_;    // gameDirectory
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final List<IGuiOverlay> overlays = new ArrayList<>();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final int guiWidth;
    private final int guiHeight;
    private IntegratedServer singleplayerServer;
    private ServerData currentServer;

    public Minecraft(File gameDirectory, int guiWidth, int guiHeight) {
        this.f_91069_ = gameDirectory;
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    // setScreen: opens and initialises the screen, null closes it
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, guiWidth, guiHeight);
        }
    }

    public IntegratedServer m_91092_() { return singleplayerServer; }

    public ServerData m_91089_() { return currentServer; }

    public ItemRenderer m_91291_() { return itemRenderer; }

    // Enters the single-player world in saves/<name>: its server loads its level, then the client's.
    public void enterWorld(String name) {
        File worldFolder = new File(new File(f_91069_, "saves"), name);
        worldFolder.mkdirs();
        join(new IntegratedServer(worldFolder.toPath()), null);
    }

    public void joinServer(ServerData server) {
        join(null, server);
    }

    private void join(IntegratedServer server, ServerData data) {
        m_91152_(null);
        singleplayerServer = server;
        currentServer = data;
        if (server != null) {
            MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(new ServerLevel()));
        }
        f_91074_ = new LocalPlayer();
        f_91073_ = new ClientLevel();
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(f_91073_));
    }

    // A key press goes to the open screen, else clicks the key mappings of that key.
    public void pressKey(int keyCode) {
        if (f_91080_ != null) {
            f_91080_.m_7933_(keyCode, 0, 0);
        } else {
            for (KeyMapping mapping : keyMappings) {
                if (mapping.getKeyCode() == keyCode) {
                    mapping.click();
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) {
            f_91080_.m_86600_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // A frame: the overlays while in a world, then the open screen.
    public void frame() {
        PoseStack poseStack = new PoseStack();
        if (f_91073_ != null) {
            for (IGuiOverlay overlay : overlays) {
                overlay.render(new ForgeGui(), poseStack, 0, guiWidth, guiHeight);
            }
        }
        if (f_91080_ != null) {
            f_91080_.m_6305_(poseStack, -1, -1, 0);
        }
    }
}
