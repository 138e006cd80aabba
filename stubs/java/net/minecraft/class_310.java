// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final MinecraftServer server = new MinecraftServer();
    private final class_1041 window = new class_1041();
    public class_1937 field_1687;
    public class_437 screen;

    public static class_310 method_1551() { return INSTANCE; }
    public class_1041 method_22683() { return window; }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        // The old screen is not told it was removed, and null stays null, unlike Minecraft.
        if (screen != null) screen.init(this, window.width, window.height);
    }
}
