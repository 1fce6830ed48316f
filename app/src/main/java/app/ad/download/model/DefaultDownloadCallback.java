package app.ad.download.model;

/** The download callback used when none is set: an AppDownloadInfo built from a Builder. */
public class DefaultDownloadCallback extends AppDownloadInfo {
    /**
     * tag is ignored and enabled is always true. An empty Builder gives a null name, URL and
     * package name.
     */
    public DefaultDownloadCallback(Builder builder, Object tag) {
        this.name = builder.name;
        this.url = builder.url;
        this.packageName = builder.packageName;
        this.enabled = true;
    }

    public static class Builder {
        public String name;
        public String url;
        public String packageName;
    }
}
