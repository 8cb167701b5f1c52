/*
 * Makes the shared download service handle themes by returning DownloadKind.THEME from kind().
 */
package com.peldetia.im_app;

import unnamed.DownloadService;
import unnamed.DownloadKind;

public final class ThemeDownloadService extends DownloadService {
    public final DownloadKind theme = DownloadKind.THEME;

    @Override
    public final DownloadKind kind() {
        return theme;
    }
}
