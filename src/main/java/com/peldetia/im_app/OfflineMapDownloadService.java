/*
 * Download service that reports the offline-map download type to its base download service.
 */
package com.peldetia.im_app;

import unnamed.BaseDownloadService;
import unnamed.DownloadType;

public final class OfflineMapDownloadService
    extends BaseDownloadService {
    public final DownloadType downloadType = DownloadType
        .OFFLINE_MAP;

    @Override
    public final DownloadType getDownloadType() {
        return downloadType;
    }
}
