package app.download.control.model;

/** Result of opening an app's market page: type 5 opened, 6 failed with errorCode. */
public class MarketOpenResult {
    public final String message;
    public final int type;
    public final int errorCode;

    public MarketOpenResult(String message, int type, int errorCode) {
        this.message = message;
        this.type = type;
        this.errorCode = errorCode;
    }
}
