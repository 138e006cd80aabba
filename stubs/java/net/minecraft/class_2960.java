// Stand-in for Minecraft's Identifier.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }
    /**
     * No colon throws here; Minecraft defaults the namespace.
     */
    public static class_2960 parse(String id) { String[] p = id.split(":", 2); return new class_2960(p[0], p[1]); }
    public String method_12832() { return path; }
    public String toString() { return namespace + ":" + path; }
}
