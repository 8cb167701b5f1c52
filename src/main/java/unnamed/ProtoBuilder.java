package unnamed;

/**
 * Builder of the KMS key protos. Setters call ensureMutable and then change instance, the copy
 * that build will hand out.
 */
public class ProtoBuilder extends BaseBinding {
    public GeneratedMessageLite instance;

    public ProtoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
        this.instance = this.message;
    }

    public final void ensureMutable() {
        copyOnWrite();
        this.instance = this.message;
    }
}
