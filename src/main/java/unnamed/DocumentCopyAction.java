/*
 * Copies a picked document into a staging file when the conversion runs: convert resolves
 * targetUri through the handler, copies it to destinationPath under the maxBytes limit, and
 * returns what copyToFile answers.
 */
package unnamed;

import java.io.File;

/** copyDocumentToStaging's work: copies a picked document to destinationPath; answers the byte count. */
public final class DocumentCopyAction implements Converter {
    public final IncomingShareHandler handler;
    public final String destinationPath;
    public final String targetUri;
    public final long maxBytes;

    public DocumentCopyAction(IncomingShareHandler handler, String destinationPath, String targetUri, long maxBytes) {
        this.handler = handler;
        this.destinationPath = destinationPath;
        this.targetUri = targetUri;
        this.maxBytes = maxBytes;
    }

    @Override
    public Object convert(Object obj) {
        ShareTask task = (ShareTask) obj;
        // The progress callback ignores each count and returns null.
        return handler.copyToFile(task, handler.resolveUri(targetUri), new File(destinationPath), maxBytes, count -> null);
    }
}
