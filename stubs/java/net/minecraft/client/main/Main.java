// Stand-in for the game's start: the mod's entrypoints, two players, typed commands.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.util.Scanner;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public class Main {
    public static final class_310 client = class_310.method_1551();
    public static final class_1937 serverWorld = new class_1937(false);
    public static class_1657 clientPlayer, serverPlayer;
    private static final FabricLoader loader = FabricLoader.getInstance();

    /**
     * Drives the game from typed commands on standard input, unlike the game's Main, which
     * launches the client window.
     */
    public static void main(String[] args) {
        start();
        Scanner in = new Scanner(System.in);
        for (String line = ""; line != null; line = in.hasNextLine() ? in.nextLine() : null) {
            System.out.print(run(line) + "> ");
        }
    }

    public static void start() {
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        client.field_1687 = new class_1937(true);
        clientPlayer = new class_1657(client.field_1687);
        serverPlayer = new class_3222(serverWorld);
    }

    public static String run(String line) {
        String[] word = line.trim().split(" +");
        StringBuilder out = new StringBuilder();
        class_437 screen = client.screen;
        switch (word[0]) {
            case "" -> {}
            case "key" -> {
                int code = Integer.parseInt(word[1]);
                if (screen != null) screen.method_25404(code, 0, 0);
                else if (code == 290) client.field_1690.field_1842 = !client.field_1690.field_1842;
                else class_304.press(code);
                // The end-of-tick event fires only after a key command here, whereas the game
                // fires it on every client tick.
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            }
            case "type" -> line.replaceFirst(" *type ?", "").chars().forEach(c -> screen.method_25400((char) c, 0));
            case "click" -> screen.method_25402(Integer.parseInt(word[1]), Integer.parseInt(word[2]), 0);
            case "scroll" -> screen.method_25401(0, 0, 0, Double.parseDouble(word[1]));
            case "render" -> {
                float delta = word.length > 1 ? Float.parseFloat(word[1]) : 1;
                class_332 context = new class_332();
                // The HUD callback runs only on a render command, and its tick counter always
                // returns the given delta (default 1), unlike the game's per-frame rendering.
                HudRenderCallback.EVENT.invoker().onHudRender(context, () -> delta);
                int x = word.length > 3 ? Integer.parseInt(word[2]) : 0, y = word.length > 3 ? Integer.parseInt(word[3]) : 0;
                if (screen != null) screen.method_25394(context, x, y, delta);
                context.lines.forEach(drawn -> out.append(drawn).append('\n'));
            }
            case "give" -> {
                for (class_1657 player : new class_1657[] {clientPlayer, serverPlayer}) {
                    player.inventory.method_5447(Integer.parseInt(word[1]), stack(word[2], word[3]));
                }
            }
            case "pickup" -> {
                class_1542 entity = new class_1542(serverWorld, stack(word[1], word[2]));
                serverWorld.entities.add(entity);
                entity.method_5694(serverPlayer);
            }
            case "mods" -> {
                class_437 mods = new class_437(class_2561.method_43470("Mods")) {};
                client.method_1507(mods);
                loader.getEntrypoints("modmenu", ModMenuApi.class).forEach(api -> client.method_1507(api.getModConfigScreenFactory().create(mods)));
            }
            case "datagen" -> loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(entrypoint -> {
                FabricDataGenerator generator = new FabricDataGenerator();
                entrypoint.onInitializeDataGenerator(generator);
                out.append("packs made: ").append(generator.packs.size()).append('\n');
            });
            default -> out.append("unknown command\n");
        }
        out.append("screen: ").append(client.screen == null ? "none" : client.screen.title.getString()).append("\nslots:");
        class_1799[] slots = serverPlayer.inventory.slots;
        for (int i = 0; i < slots.length; i++) if (!slots[i].method_7960()) out.append(' ').append(i).append('=').append(slots[i]);
        return out.append("\nground: ").append(serverWorld.entities).append('\n').toString();
    }

    private static class_1799 stack(String id, String count) {
        return new class_1799(class_7923.field_41178.get(class_2960.parse(id)), Integer.parseInt(count));
    }
}
