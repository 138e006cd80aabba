/*
 * Runs after each single-slot stack write on the player's inventory. When the new stack is
 * non-empty, the feature is enabled and the item is listed, the client side only queues a
 * notification. The server side drops a copy through the owning player and zeroes the slot's stack
 * count.
 */
package dorlenor.autodrop_manager.mixin;

import dorlenor.autodrop_manager.Autodrop_manager;
import dorlenor.autodrop_manager.client.hud.NotificationManager;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1661.class)
public class InventoryMixin {
    @Shadow @Final public class_1657 field_7546;

    @Inject(method = "method_5447", at = @At("TAIL"))
    private void onSetStack(int slot, class_1799 stack, CallbackInfo ci) {
        if (stack.method_7960()) return;
        if (Autodrop_manager.config == null || !Autodrop_manager.config.enabled) return;
        if (Autodrop_manager.config.contains(stack.method_7909())) {
            // The client side only shows the toast; the server side drops the item
            if (field_7546.method_37908().method_8608()) {
                NotificationManager.addNotification(stack);
                return;
            }
            
            // A copy is dropped because the original is zeroed right after. Dropping the original
            // would leave the thrown entity holding an empty stack.
            class_1799 copy = stack.method_7972();
            // Drop it
            field_7546.method_7329(copy, false, false);
            // Clear the slot
            stack.method_7939(0);
        }
    }
}
