package com.cyrevia.listcraft;

import com.cyrevia.listcraft.client.ClientChecklistManager;
import com.cyrevia.listcraft.client.data.SavedChecklist;
import com.cyrevia.listcraft.client.data.SavedChecklistManager;
import com.mojang.blaze3d.vertex.PoseStack;

import example.Example;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Loads the mod as the example does, on a client of its own, then plays as a player would.
abstract class GameTest {
    record Drawn(String text, int colour) {
    }

    @TempDir
    File gameDir;
    Minecraft mc;
    final List<Drawn> drawn = new ArrayList<>();

    @BeforeEach
    void startGame() throws Exception {
        // The mod's state is static: what an earlier test left in it goes, as in a new game.
        ClientChecklistManager.getInstance().clear();
        SavedChecklistManager.getInstance().getSavedChecklists().clear();
        while (ListCraft.OPEN_CHECKLIST_KEY.m_90859_()) {
        }
        mc = Example.load(gameDir);
        mc.f_91062_ = new Font() {
            @Override
            public int m_92883_(PoseStack poseStack, String text, float x, float y, int colour) {
                drawn.add(new Drawn(text, colour));
                return super.m_92883_(poseStack, text, x, y, colour);
            }
        };
    }

    void openChecklist() {
        mc.enterWorld("World");
        mc.pressKey(73);
    }

    void click(double x, double y) {
        mc.f_91080_.m_6375_(x, y, 0);
    }

    void type(String text) {
        for (char character : text.toCharArray()) {
            mc.f_91080_.m_5534_(character, 0);
        }
    }

    // Clicks into the box at x, y, empties it and types the text.
    void fill(double x, double y, String text) {
        click(x, y);
        for (int i = 0; i < 1000; i++) {
            mc.pressKey(259);
        }
        type(text);
    }

    // On the checklist screen: the name and the amount, then ADD.
    void addByName(String name, String amount) {
        fill(100, 35, name);
        fill(250, 35, amount);
        click(310, 35);
    }

    List<String> frame() {
        drawn.clear();
        mc.frame();
        return drawn.stream().map(Drawn::text).toList();
    }

    static List<String> entries() {
        return ClientChecklistManager.getInstance().getItems().stream()
                .map(item -> item.getItemStack().m_41786_().getString() + " x" + item.getRequiredAmount()).toList();
    }

    static List<String> savedNames() {
        return SavedChecklistManager.getInstance().getSavedChecklists().stream().map(SavedChecklist::getName).toList();
    }
}
