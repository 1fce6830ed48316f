/*
 * Runs on the given looper and forwards each message to a MessageHandler, so a class can take
 * messages without subclassing Handler.
 */
package app.download.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A Handler that passes its messages to a MessageHandler. */
public class SafeHandler extends Handler {
    public interface MessageHandler {
        void handleMessage(Message message);
    }

    private final MessageHandler target;

    public SafeHandler(Looper looper, MessageHandler target) {
        super(looper);
        this.target = target;
    }

    @Override
    public void handleMessage(Message message) {
        // A null target drops messages without error.
        if (target != null) target.handleMessage(message);
    }
}
