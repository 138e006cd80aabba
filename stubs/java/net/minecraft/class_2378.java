// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.*;

public class class_2378<T> implements Iterable<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();

    /**
     * A repeated id replaces its entry, whereas Minecraft refuses duplicates.
     */
    public void register(class_2960 id, T entry) { byId.put(id, entry); }
    public T get(class_2960 id) { return byId.get(id); }
    public Iterator<T> iterator() { return byId.values().iterator(); }

    public class_2960 method_10221(T entry) {
        for (Map.Entry<class_2960, T> e : byId.entrySet()) if (e.getValue() == entry) return e.getKey();
        return null;
    }
}
