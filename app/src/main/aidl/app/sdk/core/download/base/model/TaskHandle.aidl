package app.sdk.core.download.base.model;

import com.ss.android.socialbase.downloader.g.c;
import app.sdk.core.download.base.listener.SizeCallback;
import app.sdk.core.download.base.listener.StatusListener;
import app.sdk.core.download.base.listener.CheckListener;
import app.sdk.core.download.base.listener.BooleanCallback;
import app.sdk.core.download.base.listener.EventCallback;
import app.sdk.core.download.base.listener.InterceptorCallback;
import app.sdk.core.download.base.listener.RangeResolver;
import app.sdk.core.download.base.listener.DecisionCallback;
import app.sdk.core.download.base.listener.JsonCallback;
import app.sdk.core.download.base.listener.UriResolver;
import app.sdk.core.download.base.listener.TaskCallbacks;
import app.sdk.core.download.base.listener.EntryCallback;

/** A download task's info, listeners and commands, handed across a process boundary. */
interface TaskHandle {
    c getDownloadInfo();
    SizeCallback getSizeCallback();
    StatusListener getStatusListener();
    CheckListener getCheckListener();
    BooleanCallback getBooleanCallback();
    EventCallback getEventCallback();
    InterceptorCallback getInterceptorCallback();
    RangeResolver getRangeResolver();
    DecisionCallback getDecisionCallback();
    JsonCallback getJsonCallback();
    UriResolver getUriResolver();
    int getTaskCount();
    int countTasks(int type);
    TaskCallbacks getTaskItem(int type, int index);
    TaskCallbacks getTaskCallbacks(int type);
    EntryCallback getTaskCommand(int index);
}
