// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public void method_7939(int count) { this.count = count; }
    public boolean method_7960() { return item == null || count <= 0; }
    public class_1799 method_7972() { return new class_1799(item, count); }

    public class_2561 method_7964() {
        StringBuilder name = new StringBuilder();
        // Names are built from the id path rather than from translations, so cobbled_deepslate
        // gives Cobbled Deepslate.
        for (String word : class_7923.field_41178.method_10221(item).method_12832().split("_")) {
            name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return class_2561.method_43470(name.toString());
    }
    public String toString() { return count + " " + class_7923.field_41178.method_10221(item); }
}
