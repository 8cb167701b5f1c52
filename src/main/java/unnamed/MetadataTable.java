package unnamed;

import java.nio.ByteBuffer;

/**
 * One table of the emoji metadata (a FlatBuffers buffer) at position. offset(slot) is where the
 * field of that vtable slot lies relative to position, or 0 when the table lacks it.
 */
public final class MetadataTable {
    public final ByteBuffer buffer;
    public final int position;

    public MetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public int offset(int vtableOffset) {
        return fieldOffset(buffer, position, vtableOffset);
    }

    public static int fieldOffset(ByteBuffer buffer, int table, int vtableOffset) {
        int vtable = table - buffer.getInt(table);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
