package app.download.control.pkginfo;

/** Handles the answer of the package query for one app id and bundle id. */
public class PkgInfoResponseHandler {
    public final PkgInfoQuery query;
    public final long appId;
    public final long bundleId;

    public PkgInfoResponseHandler(PkgInfoQuery query, long appId, long bundleId) {
        this.query = query;
        this.appId = appId;
        this.bundleId = bundleId;
    }
}
