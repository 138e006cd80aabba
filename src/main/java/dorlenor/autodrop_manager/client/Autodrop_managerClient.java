/*
 * Client setup that binds a key, O by default, to open the auto-drop screen and draws
 * notifications on the HUD each frame. Key presses are polled at the end of every client tick.
 */
package dorlenor.autodrop_manager.client;

import dorlenor.autodrop_manager.client.gui.AutoDropScreen;
import dorlenor.autodrop_manager.client.hud.NotificationManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class Autodrop_managerClient implements ClientModInitializer {
	public static class_304 openMenuKey;
	@Override
	public void onInitializeClient() {
		openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304("key.autodrop_manager.open", class_3675.class_307.field_1668, GLFW.GLFW_KEY_O, "category.autodrop_manager"));
		// The while loop drains every queued press, and the null parent means closing the screen
		// returns to no screen.
		ClientTickEvents.END_CLIENT_TICK.register(client -> { while (openMenuKey.method_1436()) { client.method_1507(new AutoDropScreen(null)); } });
		// Passes a value taken from the render tick counter through to NotificationManager.render.
		HudRenderCallback.EVENT.register((drawContext, renderTickCounter) -> {NotificationManager.render(drawContext, renderTickCounter.method_60636());});
	}
}
