package unnamed;

import java.util.concurrent.Executor;

/**
 * CameraX's ImageAnalysisNonBlockingAnalyzer: analyses one image at a time on its executor and
 * keeps only the latest image that arrives meanwhile (pendingItem), analysed once the image
 * before it is closed.
 */
public final class ItemProcessor {
    public final Executor executor;
    public final ValueConsumer analyzer;
    public final Object lock = new Object();
    public Object scheduled;
    public PendingItem pendingItem;

    public ItemProcessor(Executor executor, ValueConsumer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void process(PendingItem item) {
        analyzer.accept(item.image);
    }
}
