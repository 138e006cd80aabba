// Stand-in for Minecraft's TextFieldWidget.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private Consumer<String> listener = text -> {};
    private boolean editable = true;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }
    public String method_1882() { return text; }
    public void method_1863(Consumer<String> listener) { this.listener = listener; }
    public void method_1888(boolean editable) { this.editable = editable; }

    private boolean edit(String text) {
        if (!editable || !method_25370()) return false;
        this.text = text;
        listener.accept(text);
        return true;
    }
    /**
     * Appends at the end with no length limit, whereas Minecraft inserts at the cursor and stops
     * at 32 characters.
     */
    public boolean method_25400(char chr, int modifiers) { return edit(text + chr); }
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return keyCode == 259 && !text.isEmpty() && edit(text.substring(0, text.length() - 1));
    }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_51439(null, class_2561.method_43470("[" + text + "]"), x, y, 0xFFFFFFFF, true);
    }
}
