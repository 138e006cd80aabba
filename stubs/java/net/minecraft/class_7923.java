// Stand-in for Minecraft's Registries, with a few vanilla items.
package net.minecraft;

/**
 * Registers only twenty vanilla item ids, unlike the game's full item registry.
 */
public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    static {
        for (String path : ("stone granite dirt grass_block cobblestone cobbled_deepslate oak_log oak_planks sand gravel"
                + " coal iron_ingot gold_ingot diamond emerald redstone stick bread apple rotten_flesh").split(" ")) {
            field_41178.register(class_2960.method_60655("minecraft", path), new class_1792());
        }
    }
}
