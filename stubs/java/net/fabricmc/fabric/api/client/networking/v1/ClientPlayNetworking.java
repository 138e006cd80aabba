// Stand-in for Fabric API's ClientPlayNetworking, sending to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

public final class ClientPlayNetworking {
    public static void send(class_8710 payload) {
        class_9139 codec = PayloadTypeRegistry.C2S.get(payload.method_56479());
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        ServerPlayNetworking.PlayPayloadHandler receiver = ServerPlayNetworking.RECEIVERS.get(payload.method_56479());
        // Runs the server receiver at once, unlike Fabric API, which sends a packet to be handled
        // later.
        receiver.receive((class_8710) codec.decode(buf), new ServerPlayNetworking.Context(class_310.method_1551().server, (class_3222) net.minecraft.client.main.Main.serverPlayer));
    }
}
