/*
 * Exercises the Saved Checklists screen and DataPersistence. Each test starts with Diamond x5 and
 * Stone x3 on the list and the saved-list screen open. It then saves, loads or deletes, and checks
 * the saved names, the current checklist and the file for each world or server.
 */
package com.cyrevia.listcraft;

import static org.junit.jupiter.api.Assertions.*;

import com.cyrevia.listcraft.client.ClientChecklistManager;
import com.cyrevia.listcraft.client.data.DataPersistence;
import com.cyrevia.listcraft.client.data.SavedChecklistManager;
import com.cyrevia.listcraft.client.gui.ChecklistScreen;
import com.cyrevia.listcraft.client.gui.SavedChecklistsScreen;

import java.io.File;
import java.util.List;

import net.minecraft.client.multiplayer.ServerData;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SavedChecklistsTest extends GameTest {
    // The checklist screen with two entries, then its Saved Checklists button.
    @BeforeEach
    void openSavedChecklists() {
        openChecklist();
        addByName("diamond", "5");
        addByName("stone", "3");
        click(300, 215);
    }

    // Save Current, a name and a description, then Save.
    void save(String name, String description) {
        click(20, 15);
        fill(120, 85, name);
        fill(120, 125, description);
        click(160, 155);
    }

    @Test
    void saveStoresTheCurrentListAndTheListShowsIt() {
        save("Mine", "For the base");

        // After Save, the saved-list screen is back; its row shows the name, the description, the
        // item count and a yyyy-MM-dd HH:mm date.
        assertInstanceOf(SavedChecklistsScreen.class, mc.f_91080_);
        List<String> texts = frame();
        assertTrue(texts.containsAll(List.of("Mine", "For the base", "2 items")));
        assertTrue(texts.stream().anyMatch(text -> text.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")));
        // A single-player world keeps its file under saves/<world>/listcraft.
        assertTrue(new File(gameDir, "saves/World/listcraft/saved_checklists.dat").isFile());
    }

    @Test
    void aBlankNameSavesAsUnnamedTheSameNameReplacesAndCancelSavesNothing() {
        // Spaces alone count as no name.
        save("  ", "");
        save("Mine", "old");
        // Saving under an existing name replaces that entry's description and keeps a single row.
        save("Mine", "new");
        click(20, 15);
        fill(120, 85, "Other");
        // Cancel at x 230 drops the typed Other and returns to the list.
        click(230, 155);

        assertInstanceOf(SavedChecklistsScreen.class, mc.f_91080_);
        assertEquals(List.of("Unnamed Checklist", "Mine"), savedNames());
        assertEquals("new", SavedChecklistManager.getInstance().getChecklist("Mine").getDescription());
    }

    @Test
    void loadReplacesTheCurrentChecklistAndReturnsToIt() {
        save("Mine", "");
        // Back to the checklist at 365, 15, Clear All, add Coal, then reopen the saved list.
        click(365, 15);
        click(150, 215);
        addByName("coal", "1");
        click(300, 215);

        // Load on the first row replaces the list rather than merging, so Coal goes and the saved
        // two return.
        click(250, 65);
        assertInstanceOf(ChecklistScreen.class, mc.f_91080_);
        assertEquals(List.of("Diamond x5", "Stone x3"), entries());
    }

    @Test
    void deleteRemovesTheRowFromTheListAndTheFile() {
        save("First", "");
        save("Second", "");
        click(340, 90);
        assertEquals(List.of("First"), savedNames());

        // Emptying memory and rereading shows the delete reached the file, not only the list.
        SavedChecklistManager.getInstance().getSavedChecklists().clear();
        SavedChecklistManager.getInstance().loadFromFile();
        assertEquals(List.of("First"), savedNames());
    }

    @Test
    void eachWorldServerOrNoneHasItsFileThatAFreshClientReadsBack() throws Exception {
        save("Single", "");
        mc.joinServer(new ServerData("My Server!", "localhost:25565"));
        assertEquals(List.of(), savedNames(), "no file yet");
        DataPersistence.saveCurrentChecklist("Named", "");
        // A blank server name takes the folder from the address; in both cases space, '!' and ':'
        // each become '_', as the paths below show.
        mc.joinServer(new ServerData("", "localhost:25565"));
        DataPersistence.saveCurrentChecklist("By address", "");
        assertTrue(new File(gameDir, "listcraft_servers/My_Server_/saved_checklists.dat").isFile());
        assertTrue(new File(gameDir, "listcraft_servers/localhost_25565/saved_checklists.dat").isFile());

        // startGame gives a fresh client with no world or server, whose saves go to
        // listcraft_global.
        startGame();
        DataPersistence.saveCurrentChecklist("Global", "");
        assertTrue(new File(gameDir, "listcraft_global/saved_checklists.dat").isFile());
        // Re-entering reads each file back: the world gives Single, the named server Named.
        mc.enterWorld("World");
        assertEquals(List.of("Single"), savedNames());
        mc.joinServer(new ServerData("My Server!", "localhost:25565"));
        assertEquals(List.of("Named"), savedNames());
    }

    @Test
    void dataPersistenceSavesLoadsAndDeletesByName() {
        DataPersistence.saveCurrentChecklist("Mine", "desc");
        ClientChecklistManager.getInstance().clear();
        DataPersistence.loadChecklist("Mine");
        assertEquals(List.of("Diamond x5", "Stone x3"), entries());
        // An unknown name leaves the current list as it was.
        DataPersistence.loadChecklist("Unknown");
        assertEquals(List.of("Diamond x5", "Stone x3"), entries());

        DataPersistence.deleteChecklist("Mine");
        // Rereading after delete shows the file lost Mine too.
        SavedChecklistManager.getInstance().loadFromFile();
        assertEquals(List.of(), savedNames());
    }
}
