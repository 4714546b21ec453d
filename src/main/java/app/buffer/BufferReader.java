package app.buffer;

import java.nio.ByteBuffer;

import app.shared.SharedInstance;

/**
 * start is the buffer's base offset. limit bounds the relative offsets that readShort reads.
 */
public abstract class BufferReader {
    public ByteBuffer buffer;
    public int index;
    public int limit;
    public int start;

    /**
     * The first instance creates the shared SharedInstance, and later instances reuse it.
     */
    public BufferReader() {
        if (SharedInstance.instance == null) {
            SharedInstance.instance = new SharedInstance();
        }
    }

    // Reads the short at the given offset from start, or 0 when the offset is past the limit.
    public final int readShort(int i) {
        return i < this.limit ? this.buffer.getShort(i + this.start) : 0;
    }
}
