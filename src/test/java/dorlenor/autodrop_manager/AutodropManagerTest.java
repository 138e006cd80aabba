/*
 * Tests the auto-drop mod end to end by feeding text commands to the imported harness through
 * play, then checking the last output, the config shared with the mod, the file at FILE and the
 * server world's entities. start runs only once, so the client, world and config are shared by all
 * tests, and reset restores them before every test.
 */
package dorlenor.autodrop_manager;

import static dorlenor.autodrop_manager.Autodrop_manager.config;
import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import dorlenor.autodrop_manager.client.gui.AutoDropScreen;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1542;
import org.junit.jupiter.api.*;

class AutodropManagerTest {
    /**
     * Lies in the run/config folder that the FabricLoader stub's getConfigDir returns.
     */
    static final Path FILE = Path.of("run/config/autodrop_manager.json");

    @BeforeAll
    static void startGame() { start(); }

    @BeforeEach
    void reset() {
        client.method_1507(null);
        client.field_1690.field_1842 = false;
        // This is longer than the two render 30 runs after which toastsOfDroppedItems finds no
        // toast left.
        play("render 100");
        config.enabled = true;
        // The ids are copied into a HashSet because a set made by Set.of cannot be changed.
        config.droppedItemIds = new HashSet<>(Set.of("minecraft:diamond"));
        serverWorld.entities.clear();
    }

    /**
     * Only the last command's output is returned, so callers put the command they check last.
     */
    static String play(String... commands) {
        String out = "";
        for (String command : commands) out = run(command);
        return out;
    }

    /**
     * Splitting with limit -1 keeps trailing empty pieces, so "a,b," split on "," gives 3 pieces
     * and 2 matches; part is read as a regex.
     */
    static int count(String text, String part) { return text.split(part, -1).length - 1; }

    /**
     * Rereads the file on each call, so it shows what the mod last wrote.
     */
    static boolean saved(String part) throws Exception { return Files.readString(FILE).contains(part); }

    static boolean defaultsAfterStart() {
        // Runs the mod's initializer again so that it reloads from FILE.
        new Autodrop_manager().onInitialize();
        return config.enabled && config.droppedItemIds.isEmpty();
    }

    @Test
    void configIsLoadedElseDefaultsAreWritten() throws Exception {
        Files.writeString(FILE, "{\"enabled\": false, \"droppedItemIds\": [\"minecraft:dirt\"]}");
        assertFalse(defaultsAfterStart());
        assertEquals(Set.of("minecraft:dirt"), config.droppedItemIds);
        for (String content : new String[] {null, "", "{"}) { // missing, empty, malformed
            Files.delete(FILE);
            // A null entry leaves the file deleted.
            if (content != null) Files.writeString(FILE, content);
            // Each bad case must also write the defaults to the file.
            assertTrue(defaultsAfterStart() && saved("\"droppedItemIds\": []"));
        }
        Files.delete(FILE);
        Files.createDirectory(FILE); // unreadable
        assertTrue(defaultsAfterStart());
        Files.delete(FILE);
    }

    @Test
    void clientPayloadIsAppliedAndSaved() throws Exception {
        Set<String> ids = Set.of("minecraft:bread", "minecraft:stone");
        // The stub runs the server receiver before send returns, so the change is visible on the
        // next line.
        ClientPlayNetworking.send(new Autodrop_manager.SyncConfigPayload(false, ids));
        assertEquals(ids, config.droppedItemIds);
        assertTrue(!config.enabled && saved("minecraft:bread"));
        // On a dedicated server, a payload turning the mod on must be ignored.
        client.server.dedicated = true;
        ClientPlayNetworking.send(new Autodrop_manager.SyncConfigPayload(true, ids));
        client.server.dedicated = false;
        assertFalse(config.enabled);
    }

    @Test
    void listedStackIsThrownOut() {
        // Both diamonds given to slot 3 must be thrown to the ground.
        assertTrue(play("give 3 minecraft:diamond 2").endsWith("ground: [2 minecraft:diamond]\n"));
        assertTrue(serverPlayer.inventory.slots[3].method_7960());
    }

    @Test
    void listedItemIsNotPickedUp() {
        play("pickup minecraft:diamond 3");
        class_1542 lying = (class_1542) serverWorld.entities.get(0);
        // A direct pickup call must be refused as well.
        lying.method_5694(serverPlayer);
        assertTrue(play("pickup minecraft:bread 2").contains("=2 minecraft:bread"));
        // The bread was picked up and its entity removed, while the diamond stays.
        assertEquals(List.of(lying), serverWorld.entities);
    }

    @Test
    void nothingDropsWhileOffOrOnTheClient() {
        play("give 4 minecraft:diamond 1");
        // The client-side copy of the slot keeps the diamond.
        assertEquals("1 minecraft:diamond", clientPlayer.inventory.slots[4].toString());
        config.enabled = false;
        String out = play("give 5 minecraft:diamond 7", "pickup minecraft:diamond 8", "render");
        // While the mod is off, slot 5 keeps its seven, the ground holds only the first drop, and
        // no toast says x7.
        assertTrue(out.contains(" 5=7 minecraft:diamond") && out.endsWith("ground: [1 minecraft:diamond]\n") && !out.contains("x7"));
    }

    @Test
    void searchByIdOrNameAndGrid() {
        String grid = play("key 79", "render");
        assertEquals(20, count(grid, "\nitem "));
        // Only the listed diamond's cell gets that fill, drawn just before its item.
        assertTrue(count(grid, "fill 44ff0000 at 171,100\nitem 1 minecraft:diamond at 171,100") == 1 && count(grid, "44ff0000") == 1);
        // The id path and the display name must both match, whether written with an underscore or
        // a space.
        for (String query : new String[] {"ed_d", "ed d"}) {
            // Closing and reopening the screen keeps the first query out of the second.
            String found = play("key 256", "key 79", "type " + query, "render");
            assertTrue(count(found, "\nitem 1 minecraft:cobbled_deepslate at 99,82") == 1 && count(found, "\nitem ") == 1);
        }
    }

    @Test
    void scrollingStopsAtTheEnds() {
        // A step of 1 at the top keeps stone first; three steps of -1 bring apple first.
        assertTrue(play("key 79", "scroll 1", "render").contains("item 1 minecraft:stone at 99,82"));
        assertTrue(play("scroll -1", "scroll -1", "scroll -1", "render").contains("item 1 minecraft:apple at 99,82"));
    }

    @Test
    void clicksListToggleAndClear() throws Exception {
        play("key 79", "click 100 83");
        // The change is saved at once, while the screen is still open.
        assertTrue(config.droppedItemIds.contains("minecraft:stone") && saved("minecraft:stone"));
        play("click 100 83");
        assertFalse(config.droppedItemIds.contains("minecraft:stone") || saved("minecraft:stone"));
        assertTrue(play("click 230 55", "render").contains("'OFF'") && !config.enabled && saved("\"enabled\": false"));
        // The button at 280,55 empties the list, on disk as well.
        play("click 230 55", "click 280 55");
        assertTrue(config.enabled && config.droppedItemIds.isEmpty() && !saved("diamond"));
    }

    @Test
    void keyOOpensEscAndInventoryKeyClose() {
        // Right after opening, key 69 must not close the screen; after a click at 5,5 it must.
        play("key 79", "key 69");
        assertInstanceOf(AutoDropScreen.class, client.screen);
        assertTrue(play("click 5 5", "key 69").contains("screen: none"));
        assertTrue(play("key 79", "key 256").contains("screen: none"));
    }

    @Test
    void toastsOfDroppedItems() {
        assertTrue(play("give 0 minecraft:diamond 2", "render").contains("item 2 minecraft:diamond at 13,203\ntext 'Diamond x2 dropped'"));
        for (int i = 3; i < 9; i++) play("give 0 minecraft:diamond " + i);
        String hud = play("render");
        // Seven drops, with counts 2 to 8, leave only the newest five toasts.
        assertTrue(count(hud, "dropped") == 5 && hud.contains("x4 ") && !hud.contains("x3 "));
        // Key 290 hides the toasts and a second press shows them again; one more render 30 then
        // leaves none.
        assertFalse(play("key 290", "render").contains("dropped"));
        assertTrue(play("key 290", "render 30").contains("x8 dropped"));
        assertFalse(play("render 30").contains("dropped"));
    }

    @Test
    void modMenuOpensTheScreenOverItsParent() {
        assertTrue(play("mods").contains("screen: AutoDrop Manager"));
        assertTrue(play("key 256").contains("screen: Mods"));
    }

    @Test
    void dataGeneratorMakesItsPack() {
        assertTrue(play("datagen").contains("packs made: 1"));
    }
}
