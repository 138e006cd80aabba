/*
 * Registers a client-to-server payload that carries the auto-drop switch and the set of item id
 * strings, and applies it to the shared static config. The record's codec writes and reads the
 * fields in matching order, so the two lambdas must change together. Initialization loads the
 * config before the receiver is registered, because the receiver writes into it. When a payload
 * arrives, the receiver first checks the sender, then queues a task on the server that replaces
 * both config fields and saves.
 */
package dorlenor.autodrop_manager;

import dorlenor.autodrop_manager.config.AutoDropConfig;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class Autodrop_manager implements ModInitializer {
    public static final String MOD_ID = "autodrop_manager";
    /**
     * Static and shared by every user in this JVM, including the client screen, which edits the
     * same object.
     */
    public static AutoDropConfig config;

    public record SyncConfigPayload(boolean enabled, Set<String> itemIds) implements class_8710 {
        // Format: enabled, Anzahl der IDs (int), dann jede ID als String
        public static final class_9139<class_2540, SyncConfigPayload> CODEC = class_8710.method_56484((value, buf) -> {
            buf.method_52964(value.enabled());
            buf.method_53002(value.itemIds().size());
            for (String id : value.itemIds()) {
                buf.method_10814(id);
            }
        }, buf -> {
            boolean enabled = buf.readBoolean();
            int size = buf.readInt();
            // Decoding into a HashSet drops duplicate ids, and the sent order is not kept; a count
            // of zero or less yields an empty set.
            Set<String> ids = new HashSet<>();
            for (int i = 0; i < size; i++) {
                ids.add(buf.method_19772());
            }
            return new SyncConfigPayload(enabled, ids);
        });

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return SYNC_ID; }
    }

    /**
     * Referenced by the record's id method and by both registrations, so one payload type serves
     * sending, decoding and receiving.
     */
    public static final class_8710.class_9154<SyncConfigPayload> SYNC_ID = new class_8710.class_9154<>(class_2960.method_60655(MOD_ID, "sync_config"));

    @Override
    public void onInitialize() {
        config = AutoDropConfig.load();
        PayloadTypeRegistry.playC2S().register(SYNC_ID, SyncConfigPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(SYNC_ID, (payload, context) -> {
            // A dedicated server takes the config from operators only.
            if (context.server().method_3816() && !context.player().method_5687(2)) return;
            context.server().execute(() -> {
                config.enabled = payload.enabled();
                // The config takes the freshly decoded set, replacing its earlier set rather than
                // merging into it.
                config.droppedItemIds = payload.itemIds();
                config.save();
            });
        });
    }
}
