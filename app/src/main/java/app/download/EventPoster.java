package app.download;

import android.os.Handler;
import android.os.Looper;

/** Posts download work to the main thread. */
public class EventPoster {
    private static final EventPoster INSTANCE = new EventPoster();
    /**
     * Work posted here runs on the main thread after the current message finishes.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static EventPoster getInstance() {
        return INSTANCE;
    }
}
