// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
    public int permissionLevel;

    public class_3222(class_1937 world) { super(world); }
    public boolean method_5687(int level) { return permissionLevel >= level; }
}
