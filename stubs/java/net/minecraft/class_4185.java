// Stand-in for Minecraft's ButtonWidget and its builder.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_339 {
    private final Consumer<class_4185> action;

    private class_4185(class_2561 message, Consumer<class_4185> action) { super(0, 0, 0, 0, message); this.action = action; }
    public static class_4185 method_46430(class_2561 message, Consumer<class_4185> action) { return new class_4185(message, action); }
    public class_4185 method_46434(int x, int y, int width, int height) { bounds(x, y, width, height); return this; }
    public class_4185 method_46431() { return this; }

    /**
     * No click sound is played, unlike Minecraft.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!super.method_25402(mouseX, mouseY, button)) return false;
        action.accept(this);
        return true;
    }
}
