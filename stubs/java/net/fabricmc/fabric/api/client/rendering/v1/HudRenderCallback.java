// Stand-in for Fabric API's HudRenderCallback.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(listeners -> (context, counter) -> listeners.forEach(l -> l.onHudRender(context, counter)));

    void onHudRender(class_332 context, class_9779 tickCounter);
}
