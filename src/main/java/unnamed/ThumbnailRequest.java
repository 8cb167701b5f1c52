package unnamed;

/** cancelThumbnailLoads' predicate over share tasks (kind 0): the task is one of this batch's. */
public final class ThumbnailRequest implements Converter {
    public final Object batchId;
    public final int kind;

    public ThumbnailRequest(Object batchId, int kind) {
        this.batchId = batchId;
        this.kind = kind;
    }

    @Override
    public Object convert(Object task) {
        return Intrinsics.areEqual(((ShareTask) task).id, batchId);
    }
}
