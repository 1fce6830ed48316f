package app.download.control.model;

/** Stand-in (the ad SDK's compliance check, not served): an app's compliance info, keyed for its dialog. */
public class ComplianceResult {
    public final String key;
    public final Object data;

    public ComplianceResult(String key, Object data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }
}
