package unnamed;

import android.view.ContentInfo;

/** What holds a ContentPayload's content; toContentInfo gives the platform form (API 31+). */
public interface ContentPayloadImpl {
    ContentInfo toContentInfo();
}
