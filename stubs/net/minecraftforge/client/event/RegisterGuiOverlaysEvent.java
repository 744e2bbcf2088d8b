// Stand-in for Forge 43's RegisterGuiOverlaysEvent: adds overlays to the client's HUD.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final List<IGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(List<IGuiOverlay> overlays) {
        this.overlays = overlays;
    }

    // The id only names the overlay; the last one registered is drawn last, above all.
    public void registerAboveAll(String id, IGuiOverlay overlay) {
        overlays.add(overlay);
    }
}
