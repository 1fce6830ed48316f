package app.download.control.pkginfo;

/** Prepares the request of the package query for one app id and bundle id. */
public class PkgInfoPrepareHandler {
    public final PkgInfoQuery query;
    public final long appId;
    public final long bundleId;

    public PkgInfoPrepareHandler(PkgInfoQuery query, long appId, long bundleId) {
        this.query = query;
        this.appId = appId;
        this.bundleId = bundleId;
    }
}
