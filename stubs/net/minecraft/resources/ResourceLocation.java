// Stand-in for Minecraft 1.19.2's ResourceLocation: an id "namespace:path", namespace minecraft
// when absent.
package net.minecraft.resources;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]*")) {
            // Throws IllegalArgumentException here, where Minecraft throws its own
            // ResourceLocationException.
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in resource location: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    // of: parses with that separator, throws on an invalid id
    public static ResourceLocation m_135822_(String id, char separator) {
        int index = id.indexOf(separator);
        if (index < 0) {
            return new ResourceLocation("minecraft", id);
        }
        return new ResourceLocation(index == 0 ? "minecraft" : id.substring(0, index), id.substring(index + 1));
    }

    // tryParse: null for an invalid id
    public static ResourceLocation m_135820_(String id) {
        try {
            return m_135822_(id, ':');
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // getPath
    public String m_135815_() { return path; }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation location && namespace.equals(location.namespace) && path.equals(location.path);
    }

    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
