/*
 * Points at one emoji of a GlyphRepository by its position.
 */
package unnamed;

/** One emoji of a GlyphRepository, by index. */
public final class EmojiGlyphData {
    public final GlyphRepository repository;
    public final int index;

    public EmojiGlyphData(GlyphRepository repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    public MetadataTable metadataItem() {
        // Each call builds a new MetadataTable over the repository's metadata, at the offset
        // itemPositions holds for index.
        return new MetadataTable(repository.metadata, repository.itemPositions[index]);
    }
}
