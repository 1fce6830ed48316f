package app.download.control;

import app.ad.download.model.DownloadItem;

/** Opens an ad's quick app instead of its download; no model here names one. */
public class QuickAppHelper {
    public static boolean tryOpen(DownloadItem model) {
        // True only for a non-null model whose deep link is not null.
        return model != null && model.getDeepLink() != null;
    }
}
