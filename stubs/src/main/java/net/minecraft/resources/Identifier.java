// Stand-in for Minecraft's net.minecraft.resources.Identifier: a namespaced id.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }

    /** Reads {@code namespace:path}; a bare path is in the {@code minecraft} namespace. */
    public static Identifier parse(String text) {
        int colon = text.indexOf(':');
        return colon < 0 ? withDefaultNamespace(text) : new Identifier(text.substring(0, colon), text.substring(colon + 1));
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
