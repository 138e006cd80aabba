/*
 * Lets the player choose which items are auto-dropped: a 9 by 6 grid shows registry items filtered
 * by a search box, and a click toggles that item's full id string in the config. Every change,
 * whether a toggle, the ON/OFF button or Clear, goes through syncConfig, which saves the config
 * locally and sends the whole flag and set to the server. The grid, the tooltip pass and the click
 * handler each recompute the same geometry and the same index formula, so any layout change must
 * be made in all three places. The search box is created in init, so search, rendering and input
 * assume init has run.
 */
package dorlenor.autodrop_manager.client.gui;

import dorlenor.autodrop_manager.Autodrop_manager;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import org.lwjgl.glfw.GLFW;

import static dorlenor.autodrop_manager.Autodrop_manager.config;

@Environment(EnvType.CLIENT)
public class AutoDropScreen extends class_437 {
    /**
     * Drawn as a 248 by 166 region of a 256 by 256 sheet to form the panel frame.
     */
    private static final class_2960 BACKGROUND_TEXTURE = class_2960.method_60655("minecraft", "textures/gui/demo_background.png");
    private final class_437 parent;
    private class_342 searchBox;
    private int guiLeft, guiTop;
    private final int xSize = 248;
    private final int ySize = 166;

    /**
     * Rebuilt on each search change; slot (row, col) shows entry scrollOffset + row*9 + col.
     */
    private final List<class_1792> filteredItems = new ArrayList<>();
    /**
     * Starts at 0 and only moves in steps of 9, so the top grid row always begins at a row
     * boundary of the list.
     */
    private int scrollOffset = 0;

    public AutoDropScreen(class_437 parent) {
        super(class_2561.method_43470("AutoDrop Manager"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Integer centering, for example a width of 427 gives (427 - 248) / 2 = 89.
        this.guiLeft = (this.field_22789 - this.xSize) / 2;
        this.guiTop = (this.field_22790 - this.ySize) / 2;

        this.searchBox = new class_342(this.field_22793, guiLeft + 10, guiTop + 18, 120, 16, class_2561.method_43470(""));
        // The responder runs on each text change and resets the scroll position before filtering
        // again.
        this.searchBox.method_1863(this::onSearchChanged);
        this.searchBox.method_1888(true);
        this.searchBox.method_25365(true); // Fokussiert beim Öffnen

        this.method_25429(this.searchBox); // Behandelt Fokus automatisch
        this.method_25395(this.searchBox);     // Setzt den globalen Screen-Fokus
        // The label shows the state at the moment the screen opens and is updated inside the click
        // handler.
        class_2561 toggleText = config.enabled ? class_2561.method_43470("ON") : class_2561.method_43470("OFF");
        class_4185 toggleButton = class_4185.method_46430(toggleText, button -> {
            config.enabled = !config.enabled;
            button.method_25355(config.enabled ? class_2561.method_43470("ON") : class_2561.method_43470("OFF"));
            syncConfig();
        }).method_46434(guiLeft + 140, guiTop + 16, 45, 20).method_46431();
        this.method_37063(toggleButton);


        class_4185 clearButton = class_4185.method_46430(class_2561.method_43470("Clear"), button -> {
            // Empties the set in place, then the empty set is saved and sent like any other
            // change.
            config.droppedItemIds.clear();
            syncConfig();
        }).method_46434(guiLeft + 190, guiTop + 16, 48, 20).method_46431();
        this.method_37063(clearButton);

        // The first fill uses empty text, and an empty query is contained in every string, so
        // every item is listed.
        updateSearch();
    }

    private void onSearchChanged(String text) {
        // Without this reset, an offset left over from a longer list could point past the end of
        // the new one and leave the grid blank.
        this.scrollOffset = 0;
        updateSearch();
    }

    private void updateSearch() {
        filteredItems.clear();
        // Matching is case-insensitive and ignores surrounding spaces, so " ORE" and "ore" give
        // the same list.
        String query = searchBox.method_1882().toLowerCase().trim();
        for (class_1792 item : class_7923.field_41178) {
            String registryId = class_7923.field_41178.method_10221(item).method_12832().toLowerCase();
            // Each text change walks the whole item registry and builds a stack per item to read
            // its display name.
            String localizedName = new class_1799(item).method_7964().getString().toLowerCase();

            if (registryId.contains(query) || localizedName.contains(query)) {
                filteredItems.add(item);
            }
        }
    }

    /**
     * Saving always happens; the payload is sent only when both fields are non-null, otherwise the
     * change stays on disk alone.
     */
    private void syncConfig() {
        config.save();
        if (this.field_22787 != null && this.field_22787.field_1687 != null) {
            // Sends the full state rather than a delta, since the receiver replaces its whole set.
            ClientPlayNetworking.send(new Autodrop_manager.SyncConfigPayload(config.enabled, config.droppedItemIds));
        }
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_52752(context);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // 1. Hintergrund rendern (immer zuerst!)
        this.method_25420(context, mouseX, mouseY, delta);

        // 2. GUI-Rahmen rendern
        context.method_25290(
                class_1921::method_62277,
                BACKGROUND_TEXTURE,
                this.guiLeft,
                this.guiTop,
                0, 0,
                this.xSize,
                this.ySize,
                256, 256
        );

        // 3. Buttons rendern
        super.method_25394(context, mouseX, mouseY, delta);

        // 4. Suchleiste rendern
        this.searchBox.method_25394(context, mouseX, mouseY, delta);

        // 5. Das Grid der Items zeichnen
        int slotsX = this.guiLeft + 10;
        // 45 pixels down keeps the grid clear of the search box and buttons, which end about 36
        // pixels below the top.
        int slotsY = this.guiTop + 45;
        int columns = 9;
        int rows = 6;

        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                // Example: with scrollOffset 9, row 2 and column 3 give 9 + 18 + 3 = 30.
                int index = scrollOffset + (y * columns) + x;
                // An 18-pixel pitch with 16-pixel slots leaves a 2-pixel gap between slots.
                int slotX = slotsX + (x * 18);
                int slotY = slotsY + (y * 18);

                // Slot-Hintergrund
                context.method_25294(slotX, slotY, slotX + 16, slotY + 16, 0x88000000);

                if (index < filteredItems.size()) {
                    class_1792 item = filteredItems.get(index);

                    // Roter Hintergrund für aktivierte Items
                    if (config.contains(item)) {
                        // The red tint is drawn before the item, so the item icon stays on top of
                        // it.
                        context.method_25294(slotX, slotY, slotX + 16, slotY + 16, 0x44FF0000);
                    }

                    // Item zeichnen
                    context.method_51427(new class_1799(item), slotX, slotY);
                }
            }
        }

        // 6. Tooltips ZULETZT rendern erzwingt sie über alles andere
        renderItemTooltips(context, mouseX, mouseY, slotsX, slotsY, columns, rows);
    }

    /**
     * Runs after everything else so the tooltip covers the grid; once the index passes the list
     * end, that row stops, and each later row stops at once because the index only grows.
     */
    private void renderItemTooltips(class_332 context, int mouseX, int mouseY, int slotsX, int slotsY, int columns, int rows) {
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                int index = scrollOffset + (y * columns) + x;
                if (index >= filteredItems.size()) break;

                int slotX = slotsX + (x * 18);
                int slotY = slotsY + (y * 18);

                // The half-open 16-pixel box means the 2-pixel gaps match no slot.
                if (mouseX >= slotX && mouseX < slotX + 16 && mouseY >= slotY && mouseY < slotY + 16) {
                    class_1792 item = filteredItems.get(index);
                    context.method_51446(this.field_22793, new class_1799(item), mouseX, mouseY);
                }
            }
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Suchleiste
        if (this.searchBox.method_25402(mouseX, mouseY, button)) {
            this.searchBox.method_25365(true);
            this.method_25395(this.searchBox);
            return true;
        }
        // A click anywhere else unfocuses the search box, which lets the inventory key close the
        // screen again.
        this.searchBox.method_25365(false);

        int slotsX = this.guiLeft + 10;
        int slotsY = this.guiTop + 45;
        int columns = 9;
        int rows = 6;

        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                int index = scrollOffset + (y * columns) + x;
                if (index >= filteredItems.size()) break;

                int slotX = slotsX + (x * 18);
                int slotY = slotsY + (y * 18);

                if (mouseX >= slotX && mouseX < slotX + 16 && mouseY >= slotY && mouseY < slotY + 16) {
                    class_1792 item = filteredItems.get(index);
                    // Whether the id is added or removed depends on config.contains(item); a
                    // present item is removed, an absent one added.
                    String itemId = class_7923.field_41178.method_10221(item).toString();

                    if (config.contains(item)) {
                        config.droppedItemIds.remove(itemId);
                    } else {
                        config.droppedItemIds.add(itemId);
                    }
                    syncConfig();
                    return true;
                }
            }
        }
        // Clicks outside the grid fall through to the buttons.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Scrolling down moves one row only while an item lies beyond offset + 9; with 60 items,
        // 45 goes to 54, then 63 is not less than 60, so it stops with one row showing.
        if (verticalAmount < 0) {
            if (scrollOffset + 9 < filteredItems.size()) scrollOffset += 9;
        } else if (verticalAmount > 0) {
            // Scrolling up stops at 0.
            if (scrollOffset - 9 >= 0) scrollOffset -= 9;
        }
        // Scroll input is always reported as handled, even when the offset does not change.
        return true;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Typed characters reach the search box before anything else.
        if (this.searchBox.method_25400(chr, modifiers)) return true;
        return super.method_25400(chr, modifiers);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (this.searchBox.method_25404(keyCode, scanCode, modifiers)) return true;
        // ESC schließt immer, die Inventartaste nur ohne Fokus auf der Suchleiste
        if (keyCode == GLFW.GLFW_KEY_ESCAPE || (this.field_22787 != null && this.field_22787.field_1690.field_1822.method_1417(keyCode, scanCode)
                && !this.searchBox.method_25370())) {
            // Closing goes through method_25419, which sets the parent screen.
            this.method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25419() {
        if (this.field_22787 != null) {
            // With the null parent passed from the key handler, this leaves the screen for the
            // game view.
            this.field_22787.method_1507(parent);
        }
    }
}
