// Stand-in for Minecraft 1.19.2's KeyboardHandler: a clipboard held in memory.
package net.minecraft.client;

public class KeyboardHandler {
    private String clipboard = "";

    // setClipboard
    public void m_90911_(String text) { clipboard = text; }

    public String getClipboard() { return clipboard; }
}
