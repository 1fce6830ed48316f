package app.update;

/** The app's update check holder; the check itself is the updater's CheckUpdateService. */
public class UpdateManager {
    private static UpdateManager instance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }
}
