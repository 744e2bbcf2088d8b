/*
 * Drives the checklist screen with clicks at fixed GUI points and typed keys, then checks the
 * client checklist's entries or the text a frame draws. The name box is at x 100, the amount box
 * at 250 and ADD at 310, all at y 35. The first entry row answers at y 85 and the next at 105,
 * with each row's X at x 375.
 */
package com.cyrevia.listcraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChecklistScreenTest extends GameTest {
    @BeforeEach
    void open() {
        openChecklist();
    }

    @Test
    void addByNameResolvesAliasesIdsAndFuzzyMatchesInOrder() {
        addByName("planks", "3");
        addByName("Iron", "2");
        addByName("red dye", "4");
        addByName("sword", "1");
        // The same item again: Iron Ingot keeps its second place and its 2 becomes 6, so five rows
        // result, not six.
        addByName("ingot", "6");
        // A phrase that is not a name still lands on Diamond by a fuzzy match.
        addByName("big diamond", "5");
        assertEquals(List.of("Oak Planks x3", "Iron Ingot x6", "Red Dye x4", "Diamond Sword x1", "Diamond x5"), entries());
    }

    @Test
    void aRejectedInputAddsNothingAndKeepsBothBoxes() {
        addByName("", "3");
        addByName("stone", "0");
        addByName("stone", "-2");
        addByName("stone", "many");
        assertEquals(List.of(), entries());
        // The refused texts stay in their boxes and are drawn in 0xE0E0E0.
        frame();
        assertTrue(drawn.contains(new Drawn("stone", 0xE0E0E0)) && drawn.contains(new Drawn("many", 0xE0E0E0)));
    }

    @Test
    void typingShowsUpToFiveSuggestionsHandPickedFirst() {
        click(100, 35);
        type("o");
        assertEquals(List.of("→ oak planks", "→ stone", "→ cobblestone", "→ iron ingot", "→ gold ingot"), suggestions());
        fill(100, 35, "pork");
        assertEquals(List.of("→ pork", "→ porkchop", "→ cooked porkchop"), suggestions());
        fill(100, 35, "buck");
        assertEquals(List.of("→ water bucket", "→ lava bucket", "→ milk bucket"), suggestions(), "each name once");
        fill(100, 35, "block");
        assertEquals(List.of("→ grass block"), suggestions());
        fill(100, 35, "debug");
        // With no match, no arrow line is drawn at all.
        assertEquals(List.of(), suggestions());
    }

    private List<String> suggestions() {
        // Keeps only drawn text that starts with the arrow and a space, so labels and box contents
        // drop out.
        return frame().stream().filter(text -> text.startsWith("→ ")).toList();
    }

    @Test
    void addFromHandTakesTheHeldStackWithTheAmountBoxsAmount() {
        click(210, 215);
        assertEquals(List.of(), entries(), "empty hand");

        // Slot 2 becomes the held slot and gets 5 red dye, so the x7 below shows that the amount
        // box wins over the stack's count.
        mc.f_91074_.m_150109_().selected = 2;
        mc.f_91074_.m_150109_().setItem(2, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "red_dye")), 5));
        fill(250, 35, "7");
        click(210, 215);
        assertEquals(List.of("Red Dye x7"), entries());
    }

    @Test
    void aClickOnAnEntrysAmountEditsThatEntrysAmountAlone() {
        addByName("diamond", "5");
        addByName("stone", "3");
        // The amount of the first row, at y 85, loads that entry back into both boxes: Diamond and
        // 5.
        click(252, 85);
        frame();
        assertTrue(drawn.contains(new Drawn("Diamond", 0xE0E0E0)) && drawn.contains(new Drawn("5", 0xE0E0E0)));

        fill(250, 35, "9");
        click(310, 35);
        assertEquals(List.of("Diamond x9", "Stone x3"), entries());
        addByName("stone", "8");
        assertEquals(List.of("Diamond x9", "Stone x8"), entries(), "the same item again replaces its amount");

        addByName("coal", "1");
        // Edit Stone in the second row, then delete Diamond above it; the 4 still lands on Stone,
        // now first, so the edit follows the entry and not its row index.
        click(252, 105);
        click(375, 85);
        fill(250, 35, "4");
        click(310, 35);
        assertEquals(List.of("Stone x4", "Coal x1"), entries(), "a row removed above the edited one");
    }

    @Test
    void xRemovesItsEntryAndClearAllEmptiesTheList() {
        addByName("diamond", "1");
        addByName("stone", "1");
        addByName("coal", "1");
        // The X at y 105 is the second row's, Stone; Clear All is the button at 150, 215.
        click(375, 105);
        assertEquals(List.of("Diamond x1", "Coal x1"), entries());
        click(150, 215);
        assertEquals(List.of(), entries());
    }

    @Test
    void theWheelShiftsTheRowsWithinTheCapAndClicksFollow() {
        for (String name : List.of("stone", "dirt", "sand", "gravel", "glass", "torch", "coal", "apple", "bread", "wheat")) {
            addByName(name, "1");
        }
        // Ten rows of 20 in a window of 110: the cap is 90, so the fifth row stands at y 70.
        mc.f_91080_.m_6050_(0, 0, -20);
        click(375, 75);
        assertFalse(entries().contains("Glass x1"));
        assertEquals(9, entries().size());

        // Scrolling back up puts the first row, Stone, at y 85 again, so its X leaves Dirt
        // leading.
        mc.f_91080_.m_6050_(0, 0, 20);
        click(375, 85);
        assertEquals("Dirt x1", entries().get(0));
    }
}
