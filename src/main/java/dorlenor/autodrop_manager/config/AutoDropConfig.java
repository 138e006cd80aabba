/*
 * Stores the on/off switch and the set of item identifier strings as pretty-printed JSON in
 * autodrop_manager.json under the Fabric config directory. load reads the file or falls back to
 * defaults, and toggleItem writes the file after every change.
 */
package dorlenor.autodrop_manager.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_7923;

public class AutoDropConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "autodrop_manager.json");

    public boolean enabled = true;
    public Set<String> droppedItemIds = new HashSet<>();

    /**
     * Falls back to a fresh default instance, and writes it to disk, when the file is missing,
     * cannot be read, holds malformed JSON, or parses to null, as an empty file does.
     */
    public static AutoDropConfig load() {
        if (FILE.exists()) {
            try (FileReader reader = new FileReader(FILE)) {
                AutoDropConfig config = GSON.fromJson(reader, AutoDropConfig.class);
                if (config != null) return config;
            } catch (IOException | JsonParseException e) {
                // Failures are only printed, so a bad file is silently replaced by defaults on the
                // next save.
                e.printStackTrace();
            }
        }
        AutoDropConfig config = new AutoDropConfig();
        config.save();
        return config;
    }

    /**
     * Overwrites the whole file, and an IOException leaves the in-memory state unsaved without
     * signalling the caller.
     */
    public void save() {
        try (FileWriter writer = new FileWriter(FILE)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matching is by the item's registry identifier string, the same key that toggleItem stores.
     */
    public boolean contains(class_1792 item) {
        return droppedItemIds.contains(class_7923.field_41178.method_10221(item).toString());
    }

    public void toggleItem(class_1792 item) {
        String id = class_7923.field_41178.method_10221(item).toString();
        if (droppedItemIds.contains(id)) droppedItemIds.remove(id);
        else droppedItemIds.add(id);
        save();
    }
}
