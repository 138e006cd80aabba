// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.*;

public abstract class class_437 {
    public final class_2561 title;
    protected class_310 field_22787;
    protected int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>(), drawables = new ArrayList<>();

    protected class_437(class_2561 title) { this.title = title; }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        method_25426();
    }
    protected void method_25426() {}
    protected <T extends class_339> T method_25429(T child) { children.add(child); return child; }
    protected <T extends class_339> T method_37063(T child) { drawables.add(child); return method_25429(child); }
    public void method_25395(class_339 focused) { for (class_339 child : children) child.method_25365(child == focused); }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 drawable : drawables) drawable.method_25394(context, mouseX, mouseY, delta);
    }
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { method_52752(context); }
    public void method_52752(class_332 context) { context.method_25294(0, 0, field_22789, field_22790, 0xC0101010); }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                return true;
            }
        }
        return false;
    }
    /**
     * Scrolling never reaches the children here.
     */
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) { return false; }
    /**
     * Characters are not passed to the focused child, unlike Minecraft.
     */
    public boolean method_25400(char chr, int modifiers) { return false; }
    /**
     * Every key gives false here, whereas Minecraft's Screen closes on Esc and moves focus with
     * Tab.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; }
    public void method_25419() { field_22787.method_1507(null); }
}
