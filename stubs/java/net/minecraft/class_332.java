// Stand-in for Minecraft's DrawContext: each call adds a readable line.
package net.minecraft;

import java.util.*;
import java.util.function.Function;

public class class_332 {
    public final List<String> lines = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    private void draw(String kind, Object what, int x, int y) { lines.add(kind + " " + what + " at " + x + "," + y); }
    public class_4587 method_51448() { return matrices; }
    /**
     * Only the first corner is kept.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) { draw("fill", Integer.toHexString(color), x1, y1); }
    public void method_49601(int x, int y, int width, int height, int color) { draw("border", Integer.toHexString(color), x, y); }
    public void method_51427(class_1799 stack, int x, int y) { draw("item", stack, x, y); }
    public void method_51446(class_327 textRenderer, class_1799 stack, int x, int y) { draw("tooltip", stack.method_7964().getString(), x, y); }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        draw("text", "'" + text.getString() + "' " + Integer.toHexString(color), x, y);
        // Each character counts as 6 wide, whereas Minecraft measures each glyph.
        return x + text.getString().length() * 6;
    }

    public void method_25290(Function<class_2960, class_1921> layers, class_2960 texture, int x, int y, float u, float v,
            int width, int height, int textureWidth, int textureHeight) {
        draw("texture", layers.apply(texture).texture(), x, y);
    }
}
