// Stand-in for Minecraft's CustomPayload.
package net.minecraft;

import java.util.function.*;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    static <B, T extends class_8710> class_9139<B, T> method_56484(BiConsumer<T, B> encoder, Function<B, T> decoder) {
        return new class_9139<>() {
            public void encode(B buf, T value) { encoder.accept(value, buf); }
            public T decode(B buf) { return decoder.apply(buf); }
        };
    }

    record class_9154<T extends class_8710>(class_2960 id) {}
}
