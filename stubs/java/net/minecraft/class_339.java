// Stand-in for Minecraft's ClickableWidget.
package net.minecraft;

public class class_339 {
    protected int x, y, width, height;
    protected class_2561 message;
    private boolean focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        bounds(x, y, width, height);
        this.message = message;
    }
    protected void bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    public void method_25355(class_2561 message) { this.message = message; }
    public boolean method_25370() { return focused; }
    public void method_25365(boolean focused) { this.focused = focused; }
    /**
     * Any mouse button counts as a hit, with no active or visible check, unlike Minecraft.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_51439(null, message, x, y, 0xFFFFFFFF, true);
    }
}
