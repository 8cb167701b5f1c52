package unnamed;

import android.graphics.Typeface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

/**
 * The emoji font and its metadata: a FlatBuffers list (root field slot 6) of one table per emoji,
 * each with its code points (slot 16), width (12) and height (14). emojiCharArray holds two chars
 * per emoji, the ones the font draws that emoji's glyph for.
 */
public final class GlyphRepository {
    public final Typeface typeface;
    public final char[] emojiCharArray;
    public final ByteBuffer metadata;
    public final int[] itemPositions;
    public final HashMap<String, Integer> emojiIndex = new HashMap<>();
    public int longestEmoji;

    public GlyphRepository(Typeface typeface, char[] emojiCharArray, ByteBuffer metadata) {
        this.typeface = typeface;
        this.emojiCharArray = emojiCharArray;
        ByteBuffer buffer = metadata.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        this.metadata = buffer;
        int root = buffer.position() + buffer.getInt(buffer.position());
        int listField = MetadataTable.fieldOffset(buffer, root, 6);
        if (listField == 0) {
            itemPositions = new int[0];
            return;
        }
        int vector = root + listField;
        vector += buffer.getInt(vector);
        int count = buffer.getInt(vector);
        itemPositions = new int[count];
        for (int i = 0; i < count; i++) {
            int element = vector + 4 + i * 4;
            int table = element + buffer.getInt(element);
            itemPositions[i] = table;
            int codepointsField = MetadataTable.fieldOffset(buffer, table, 16);
            if (codepointsField == 0) {
                continue;
            }
            int codepoints = table + codepointsField;
            codepoints += buffer.getInt(codepoints);
            StringBuilder sequence = new StringBuilder();
            int length = buffer.getInt(codepoints);
            for (int j = 0; j < length; j++) {
                sequence.appendCodePoint(buffer.getInt(codepoints + 4 + j * 4));
            }
            emojiIndex.put(sequence.toString(), i);
            longestEmoji = Math.max(longestEmoji, sequence.length());
        }
    }
}
