package unnamed;

import java.io.Closeable;

/**
 * Entry point for building holders; each call returns a new builder.
 */
public abstract class CloseableHolder implements Closeable {
    public static HolderBuilder createBuilder() {
        return new HolderBuilder();
    }
}
