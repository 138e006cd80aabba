// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

public class class_1937 {
    private final boolean client;
    public final List<class_1297> entities = new ArrayList<>();

    public class_1937(boolean client) { this.client = client; }
    public boolean method_8608() { return client; }
}
