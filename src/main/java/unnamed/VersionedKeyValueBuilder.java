package unnamed;

/** Builder of VersionedKeyValue; all of it is BaseBinding. */
public final class VersionedKeyValueBuilder extends BaseBinding {
    public VersionedKeyValueBuilder(VersionedKeyValue defaultInstance) {
        super(defaultInstance);
    }
}
