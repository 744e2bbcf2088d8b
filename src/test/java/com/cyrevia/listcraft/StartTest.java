/*
 * Checks what the mod does on start and in play. During loading it reads saved checklists and
 * registers one key and one overlay. In play it opens the checklist on key 73, counts held items
 * each tick, draws progress on the HUD and rereads a world's checklists when its client level
 * loads.
 */
package com.cyrevia.listcraft;

import static org.junit.jupiter.api.Assertions.*;

import com.cyrevia.listcraft.client.ClientChecklistManager;
import com.cyrevia.listcraft.client.data.ChecklistItem;
import com.cyrevia.listcraft.client.data.DataPersistence;
import com.cyrevia.listcraft.client.data.SavedChecklistManager;
import com.cyrevia.listcraft.client.gui.ChecklistOverlay;
import com.cyrevia.listcraft.client.gui.ChecklistScreen;

import example.Example;

import java.io.File;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    @Test
    void loadingReadsTheSavedChecklistsAndRegistersTheKeyAndTheOverlay() throws Exception {
        // With no world yet this goes to the global file, which loading must read back after
        // memory is emptied.
        DataPersistence.saveCurrentChecklist("Mine", "");
        SavedChecklistManager.getInstance().getSavedChecklists().clear();

        mc = Example.load(gameDir);

        assertEquals(List.of("Mine"), savedNames());
        assertEquals(List.of(ListCraft.OPEN_CHECKLIST_KEY), mc.keyMappings);
        assertInstanceOf(ChecklistOverlay.class, mc.overlays.get(0));
    }

    @Test
    void iOpensTheChecklistInAWorldWithNoScreenOpen() {
        // Before any world there is no player, so the press stays counted on the key and opens
        // nothing.
        mc.pressKey(73);
        assertNull(mc.f_91080_, "no player yet");

        openChecklist();
        ChecklistScreen screen = assertInstanceOf(ChecklistScreen.class, mc.f_91080_);
        assertEquals("List Craft", screen.getTitle().getString());

        // The press left over from before the world is still pending, yet a screen is open.
        mc.pressKey(73);
        assertSame(screen, mc.f_91080_);
    }

    @Test
    void aTickCountsEachEntryOverAllSlots() {
        mc.enterWorld("World");
        ClientChecklistManager.getInstance().addItem(new ItemStack(Items.f_42415_), 70);
        ChecklistItem entry = ClientChecklistManager.getInstance().getItems().get(0);

        mc.f_91074_.m_150109_().setItem(3, new ItemStack(Items.f_42415_, 40));
        mc.tick();
        assertEquals(40, entry.getCurrentAmount());
        assertFalse(entry.isCompleted());

        // Slot 40 adds 30 to slot 3's 40: 40 + 30 = 70 meets the 70 wanted, so slots are summed
        // and completed turns true.
        mc.f_91074_.m_150109_().setItem(40, new ItemStack(Items.f_42415_, 30));
        mc.tick();
        assertEquals(70, entry.getCurrentAmount());
        assertTrue(entry.isCompleted());
    }

    @Test
    void theHudDrawsEachEntrysProgress() {
        mc.enterWorld("World");
        // An empty checklist draws nothing, not even the heading.
        assertEquals(List.of(), frame());

        ClientChecklistManager.getInstance().addItem(new ItemStack(Items.f_42415_), 5);
        ClientChecklistManager.getInstance().addItem(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "stone"))), 3);
        mc.f_91074_.m_150109_().setItem(0, new ItemStack(Items.f_42415_, 5));
        mc.tick();
        frame();
        // Only the heading and one progress text per entry are drawn as text: a met entry gets a
        // check mark in green 0x00FF00, an unmet one plain white.
        assertEquals(List.of(new Drawn("Checklist:", 0xFFFFFF), new Drawn("✓ 5/5", 0x00FF00), new Drawn("0/3", 0xFFFFFF)), drawn);
    }

    @Test
    void theClientLevelsLoadReloadsThatWorldsChecklists() {
        mc.enterWorld("A");
        // Each world keeps its own file, so B starts empty and A's list returns.
        DataPersistence.saveCurrentChecklist("In A", "");
        mc.enterWorld("B");
        assertEquals(List.of(), savedNames());
        mc.enterWorld("A");
        assertEquals(List.of("In A"), savedNames());

        assertTrue(new File(gameDir, "saves/A/listcraft/saved_checklists.dat").delete());
        // A server level's load leaves the list alone even with A's file deleted; the client
        // level's load rereads it and finds nothing.
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(new ServerLevel()));
        assertEquals(List.of("In A"), savedNames());
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(mc.f_91073_));
        assertEquals(List.of(), savedNames());
    }
}
