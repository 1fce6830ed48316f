package app.download.control.model;

/** Result of checking an installed app: code 0 installed at least at the version asked. */
public class ConnectionResult {
    public final int code;

    public ConnectionResult(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        // Any nonzero code, negative ones included, counts as failure.
        return code == 0;
    }
}
