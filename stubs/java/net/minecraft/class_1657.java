// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1297 {
    public final class_1661 inventory = new class_1661(this);

    public class_1657(class_1937 world) { super(world); }

    /**
     * Both flags are ignored and empty stacks still spawn an entity, unlike Minecraft.
     */
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        class_1542 entity = new class_1542(method_37908(), stack);
        method_37908().entities.add(entity);
        return entity;
    }
}
