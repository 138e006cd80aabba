// Stand-in for Minecraft's ItemEntity.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, class_1799 stack) { super(world); this.stack = stack; }
    public class_1799 method_6983() { return stack; }

    public void method_5694(class_1657 player) {
        // There is no pickup delay or owner check here, unlike Minecraft.
        if (method_37908().method_8608()) return;
        player.inventory.insert(stack);
        if (stack.method_7960()) method_37908().entities.remove(this);
    }
    public String toString() { return stack.toString(); }
}
