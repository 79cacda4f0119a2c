package unnamed;

import java.nio.ByteBuffer;

public final class EofSink extends BaseBox {
    /**
     * The name argument is ignored; the box type is always "eof ".
     */
    public EofSink(String name) { super("eof "); }

    @Override
    public final void write(ByteBuffer buffer) {}
}
