/*
 * Keeps up to five on-screen notices of dropped stacks and draws them in the lower-left corner,
 * with the newest at the bottom and older ones stacked above it. addNotification appends a copy of
 * the stack and evicts the oldest entry once five are held. render is the only place entries age:
 * each call advances every entry by tickDelta, removes expired ones, and draws the rest with a
 * fade. Both methods share one static list and no lock, so they are expected to run on the same
 * client thread.
 */
package dorlenor.autodrop_manager.client.hud;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class NotificationManager {
    private static final List<Notification> activeNotifications = new ArrayList<>();
    private static final int MAX_NOTIFICATIONS = 5;

    public static void addNotification(class_1799 stack) {
        if (activeNotifications.size() >= MAX_NOTIFICATIONS) {
            activeNotifications.remove(0);
        }
        activeNotifications.add(new Notification(stack));
    }

    public static void render(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        // Returning here also skips update, so lifetimes are frozen while the flag is set.
        if (client.field_1690.field_1842 || activeNotifications.isEmpty()) return;

        int x = 10; // Left side
        // The anchor is 40 pixels above the window's bottom edge.
        int y = client.method_22683().method_4502() - 40; // Bottom area

        // Walking backwards keeps remove(i) from shifting the entries still to be visited.
        for (int i = activeNotifications.size() - 1; i >= 0; i--) {
            Notification n = activeNotifications.get(i);
            n.update(tickDelta);
            
            // Expired entries are dropped before the push, so the push and pop stay paired.
            if (n.isDead()) {
                activeNotifications.remove(i);
                continue;
            }

            context.method_51448().method_22903();
            int alpha = (int) (n.getAlpha() * 255);
            // Puts the fade alpha in the top byte, so alpha 1.0 gives 0xFF1a1a1a and alpha 0 gives
            // a fully transparent box.
            int bgColor = (alpha << 24) | 0x1a1a1a;
            int borderColor = (alpha << 24) | 0x444444;
            int textColor = (alpha << 24) | 0xFFFFFF;

            int width = 150;
            int height = 22;
            // The offset uses the live list size, so removals close gaps in the same frame. With 3
            // entries, i=2 sits at y, i=1 at y-26 and i=0 at y-52.
            int currentY = y - ((activeNotifications.size() - 1 - i) * (height + 4));

            context.method_25294(x, currentY, x + width, currentY + height, bgColor);
            context.method_49601(x, currentY, width, height, borderColor);
            
            // Item Icon
            context.method_51427(n.stack, x + 3, currentY + 3);
            
            // Text
            class_2561 display = class_2561.method_43470(n.stack.method_7964().getString() + " x" + n.stack.method_7947() + " dropped");
            context.method_51439(client.field_1772, display, x + 24, currentY + 7, textColor, false);
            
            context.method_51448().method_22909();
        }
    }

    @Environment(EnvType.CLIENT)
    private static class Notification {
        private final class_1799 stack;
        private float life = 3.0f;
        private float alpha = 0.0f;

        public Notification(class_1799 stack) {
            this.stack = stack.method_7972();
        }

        public void update(float delta) {
            // Total life is 60 units of delta. Fade-in runs while life is above 2.5, which is the
            // first 10 units, but full alpha is reached after 5. Fade-out starts below 0.5,
            // reaching 0 once life is about 0.25.
            life -= delta * 0.05f;
            if (life > 2.5f) alpha = Math.min(1.0f, alpha + delta * 0.2f);
            else if (life < 0.5f) alpha = Math.max(0.0f, alpha - delta * 0.2f);
        }

        public boolean isDead() { return life <= 0; }
        public float getAlpha() { return alpha; }
    }
}
