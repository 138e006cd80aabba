// Stand-in for Minecraft's Window, at a fixed GUI size.
package net.minecraft;

public class class_1041 {
    public final int width = 427, height = 240;

    public int method_4502() { return height; }
}
