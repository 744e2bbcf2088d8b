// Stand-in for Minecraft 1.19.2's NbtIo: writes a tag to a real file, in Java's own serialised
// form rather than the game's, and reads it back.
package net.minecraft.nbt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class NbtIo {
    // write
    public static void m_128955_(CompoundTag tag, File file) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tag);
        }
    }

    // read: null when there is no such file
    public static CompoundTag m_128953_(File file) throws IOException {
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (CompoundTag) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }
}
