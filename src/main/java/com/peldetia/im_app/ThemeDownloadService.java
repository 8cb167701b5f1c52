/*
 * Specializes DownloadService for themes by always reporting ResourceKind.THEME from kind().
 */
package com.peldetia.im_app;

import unnamed.DownloadService;
import unnamed.ResourceKind;

public final class ThemeDownloadService extends DownloadService {
    public final ResourceKind theme = ResourceKind.THEME;

    @Override
    public final ResourceKind kind() {
        return theme;
    }
}
