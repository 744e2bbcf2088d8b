/*
 * Checks sharing a saved checklist as text and importing it back. A share code is CHECKLIST:
 * followed by the hex of the checklist's tag text, and it is copied to the client clipboard.
 * Pasting it into the import box of the Saved Checklists screen in a fresh game recreates the
 * entry.
 */
package com.cyrevia.listcraft;

import static org.junit.jupiter.api.Assertions.*;

import com.cyrevia.listcraft.client.data.SavedChecklistManager;
import com.cyrevia.listcraft.client.gui.SavedChecklistsScreen;
import com.cyrevia.listcraft.client.gui.ShareChecklistScreen;

import java.util.HexFormat;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ShareTest extends GameTest {
    // "Mine" saved with three entries, on the Saved Checklists screen.
    @BeforeEach
    void saveAChecklist() {
        openChecklist();
        addByName("diamond", "5");
        addByName("stone", "12");
        addByName("coal", "3");
        click(300, 215);
        click(20, 15);
        fill(120, 85, "Mine");
        fill(120, 125, "For the base");
        click(160, 155);
    }

    // Share on the first row, then Copy to Clipboard
    String shareAndCopy() {
        click(295, 65);
        click(150, 185);
        return mc.f_91068_.getClipboard();
    }

    // In a new game, pastes the code on the Saved Checklists screen and imports it
    void importInANewGame(String code) throws Exception {
        // startGame wipes the static lists and loads a new client before the world is entered
        // again.
        startGame();
        openChecklist();
        click(300, 215);
        // The import box is at 70, 40 and its button at 330, 40.
        fill(70, 40, code);
        click(330, 40);
    }

    @Test
    void shareCopiesTheHexOfTheTagTextAndSaysSoForAHundredTicks() {
        String code = shareAndCopy();
        assertInstanceOf(ShareChecklistScreen.class, mc.f_91080_);
        String date = SavedChecklistManager.getInstance().getChecklist("Mine").getCreatedDate();
        // Each item carries its id with Count 1 and its amount as required, and shareCode is
        // empty; the date is read back because it is set at save time.
        assertEquals("{name:\"Mine\",description:\"For the base\",createdDate:\"" + date + "\",shareCode:\"\",items:["
                + "{item:{id:\"minecraft:diamond\",Count:1},required:5},{item:{id:\"minecraft:stone\",Count:1},required:12},"
                + "{item:{id:\"minecraft:coal\",Count:1},required:3}]}", new String(HexFormat.of().parseHex(code.substring("CHECKLIST:".length()))));
        assertTrue(code.startsWith("CHECKLIST:"));

        // 99 ticks leave the notice up; the 100th removes it.
        for (int i = 0; i < 99; i++) {
            mc.tick();
        }
        assertTrue(frame().contains("Copied to clipboard!"));
        mc.tick();
        assertFalse(frame().contains("Copied to clipboard!"));

        // Escape, key 256, and the button at 170, 237 each return to the saved list.
        mc.pressKey(256);
        assertInstanceOf(SavedChecklistsScreen.class, mc.f_91080_);
        click(295, 65);
        click(170, 237);
        assertInstanceOf(SavedChecklistsScreen.class, mc.f_91080_);
    }

    @Test
    void aLongChecklistsCodeImportsWhole() throws Exception {
        click(365, 15);
        // Ten more rows on top of the three kept from setup make thirteen, so the code is long.
        for (String name : List.of("dirt", "sand", "gravel", "glass", "torch", "apple", "bread", "wheat", "leather", "beef")) {
            addByName(name, "2");
        }
        List<String> shared = entries();
        click(300, 215);
        click(20, 15);
        fill(120, 85, "Mine");
        click(160, 155);
        String code = shareAndCopy();
        importInANewGame(code);
        click(250, 65);
        assertEquals(shared, entries());
    }

    @Test
    void anImportedCodeGivesTheSameNameDescriptionItemsAndAmounts() throws Exception {
        String code = shareAndCopy();
        importInANewGame(code);

        assertEquals(List.of("Mine"), savedNames());
        assertEquals("For the base", SavedChecklistManager.getInstance().getChecklist("Mine").getDescription());
        assertTrue(frame().stream().noneMatch(text -> text.startsWith("CHECKLIST:")), "the box is emptied");
        click(250, 65);
        assertEquals(List.of("Diamond x5", "Stone x12", "Coal x3"), entries());
    }

    @Test
    void aCodeWithoutThePrefixOrWithBadHexAddsNothingAndStaysInTheBox() {
        // A wrong prefix, a non-hex 'G' and blanks are each refused, and the typed text stays
        // drawn in the box.
        for (String code : List.of("CHECK:7B7D", "CHECKLIST:7G7D", "   ")) {
            fill(70, 40, code);
            click(330, 40);
            assertTrue(frame().contains(code));
        }
        assertEquals(List.of("Mine"), savedNames());
    }
}
