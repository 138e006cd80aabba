// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1657 field_7546;
    public final class_1799[] slots = new class_1799[36];

    public class_1661(class_1657 player) {
        field_7546 = player;
        Arrays.setAll(slots, i -> new class_1799(null, 0));
    }

    public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; }

    public void insert(class_1799 stack) {
        for (int i = 0; i < slots.length && !stack.method_7960(); i++) {
            // Only empty slots are filled, whereas Minecraft first tops up matching stacks.
            if (slots[i].method_7960()) {
                method_5447(i, stack.method_7972());
                stack.method_7939(0);
            }
        }
    }
}
