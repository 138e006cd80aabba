// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.*;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final int code;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
        ALL.add(this);
    }
    public static void press(int code) { for (class_304 key : ALL) if (key.code == code) key.presses++; }
    /**
     * The scan code is ignored, whereas Minecraft matches it for keys bound by scan code.
     */
    public boolean method_1417(int keyCode, int scanCode) { return keyCode == code; }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
