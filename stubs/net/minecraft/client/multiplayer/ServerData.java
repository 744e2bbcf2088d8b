// Stand-in for Minecraft 1.19.2's ServerData: a multiplayer server's entry.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String f_105362_;  // the name the player gave the server
    public String f_105363_;  // its address

    public ServerData(String name, String address) {
        this.f_105362_ = name;
        this.f_105363_ = address;
    }
}
