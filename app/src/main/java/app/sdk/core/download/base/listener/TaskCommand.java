package app.sdk.core.download.base.listener;

import com.ss.android.socialbase.downloader.g.c;
import com.ss.android.socialbase.downloader.e.a;

/** A command run on a task. */
public interface TaskCommand {
    void execute(c info) throws a;

    boolean canExecute(c info);
}
