/*
 * Runs at the start of the item entity's player-collision handler and cancels it on the server for
 * listed items. This keeps players from picking up stacks the inventory hook would just drop
 * again.
 */
package dorlenor.autodrop_manager.mixin;

import dorlenor.autodrop_manager.Autodrop_manager;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin {
    @Shadow public abstract class_1799 method_6983();

    @Inject(method = "method_5694", at = @At("HEAD"), cancellable = true)
    private void onPlayerPickUp(class_1657 player, CallbackInfo ci) {
        class_1799 stack = this.method_6983();
        if (stack.method_7960()) return;
        if (Autodrop_manager.config == null || !Autodrop_manager.config.enabled) return;
        
        if (Autodrop_manager.config.contains(stack.method_7909())) {
            // The client returns without cancelling, leaving the pickup outcome to the server-side
            // check below.
            if (player.method_37908().method_8608()) return;
            ci.cancel(); 
        }
    }
}
