// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int read;

    private ByteBuffer in(int size) {
        read += size;
        return ByteBuffer.wrap(out.toByteArray(), read - size, size);
    }
    public void method_52964(boolean b) { out.write(b ? 1 : 0); }
    public boolean readBoolean() { return in(1).get() != 0; }
    public void method_53002(int i) { out.writeBytes(ByteBuffer.allocate(4).putInt(i).array()); }
    public int readInt() { return in(4).getInt(); }
    public void method_10814(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // The length is written as a 4-byte int, whereas Minecraft writes a VarInt.
        method_53002(bytes.length);
        out.writeBytes(bytes);
    }
    public String method_19772() { return StandardCharsets.UTF_8.decode(in(readInt())).toString(); }
}
