/*
 * Specializes the shared DownloadService base for offline map resources by reporting the
 * OFFLINE_MAP kind.
 */
package com.peldetia.im_app;

import unnamed.DownloadService;
import unnamed.ResourceKind;

public final class OfflineMapDownloadService
    extends DownloadService {
    public final ResourceKind downloadType = ResourceKind
        .OFFLINE_MAP;

    @Override
    public final ResourceKind kind() {
        return downloadType;
    }
}
