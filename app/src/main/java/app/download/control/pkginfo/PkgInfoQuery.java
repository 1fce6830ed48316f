package app.download.control.pkginfo;

import android.text.TextUtils;

import app.ad.download.model.DownloadItem;
import app.download.control.GlobalEnv;

/** Asks the ad server about an ad app's package before its compliance dialog. */
public class PkgInfoQuery {
    public static class Holder {
        public static final PkgInfoQuery instance = new PkgInfoQuery();
    }

    /** An ad app with a package name can be asked about, when a request sender is set. */
    public boolean canQuery(DownloadItem model) {
        // model must not be null. A null or empty package name, or no request sender, rules the
        // query out.
        return model.isAd() && !TextUtils.isEmpty(model.getPackageName()) && GlobalEnv.requestSender != null;
    }
}
