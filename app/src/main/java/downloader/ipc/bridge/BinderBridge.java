/*
 * Moves a download task's listener set between in-process objects and Binder interfaces, so the
 * set can cross a process boundary in either direction. On the sending side, wrapTaskSnapshot
 * exposes a TaskSnapshot as a TaskHandle stub whose getters wrap each listener field in its own
 * stub on demand. On the receiving side, unwrapTaskHandle reads those getters back into a new
 * TaskSnapshot and turns each remote interface into a local adapter. Local-to-remote wrappers
 * forward calls unchanged. Remote-to-local wrappers catch RemoteException, print it and return a
 * fallback such as false or null. Every wrap method maps a null input to null, and task events for
 * types other than h_2.SUB go through the shared static mainHandler.
 */
package downloader.ipc.bridge;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

import app.sdk.core.download.base.listener.BooleanCallback;
import app.sdk.core.download.base.listener.BooleanSupplier;
import app.sdk.core.download.base.listener.CheckCallback;
import app.sdk.core.download.base.listener.CheckListener;
import app.sdk.core.download.base.listener.DecisionCallback;
import app.sdk.core.download.base.listener.DecisionRequest;
import app.sdk.core.download.base.listener.DownloadState;
import app.sdk.core.download.base.listener.DownloadTaskItem;
import app.sdk.core.download.base.listener.EntryCallback;
import app.sdk.core.download.base.listener.EventCallback;
import app.sdk.core.download.base.listener.EventSink;
import app.sdk.core.download.base.listener.InterceptorCallback;
import app.sdk.core.download.base.listener.InterceptorListener;
import app.sdk.core.download.base.listener.JsonCallback;
import app.sdk.core.download.base.listener.JsonCallbackBase;
import app.sdk.core.download.base.listener.PairCallback;
import app.sdk.core.download.base.listener.PairListener;
import app.sdk.core.download.base.listener.RangeResolver;
import app.sdk.core.download.base.listener.SizeCallback;
import app.sdk.core.download.base.listener.StatusListener;
import app.sdk.core.download.base.listener.StringListCallback;
import app.sdk.core.download.base.listener.StringListListener;
import app.sdk.core.download.base.listener.TaskCallbacks;
import app.sdk.core.download.base.listener.TaskCommand;
import app.sdk.core.download.base.listener.TaskEventCallback;
import app.sdk.core.download.base.listener.TaskListenerExt;
import app.sdk.core.download.base.listener.UriResolver;
import app.sdk.core.download.base.listener.VoidCallback;
import app.sdk.core.download.base.listener.VoidCallbackProxy;
import app.sdk.core.download.base.model.TaskHandle;
import app.sdk.core.download.base.model.TaskSnapshot;
import app.sdk.core.download.base.strategy.ChunkConfig;
import app.sdk.core.download.base.strategy.RangeSource;

import com.ss.android.socialbase.downloader.b.h_2;
import com.ss.android.socialbase.downloader.e.a;
import com.ss.android.socialbase.downloader.g.c;

import java.util.List;

public class BinderBridge {
    /**
     * Bound to the main looper when the class loads. Every async wrapTaskCallback stub posts its
     * listener calls here, so those calls run on the main thread in the order they were posted,
     * not on the thread that called the stub.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The stub keeps a reference to the snapshot rather than copies of its fields. Each getter
     * therefore reads the field's value at call time and builds a new wrapper stub on every call,
     * and a null field comes back as null.
     */
    public static TaskHandle wrapTaskSnapshot(final TaskSnapshot snapshot) {
        if (snapshot == null) {
            return null;
        }
        return new TaskHandle.Stub() {
            @Override
            public c getDownloadInfo() throws RemoteException {
                return snapshot.downloadInfo;
            }

            @Override
            public SizeCallback getSizeCallback() throws RemoteException {
                // Reached on every call, so two calls to getSizeCallback return two distinct stubs
                // over the same ChunkConfig.
                return wrapSizeSource(snapshot.chunkConfig);
            }

            @Override
            public StatusListener getStatusListener() throws RemoteException {
                return wrapEventSink(snapshot.eventSink);
            }

            @Override
            public CheckListener getCheckListener() throws RemoteException {
                return wrapCheckCallback(snapshot.checkCallback);
            }

            @Override
            public BooleanCallback getBooleanCallback() throws RemoteException {
                return wrapBooleanSupplier(snapshot.booleanSupplier);
            }

            @Override
            public EventCallback getEventCallback() throws RemoteException {
                return wrapEventCallback(snapshot.taskEventCallback);
            }

            @Override
            public InterceptorCallback getInterceptorCallback() throws RemoteException {
                return wrapInterceptor(snapshot.interceptorListener);
            }

            @Override
            public RangeResolver getRangeResolver() throws RemoteException {
                return wrapRangeSource(snapshot.rangeSource);
            }

            @Override
            public DecisionCallback getDecisionCallback() throws RemoteException {
                return wrapDecisionRequest(snapshot.decisionRequest);
            }

            @Override
            public JsonCallback getJsonCallback() throws RemoteException {
                return wrapJsonListener(snapshot.jsonCallbackBase);
            }

            @Override
            public UriResolver getUriResolver() throws RemoteException {
                return wrapUriCallback(snapshot.downloadState);
            }

            @Override
            public int getTaskCount() throws RemoteException {
                // Pairs with getTaskCommand: unwrapTaskHandle asks for indices 0 up to this count
                // minus one. Example: three commands mean calls for 0, 1 and 2.
                return snapshot.commands.size();
            }

            @Override
            public int countTasks(int type) throws RemoteException {
                // The type arrives as an int, the ordinal of an h_2 constant as populateTasks
                // sends it, and TypeMapper.toTaskType turns it back into the snapshot's task type.
                return snapshot.countTasks(TypeMapper.toTaskType(type));
            }

            @Override
            public TaskCallbacks getTaskItem(int type, int index) throws RemoteException {
                // SUB listeners are called directly; the others are posted to the main thread.
                return wrapTaskCallback(snapshot.getTask(TypeMapper.toTaskType(type), index), type != h_2.SUB.ordinal());
            }

            @Override
            public TaskCallbacks getTaskCallbacks(int type) throws RemoteException {
                // Reads the single callback stored for the type in taskMap, which is separate from
                // the indexed items served by getTaskItem; unwrapTaskHandle asks for both.
                return wrapTaskCallback(snapshot.taskMap.get(TypeMapper.toTaskType(type)), type != h_2.SUB.ordinal());
            }


            @Override
            public EntryCallback getTaskCommand(int index) throws RemoteException {
                // If getCommand yields null, wrapTaskCommand returns null and the receiving loop
                // skips that index.
                return wrapTaskCommand(snapshot.getCommand(index));
            }
        };

    }

    /**
     * Wraps a local task listener in a TaskCallbacks stub. With async true, each event is posted
     * to mainHandler and the stub returns before the listener runs. With async false, the listener
     * runs on the calling thread and the call returns only after it finishes. The arguments are
     * captured as final so a posted Runnable can still use them later.
     */
    public static TaskCallbacks wrapTaskCallback(final DownloadTaskItem item, final boolean async) {
        if (item == null) {
            return null;
        }
        return new TaskCallbacks.Stub() {
            @Override
            public int getTaskHash() throws RemoteException {
                // The receiving side's populateTasks keys items by this value, so it reflects the
                // wrapped item rather than the stub object.
                return item.hashCode();
            }

            @Override
            public void onCreated(final c info) throws RemoteException {
                // async is fixed when the stub is built, so a single stub never mixes direct and
                // posted delivery.
                if (async) {
                    // Once posted, anything the listener throws surfaces on the main thread
                    // instead of in this Binder call, and the caller gets no result or error back.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            item.onCreated(info);
                        }
                    });
                } else {
                    item.onCreated(info);
                }
            }

            @Override
            public void onPending(final c info) throws RemoteException {
                if (async) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            item.onPending(info);
                        }
                    });
                } else {
                    item.onPending(info);
                }
            }

            @Override
            public void onStarted(final c info) throws RemoteException {
                if (async) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            item.onStarted(info);
                        }
                    });
                } else {
                    item.onStarted(info);
                }

            }

            @Override
            public void onPaused(final c info) throws RemoteException {
                if (async) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            item.onPaused(info);
                        }
                    });
                } else {
                    item.onPaused(info);
                }
            }

            @Override
            public void onCompleted(final c info) throws RemoteException {
                if (async) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            item.onCompleted(info);
                        }
                    });
                } else {
                    item.onCompleted(info);
                }

            }

            @Override
            public void onCanceled(final c info) throws RemoteException {
                if (async) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            item.onRetrying(info);
                        }
                    });
                } else {
                    item.onRetrying(info);
                }

            }

            @Override
            public void onRetrying(final c info) throws RemoteException {
                if (item instanceof TaskListenerExt) {
                    if (async) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ((TaskListenerExt) item).onProgress(info);
                            }
                        });
                    } else {
                        ((TaskListenerExt) item).onProgress(info);
                    }
                }
            }


            @Override
            public void onFailed(final c info) throws RemoteException {
                if (async) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            item.onFailed(info);
                        }
                    });
                } else {
                    item.onFailed(info);
                }
            }

            @Override
            public void onProgress(final c info) throws RemoteException {
                if (async) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            item.onCanceled(info);
                        }
                    });
                } else {
                    item.onCanceled(info);
                }
            }

            // The exception object is forwarded as received, under the same async rule as the
            // one-argument events.
            @Override
            public void onError(final c info, final a baseException) throws RemoteException {
                if (async) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            item.onError(info, baseException);
                        }
                    });
                } else {
                    item.onError(info, baseException);
                }
            }

            @Override
            public void onWarning(final c info, final a baseException) throws RemoteException {
                if (async) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            item.onWarning(info, baseException);
                        }
                    });
                } else {
                    item.onWarning(info, baseException);
                }
            }

            @Override
            public void onRetryError(final c info, final a baseException) throws RemoteException {
                if (async) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            item.onRetryError(info, baseException);
                        }
                    });
                } else {
                    item.onRetryError(info, baseException);
                }
            }
        };
    }

    /**
     * Local-to-remote for task events: all three arguments pass unchanged on the calling thread.
     * TaskEventAdapter is the receiving counterpart and drops events that have null info.
     */
    public static EventCallback wrapEventCallback(final TaskEventCallback callback) {
        if (callback == null) {
            return null;
        }
        return new EventCallback.Stub() {
            @Override
            public void onTaskEvent(c downloadInfo, a e, int eventType) throws RemoteException {
                callback.onTaskEvent(downloadInfo, e, eventType);
            }
        };
    }

    /**
     * Local-to-remote half of the EventSink pair. Calls run synchronously and return the sink's
     * own answers.
     */
    public static StatusListener wrapEventSink(final EventSink sink) {
        if (sink == null) {
            return null;
        }
        return new StatusListener.Stub() {

            @Override
            public void onEvent(int eventType, c info, String tag, String label) throws RemoteException {
                sink.onEvent(eventType, info, tag, label);
            }

            @Override
            public boolean handleResult(boolean result) throws RemoteException {
                return sink.handleResult(result);
            }

            @Override
            public String getTag() throws RemoteException {
                return sink.getTag();
            }
        };
    }

    /**
     * Remote-to-local half. Each call blocks on the remote listener. If that call throws
     * RemoteException, the event is lost, handleResult answers false and getTag answers null.
     */
    public static EventSink wrapStatusListener(final StatusListener listener) {
        if (listener == null) {
            return null;
        }
        return new EventSink() {

            @Override
            public void onEvent(int eventType, c info, String tag, String label) {
                try {
                    listener.onEvent(eventType, info, tag, label);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean handleResult(boolean result) {
                try {
                    return listener.handleResult(result);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            public String getTag() {
                try {
                    return listener.getTag();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
    }


    /**
     * CheckListenerAdapter supplies the remote-to-local behaviour, in which a failed remote check
     * answers false.
     */
    public static CheckCallback wrapCheckListener(final CheckListener listener) {
        if (listener == null) {
            return null;
        }
        return new CheckListenerAdapter(listener);
    }

    public static CheckListener wrapCheckCallback(final CheckCallback callback) {
        if (callback == null) {
            return null;
        }
        // Local-to-remote for checks: each of the three answers passes through unchanged.
        return new CheckListener.Stub() {
            @Override
            public boolean isAllowed(c info) throws RemoteException {
                return callback.isAllowed(info);
            }

            @Override
            public boolean isResumable(c info) throws RemoteException {
                return callback.isResumable(info);
            }

            @Override
            public boolean isRetryable(c info) throws RemoteException {
                return callback.isRetryable(info);
            }
        };
    }


    public static RangeResolver wrapRangeSource(final RangeSource source) {
        if (source == null) {
            return null;
        }
        // Forwards start and end unchanged and returns the source's long result.
        // RangeResolverAdapter, built in unwrapTaskHandle, is the receiving counterpart.
        return new RangeResolver.Stub() {

            @Override
            public long resolveRange(int start, int end) throws RemoteException {
                return source.resolveRange(start, end);
            }
        };
    }

    public static InterceptorCallback wrapInterceptor(final InterceptorListener listener) {
        if (listener == null) {
            return null;
        }
        return new InterceptorCallback.Stub() {
            @Override
            public boolean intercept(StringListCallback stringListener) throws RemoteException {
                // The listener must be the InterceptorAdapter that unwrapTaskHandle stores; any
                // other InterceptorListener makes this cast throw ClassCastException. The incoming
                // callback is first turned into a local StringListListener.
                return ((InterceptorAdapter) listener).intercept(wrapStringListCallback(stringListener));
            }
        };
    }

    public static UriResolver wrapUriCallback(final DownloadState delegate) {
        if (delegate == null) {
            return null;
        }
        return new UriResolver.Stub() {
            @Override
            public Uri resolveUri(String name, String mime) throws RemoteException {
                // Requires delegate to be the UriCallbackAdapter built by wrapUriResolver; any
                // other DownloadState makes the cast throw ClassCastException.
                return ((UriCallbackAdapter) delegate).resolveUri(name, mime);
            }
        };
    }

    /**
     * Remote-to-local for string lists. onStrings drops the data if the remote call fails, and
     * isCancelled then answers false, so a lost peer is treated as not cancelled.
     */
    public static StringListListener wrapStringListCallback(final StringListCallback stringListCallback) {
        if (stringListCallback == null) {
            return null;
        }
        return new StringListListener() {

            @Override
            public void onStrings(List<String> data) {
                try {
                    stringListCallback.onStrings(data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean isCancelled() {
                try {
                    return stringListCallback.isCancelled();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            }
        };
    }

    public static BooleanCallback wrapBooleanSupplier(final BooleanSupplier supplier) {
        if (supplier == null) {
            return null;
        }
        return new BooleanCallback.Stub() {
            @Override
            public boolean isEnabled() throws RemoteException {
                // Unwraps the adapter and queries its remote callback directly.
                BooleanCallbackAdapter adapter = (BooleanCallbackAdapter) supplier;
                // Requires supplier to be the BooleanCallbackAdapter that unwrapTaskHandle stores.
                // A failed remote query reaches this stub's caller as false, not as a
                // RemoteException.
                boolean enabled;
                try {
                    enabled = adapter.delegate.isEnabled();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    enabled = false;
                }
                return enabled;
            }
        };
    }

    public static SizeCallback wrapSizeSource(final ChunkConfig config) {
        if (config == null) {
            return null;
        }
        // Passes contentLength through and returns the config's chunk count. SizeResolverAdapter
        // is the receiving counterpart and answers 0 when the remote call fails.
        return new SizeCallback.Stub() {
            @Override
            public int getChunkCount(long contentLength) throws RemoteException {
                return config.getChunkCount(contentLength);
            }
        };
    }

    public static PairCallback wrapPairListener(final PairListener listener) {
        if (listener == null) {
            return null;
        }
        // Remote-to-local for pairs: a remote onPair that throws RemoteException is printed and
        // dropped, and the caller sees no error.
        return new PairCallback() {
            @Override
            public void onPair(int tag, int label) {
                try {
                    listener.onPair(tag, label);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public static PairListener wrapPairCallback(final PairCallback stub) {
        if (stub == null) {
            return null;
        }
        // Local-to-remote counterpart of wrapPairListener; onPair reaches the local callback
        // directly.
        return new PairListener.PairListenerStub() {
            @Override
            public void onPair(int tag, int label) {
                stub.onPair(tag, label);
            }
        };
    }

    public static DownloadState wrapUriResolver(final UriResolver resolver) {
        if (resolver == null) {
            return null;
        }
        // UriCallbackAdapter answers null when the remote lookup fails.
        return new UriCallbackAdapter(resolver);
    }

    /**
     * Turns a remote TaskCallbacks into a local TaskListenerExt, so the result passes the
     * instanceof TaskListenerExt test in wrapTaskCallback if it is wrapped again. Each event is a
     * blocking remote call on the calling thread. A RemoteException is printed and that event is
     * dropped, so a lost peer does not interrupt the caller.
     */
    public static DownloadTaskItem wrapTaskCallbacks(final TaskCallbacks callbacks) {
        if (callbacks == null) {
            return null;
        }
        return new TaskListenerExt() {
            @Override
            public void onCreated(c info) {
                try {
                    callbacks.onCreated(info);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPending(c info) {
                try {
                    callbacks.onPending(info);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStarted(c info) {
                try {
                    callbacks.onStarted(info);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCanceled(c info) {
                try {
                    callbacks.onProgress(info);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(c info) {
                try {
                    callbacks.onRetrying(info);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPaused(c info) {
                try {
                    callbacks.onPaused(info);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRetrying(c info) {
                try {
                    callbacks.onCanceled(info);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(c info, a baseException) {
                try {
                    callbacks.onError(info, baseException);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompleted(c info) {
                try {
                    callbacks.onCompleted(info);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(c info) {
                try {
                    callbacks.onFailed(info);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onWarning(c info, a baseException) {
                try {
                    callbacks.onWarning(info, baseException);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRetryError(c info, a baseException) {
                try {
                    callbacks.onRetryError(info, baseException);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public static EntryCallback wrapTaskCommand(final TaskCommand command) {
        if (command == null) {
            return null;
        }
        return new EntryCallback.Stub() {
            @Override
            public void execute(c info) throws RemoteException {
                try {
                    command.execute(info);
                } catch (a baseException) {
                    // Whatever a execute throws is rethrown as IllegalArgumentException with it as
                    // the cause. It therefore leaves the stub as an unchecked exception, a type
                    // that Binder can report back to a remote caller.
                    throw new IllegalArgumentException(baseException);
                }
            }

            // canExecute returns the command's answer unchanged; only execute translates
            // exceptions.
            @Override
            public boolean canExecute(c info) throws RemoteException {
                return command.canExecute(info);
            }
        };
    }

    public static DecisionCallback wrapDecisionRequest(final DecisionRequest request) {
        if (request == null) {
            return null;
        }
        return new DecisionCallback.Stub() {
            @Override
            public boolean shouldProceed(long contentLength, long chunkSize, VoidCallback callback) throws RemoteException {
                // The VoidCallback binder becomes a local VoidCallbackProxy before the request
                // sees it, so the request can call run() without handling RemoteException. A null
                // callback stays null.
                return request.shouldProceed(contentLength, chunkSize, wrapVoidCallback(callback));
            }
        };
    }

    public static VoidCallbackProxy wrapVoidCallback(final VoidCallback stub) {
        if (stub == null) {
            return null;
        }
        return new VoidCallbackProxy() {
            @Override
            public void run() {
                // Blocks on the remote callback. A RemoteException is printed and swallowed, so
                // run() always returns normally for that failure.
                try {
                    stub.run();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public static JsonCallback wrapJsonListener(final JsonCallbackBase listener) {
        if (listener == null) {
            return null;
        }
        // JsonCallbackAdapter, built in unwrapTaskHandle, is the receiving counterpart of this
        // wrapper.
        return new JsonListenerAdapter(listener);
    }

    /**
     * Copies the indexed listeners of one type from the handle into the snapshot. Each loop test
     * calls countTasks again over Binder, null items are skipped, and items are keyed by their
     * remote getTaskHash. Two items that report the same hash leave only the later one in the
     * SparseArray. Example: a count of 3 with index 1 returning null gives two entries. The array
     * goes to putTasks once, after the loop.
     */
    public static void populateTasks(TaskSnapshot snapshot, TaskHandle handle, h_2 type) throws RemoteException {
        SparseArray<DownloadTaskItem> callbacksList = new SparseArray<>();
        for (int i = 0; i < handle.countTasks(type.ordinal()); i++) {
            TaskCallbacks callbacks = handle.getTaskItem(type.ordinal(), i);
            if (callbacks == null) {
                continue;
            }
            callbacksList.put(callbacks.getTaskHash(), wrapTaskCallbacks(callbacks));
        }

        snapshot.putTasks(callbacksList, type);
    }

    /**
     * Rebuilds a local TaskSnapshot from a TaskHandle. Every getter is a remote call. The first
     * RemoteException stops the rebuild, the partly filled snapshot is discarded and null is
     * returned.
     */
    public static TaskSnapshot unwrapTaskHandle(TaskHandle handle) {
        if (handle == null) {
            return null;
        }
        try {
            // The download info is read first because the TaskSnapshot constructor needs it.
            TaskSnapshot snapshot = new TaskSnapshot(handle.getDownloadInfo());
            SizeCallback sizeCallback = handle.getSizeCallback();
            // Each remote interface gets its adapter only when it is non-null, so a missing
            // listener stays null in the snapshot instead of becoming an adapter around null.
            snapshot.chunkConfig = sizeCallback == null ? null : new SizeResolverAdapter(sizeCallback);
            snapshot.eventSink = wrapStatusListener(handle.getStatusListener());
            BooleanCallback booleanCallback = handle.getBooleanCallback();
            snapshot.booleanSupplier = booleanCallback == null ? null : new BooleanCallbackAdapter(booleanCallback);
            EventCallback eventCallback = handle.getEventCallback();
            snapshot.taskEventCallback = eventCallback == null ? null : new TaskEventAdapter(eventCallback);
            JsonCallback jsonCallback = handle.getJsonCallback();
            snapshot.jsonCallbackBase = jsonCallback == null ? null : new JsonCallbackAdapter(jsonCallback);
            InterceptorCallback interceptorCallback = handle.getInterceptorCallback();
            snapshot.interceptorListener = interceptorCallback == null ? null : new InterceptorAdapter(interceptorCallback);
            DecisionCallback decisionCallback = handle.getDecisionCallback();
            snapshot.decisionRequest = decisionCallback == null ? null : new DecisionCallbackAdapter(decisionCallback);
            snapshot.downloadState = wrapUriResolver(handle.getUriResolver());
            snapshot.checkCallback = wrapCheckListener(handle.getCheckListener());
            RangeResolver rangeResolver = handle.getRangeResolver();
            snapshot.rangeSource = rangeResolver == null ? null : new RangeResolverAdapter(rangeResolver);
            // The single per-type callbacks are keyed by the local proxy's hashCode. populateTasks
            // keys the indexed items by the remote getTaskHash.
            TaskCallbacks callbacks = handle.getTaskCallbacks(h_2.MAIN.ordinal());
            if (callbacks != null) {
                snapshot.putMainTask(callbacks.hashCode(), wrapTaskCallbacks(callbacks));
            }
            callbacks = handle.getTaskCallbacks(h_2.SUB.ordinal());
            if (callbacks != null) {
                snapshot.putSubTask(callbacks.hashCode(), wrapTaskCallbacks(callbacks));
            }
            callbacks = handle.getTaskCallbacks(h_2.NOTIFICATION.ordinal());
            if (callbacks != null) {
                snapshot.putNotificationTask(callbacks.hashCode(), wrapTaskCallbacks(callbacks));
            }
            // One pass for each of the three h_2 constants used above, each fetching that type's
            // indexed listeners after its single callback has been stored.
            populateTasks(snapshot, handle, h_2.MAIN);
            populateTasks(snapshot, handle, h_2.SUB);
            populateTasks(snapshot, handle, h_2.NOTIFICATION);
            // getTaskCount is asked again on each loop test. Null commands are skipped, so the
            // snapshot can hold fewer commands than the count.
            for (int i = 0; i < handle.getTaskCount(); i++) {
                EntryCallback command = handle.getTaskCommand(i);
                if (command == null) {
                    continue;
                }
                snapshot.addCommand(new EntryCallbackAdapter(command));
            }
            return snapshot;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
}
