package unnamed;

/** The FieldOption property under another name that the encoder classes key descriptors by. */
public interface Recoder1jExportProgress2 extends FieldOption {
}
