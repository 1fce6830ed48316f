package app.downloader.core.notification;

import android.app.NotificationManager;
import android.content.Context;

import app.downloader.core.impl.DownloadAppContext;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): the notification of each download, by its id. */
public class NotificationManagerWrapper {
    private static final NotificationManagerWrapper INSTANCE = new NotificationManagerWrapper();

    public static NotificationManagerWrapper getInstance() {
        return INSTANCE;
    }

    public void cancelNotification(int id) {
        Context context = DownloadAppContext.getContext();
        if (context != null) ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }
}
