// Stand-in for Minecraft 1.19.2's KeyMapping: counts the presses of its key until they are consumed.
package net.minecraft.client;

public class KeyMapping {
    private final int keyCode;
    private int clickCount;

    // The name and the category only label the key in the game's controls menu.
    public KeyMapping(String name, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    // consumeClick: true once for each press that has not been consumed yet
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public int getKeyCode() { return keyCode; }

    public void click() { clickCount++; }
}
