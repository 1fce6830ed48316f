/*
 * Drives one download item, identified by downloadId, from user action to listener callbacks. The
 * setters cache the model, callback and setting under that id, and bind() marks the controller
 * running and starts a QueryTask that finds any existing download info. handleAction turns a click
 * into one of three outcomes: opening an installed app, opening the market, or a start, pause or
 * resume that goes through handleDownloadClick and start(). Task progress arrives on the
 * main-thread handler as what-3 messages, and handleMessage forwards it to the listeners map only
 * while running is true. unbind() tears that state down once the last listener is gone.
 */
package app.download.control;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;

import app.util.CommonUtils;
import app.text.Builders;
import app.ad.download.callback.DownloadHandler;
import app.ad.download.callback.EmptyDownloadListener;
import app.ad.download.callback.PermissionCallback;
import app.ad.download.callback.ToggleCallback;
import app.ad.download.model.DownloadItem;
import app.ad.download.model.DownloadCallback;
import app.ad.download.model.DefaultDownloadCallback;
import app.ad.download.model.DownloadSetting;
import app.ad.download.model.DefaultDownloadSetting;
import app.ad.download.model.DownloadListener;
import app.ad.download.model.DownloadEventListener;
import app.ad.download.event.DefaultDownloadEventData;
import app.ad.base.model.DownloadMutableModel;
import app.ad.base.model.ComplianceRecord;
import app.ad.base.model.DownloadStatusRecord;
import app.ad.base.record.DownloadTaskRecord;
import app.download.DownloadHooks.StorageCheckCallback;
import app.download.DownloadHooks.DownloadFinishCallback;
import app.download.DownloadHooks.DelayedNotifier;
import app.download.Reporting.EventLogger;
import app.download.DownloadInfoLookup;
import app.download.EventPoster;
import app.download.DownloadTaskRunnable;
import app.download.util.ToolUtils;
import app.download.util.SafeHandler;
import app.download.util.HttpRequest;
import app.download.util.PermissionUtils;
import app.download.util.ThreadUtils;
import app.download.control.model.ComplianceResult;
import app.download.control.model.ConnectionResult;
import app.download.control.model.DownloadBundle;
import app.download.control.model.DownloadCache;
import app.download.control.model.MarketOpenResult;
import app.download.control.model.DownloadTracker;
import app.download.control.model.DownloadEventHub;
import app.download.control.pkginfo.PkgInfoQuery;
import app.download.control.pkginfo.PkgInfoResponseHandler;
import app.download.control.pkginfo.PkgInfoPrepareHandler;
import app.download.control.pause.ClickDialogCallback;
import app.download.control.pause.ClickHandler;
import app.download.control.pause.ClickHandlerRegistry;
import app.download.control.pause.PauseOptimiseHandler;
import app.download.control.space.DiskCleanHandler;
import app.downloader.service.DownloadServiceHelper;
import app.downloader.service.DownloadRequestBuilder;
import app.downloader.service.PlanHelper;
import app.downloader.service.PlanCallback;
import app.downloader.service.StatusUtils;
import app.downloader.core.settings.SettingsManager;
import downloader.ipc.bridge.DownloadFileHelper;
import app.downloader.core.notification.NotificationManagerWrapper;
import app.downloader.core.impl.DownloadInfoStore;
import app.downloader.core.impl.DownloadManager;
import app.downloader.core.impl.DownloadAppContext;
import app.downloader.core.impl.ChunkConfig;
import app.downloader.core.impl.DownloadTaskHandler;
import app.downloader.core.log.Logger;
import app.downloader.core.listener.DownloadTaskItem;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadController implements DownloadAction, SafeHandler.MessageHandler {

    /**
     * Held weakly. getContext() falls back to the global context when this is null or its referent
     * has been collected.
     */
    public WeakReference<Context> contextRef;

    /**
     * Created lazily by getExtraData and by the what-3 branch of handleMessage, refreshed from
     * each info update, and reset to null by unbind().
     */
    public DefaultDownloadEventData extraData;

    /**
     * Current download info. It is set from the QueryTask result and from what-3 messages,
     * reloaded in handleDownloadClick when fix_info is on, and nulled by unbind() and by some
     * QueryTask outcomes.
     */
    public com.ss.android.socialbase.downloader.g.c downloadInfo;

    /**
     * The most recent background lookup. bind() and unbind() cancel it when it has not reached
     * FINISHED.
     */
    public QueryTask queryTask;

    /**
     * Set by bind() and cleared when unbind() empties the listener map. While it is false,
     * handleMessage drops every message.
     */
    public boolean running;

    /**
     * Time in milliseconds at which unbind() removed the last listener. It is 0 until that
     * happens.
     */
    public long stopTime;

    /**
     * One-shot page handler. showPendingDialog uses it once and then clears it.
     */
    public SoftReference<DownloadHandler> pageListenerRef;

    /**
     * True when the event callback's click mode is 0. It is recomputed by each setDownloadCallback
     * call and selects the first branch of the start path in handleDownloadClick.
     */
    public boolean directMode;

    /**
     * One-shot toggle listener. It is consumed only on the direct-mode ad path of
     * handleDownloadClick.
     */
    public SoftReference<ToggleCallback> clickListenerRef;

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whatever thread sends the
     * message.
     */
    public final SafeHandler handler = new SafeHandler(Looper.getMainLooper(), this);
    /**
     * Values are either a DownloadListener or a SoftReference to one, depending on putListener.
     * The concurrent map lets handleMessage iterate while keys are added or removed without a
     * ConcurrentModificationException.
     */
    public final Map<Integer, Object> listeners = new ConcurrentHashMap<>();
    /**
     * Built on the handler. It is registered for the current task id, either through
     * DownloadInfoStore or through DownloadManager depending on callbackTwice.
     */
    public final DownloadTaskItem progressListener = new DownloadState.TaskItem(handler);

    /**
     * Stays -1 until setModelId or setDownloadModel supplies an id. It is the key for every
     * DownloadCache lookup here.
     */
    public long downloadId = -1L;

    /**
     * Null until a model is set. Most click paths dereference it, so a model must be set before
     * handleAction or bind().
     */
    public DownloadItem downloadModel = null;

    /**
     * May stay null. Readers go through getEventListener(), which substitutes a default.
     */
    public DownloadCallback eventListener = null;

    /**
     * Filled lazily by getBindListener(), so after the first read it is never null.
     */
    public DownloadSetting bindListener = null;

    /**
     * Its bundle supplies the model, setting and id used by the start and query paths. It is
     * re-bound to downloadId in setModelId, bind() and handleAction.
     */
    public DownloadState downloadState = new DownloadState();
    /**
     * Both start() and the resume path replace its bundle and schedule through it. Its cancelled
     * flag is set by the pause path and checked by every DoneCallback here.
     */
    public DownloadScheduler downloadScheduler = new DownloadScheduler(handler);

    /**
     * Read once, when the controller is built. When true, progressListener is attached with
     * setMainThreadListener instead of DownloadManager.addListener.
     */
    public final boolean callbackTwice = SettingsManager.global.getBoolean("ttdownloader_callback_twice", false);

    @Override
    public DownloadAction setModelId(long id) {
        // Only positive ids are looked up. An id with no cached model leaves the model, id and
        // state unchanged, and a non-positive id only logs.
        if (id > 0L) {
            DownloadItem item = DownloadCache.CacheHolder.instance.models.get(id);
            if (item != null) {
                downloadModel = item;
                downloadId = id;
                downloadState.bind(id);
            }
        } else {
            ToolUtils.logUnexpected();
        }
        return this;
    }

    /**
     * Despite its name, this method ends by calling start(), either at once or after the storage
     * permission is granted. It never removes a task. showConfirm only decides whether a click of
     * type 2 is reported.
     */
    public void deleteDownload(boolean showConfirm) {
        if (showConfirm) {
            EventLogger.Holder.instance.reportClick(downloadId, 2);
        }
        // Without write permission, and unless the setting ignores permissions, the model's file
        // path is replaced by the state's save path before the path checks below run.
        if (!PermissionUtils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") && !getBindListener().shouldIgnorePermission()) {
            downloadModel.setFilePath(this.downloadState.getSavePath());
        }
        // Path type 0 runs the permission flow below. Any other path type starts straight away,
        // because start() then picks a location that needs no external permission.
        if (CommonUtils.getSettings(downloadModel).getInt("external_storage_permission_path_type", 0) == 0) {
            GlobalEnv.log();
            DownloadState state = this.downloadState;
            // onGranted starts the download. onDenied only logs, so a denied permission leaves
            // nothing started.
            PermissionCallback callback = new PermissionCallback() {
                @Override
                public void onGranted() {
                    DownloadController.getTag();
                    GlobalEnv.log();
                    DownloadController.this.start();
                }

                @Override
                public void onDenied(String permission) {
                    DownloadController.getTag();
                    GlobalEnv.log();
                }
            };
            // 路径在应用私有目录下时无需存储权限
            if (!TextUtils.isEmpty(state.bundle.model.getFilePath())) {
                String filePath = state.bundle.model.getFilePath();
                if (filePath.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                    callback.onGranted();
                    return;
                }
                try {
                    // getExternalCacheDir() returns null when external storage is unavailable. The
                    // resulting exception is swallowed and the flow falls through to the checker.
                    if (filePath.startsWith(GlobalEnv.getContext().getExternalCacheDir().getParent())) {
                        callback.onGranted();
                        return;
                    }
                } catch (Exception ignored) {}
            }
            // The checker is run directly when permission is already held. Otherwise it is wrapped
            // in a result callback that runs after the user answers the request.
            StoragePermissionChecker checker = new StoragePermissionChecker(state, callback);
            if (PermissionUtils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                checker.check();
            } else {
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                PermissionResultCallback resultCallback = new PermissionResultCallback(state, checker);
                // The current time in milliseconds serves as the request key. The result callback
                // is parked in pendingRequests under that key so the permission result can be
                // matched back to it.
                String requestKey = String.valueOf(System.currentTimeMillis());
                if (!TextUtils.isEmpty(requestKey)) {
                    PermissionUtils.pendingRequests.put(requestKey, resultCallback);
                }
                TTDelegateActivity.a(requestKey, permissions);
            }
        } else {
            start();
        }
    }

    /**
     * Prefers the one-shot page handler and clears it after use. Without a live handler, the
     * global UI factory starts the download with the current model, setting and callback.
     */
    public final void showPendingDialog() {
        SoftReference<DownloadHandler> ref = pageListenerRef;
        if (ref != null && ref.get() != null) {
            pageListenerRef.get().handleDownload(downloadModel, getEventListener(), getBindListener());
            pageListenerRef = null;
        } else {
            GlobalEnv.getDownloadUIFactory().startDownload(getContext(), downloadModel, getBindListener(), getEventListener());
        }
    }

    /**
     * Decides between the open or click path and the pending dialog. showConfirm only controls
     * whether a click of type 1 is reported.
     */
    public final void decideNextStep(boolean showConfirm) {
        if (showConfirm) {
            EventLogger.Holder.instance.reportClick(downloadId, 1);
        }
        GlobalEnv.log();
        DownloadState state = this.downloadState;
        com.ss.android.socialbase.downloader.g.c info = downloadInfo;
        // Takes the click path when the task reports Y() == -3 and the app is not installed. It
        // also takes it when the app is installed and the link mode is 0 or 1. Example: installed
        // app with link mode 2 gives false, so the dialog is shown.
        boolean shouldHandleOpen = info != null && info.Y() == -3 && !ToolUtils.isAppInstalled(state.bundle.model);
        if (!shouldHandleOpen && ToolUtils.isAppInstalled(state.bundle.model)) {
            int linkMode = state.bundle.setting.getLinkMode();
            shouldHandleOpen = linkMode == 0 || linkMode == 1;
        }
        if (shouldHandleOpen) {
            GlobalEnv.log();
            handleDownloadClick(false);
        } else {
            GlobalEnv.log();
            showPendingDialog();
        }
    }

    /**
     * Handles a click on the download button. An existing, running or finished task is paused,
     * resumed or clicked. Anything else goes to the start path at the end, which may first show a
     * compliance dialog or toggle callback. confirm is passed on to handleInfoClick and
     * deleteDownload.
     */
    public final void handleDownloadClick(final boolean confirm) {
        GlobalEnv.log();
        com.ss.android.socialbase.downloader.g.c info = downloadInfo;
        boolean handled = false;
        // With the global fix_info flag on, the info is reloaded from the store by T(), so the
        // status checks below see the persisted state rather than a stale copy.
        if (info != null && SettingsManager.global.getBoolean("fix_info", false)) {
            downloadInfo = DownloadInfoStore.getInstance(getContext()).getDownloadInfo(downloadInfo.T());
        }
        com.ss.android.socialbase.downloader.g.c current = downloadInfo;
        checkInfo:
        {
            // Falls into the status handling only when info exists and either Y() is -3 or the
            // task handler reports T() as downloading. Any other info jumps to the start path
            // below the block.
            if (current != null) {
                if (current.Y() != -3) {
                    DownloadInfoStore.getInstance(GlobalEnv.getContext());
                    int taskId = downloadInfo.T();
                    DownloadTaskHandler taskHandler = DownloadManager.getInstance().getTaskHandler(taskId);
                    if (taskHandler == null || !taskHandler.isDownloading(taskId)) {
                        break checkInfo;
                    }
                }
                // An info whose Y() is 0 also falls through to the start path.
                if (downloadInfo.Y() != 0) {
                    downloadInfo.Y();
                    com.ss.android.socialbase.downloader.g.c latest = downloadInfo;
                    if (latest != null) {
                        DownloadItem model = downloadModel;
                        if (model != null) {
                            // Copies the model's download extra into the info's g field before the
                            // info is passed to the click handlers.
                            latest.g = model.getDownloadExtra();
                        }
                    }
                    final int status = downloadInfo.Y();
                    final int id = downloadInfo.T();
                    DownloadTaskRecord record = DownloadCache.CacheHolder.instance.findRecord(downloadInfo);
                    // Statuses -4, -2 and -1 take the resume path further down. Active statuses
                    // take the pause path with its interceptors. Every other status gets a plain
                    // click and a service notification.
                    if (status != -4 && status != -2 && status != -1) {
                        if (CommonUtils.isActiveStatus(status)) {
                            // Raising cancelled makes any pending DoneCallback from start() or an
                            // earlier resume return without acting, so a pause is not overridden
                            // by a queued start.
                            downloadScheduler.cancelled.set(true);
                            DelayedNotifier notifier = DelayedNotifier.Holder.instance;
                            DownloadTaskRecord resumeRecord = DownloadCache.CacheHolder.instance.getRecord(downloadId);
                            if (resumeRecord != null) {
                                // Schedules a delayed resume notice for the cached record. The
                                // delay comes from noti_continue_delay_secs, default 5 seconds.
                                notifier.scheduleResume(resumeRecord, SettingsManager.forDownloadId(resumeRecord.downloadId).getInt("noti_continue_delay_secs", 5));
                            }
                            ClickHandlerRegistry registry = ClickHandlerRegistry.getInstance();
                            // proceed runs the info click and tells the service about the status
                            // click. It is invoked directly unless an interceptor below takes
                            // over.
                            ClickDialogCallback dialogCallback = new ClickDialogCallback() {
                                public void proceed(DownloadTaskRecord clickedRecord) {
                                    DownloadController controller = DownloadController.this;
                                    controller.downloadState.handleInfoClick(controller.downloadInfo, confirm);
                                    DownloadServiceHelper.getInstance().notifyStatusClick(GlobalEnv.getContext(), id, status);
                                }
                            };
                            List<ClickHandler> handlers = registry.handlers;
                            // Interceptors are consulted only when some are registered, a cached
                            // record exists, and the info found for the record's URL has the APK
                            // MIME type. Otherwise proceed runs immediately.
                            if (handlers != null && handlers.size() != 0 && record != null) {
                                com.ss.android.socialbase.downloader.g.c recordInfo = DownloadInfoLookup.getInstance(null).find(record.downloadUrl);
                                if (recordInfo != null && "application/vnd.android.package-archive".equals(recordInfo.u)) {
                                    boolean pauseOptimise = SettingsManager.forDownloadId(record.downloadId).getInt("pause_optimise_switch", 0) == 1;
                                    for (ClickHandler clickHandler : registry.handlers) {
                                        // A PauseOptimiseHandler is always tried. Other handlers
                                        // are tried only when pause_optimise_switch is 1. The
                                        // first intercept that returns true ends the click here,
                                        // without calling proceed from this method.
                                        if ((pauseOptimise || clickHandler instanceof PauseOptimiseHandler)
                                                && clickHandler.intercept(record, status, dialogCallback)) {
                                            return;
                                        }
                                    }
                                    dialogCallback.proceed(record);
                                    return;
                                }
                                dialogCallback.proceed(record);
                                return;
                            }
                            dialogCallback.proceed(record);
                            return;
                        }
                        downloadState.handleInfoClick(downloadInfo, confirm);
                        DownloadServiceHelper.getInstance().notifyStatusClick(GlobalEnv.getContext(), id, status);
                        return;
                    }
                    // Resume path. The record's start time and byte count are reset so
                    // measurements after the resume start from the current u() value.
                    downloadState.handleInfoClick(downloadInfo, confirm);
                    if (record != null) {
                        record.startTime = System.currentTimeMillis();
                        record.startBytes = downloadInfo.u();
                    }
                    downloadInfo.R0 = false;
                    // A fresh bundle snapshot is given to the scheduler. It is scheduled with T(),
                    // u() and d0, and the service is notified only if no pause raised cancelled in
                    // the meantime.
                    downloadScheduler.bundle = new DownloadBundle(downloadId, downloadModel, getEventListener(), getBindListener());
                    downloadScheduler.schedule(id, downloadInfo.u(), downloadInfo.d0, new DoneCallback() {
                        @Override
                        public void onDone() {
                            if (DownloadController.this.downloadScheduler.cancelled.get()) {
                                return;
                            }
                            DownloadServiceHelper.getInstance().notifyStatusClick(GlobalEnv.getContext(), id, status);
                        }
                    });
                    return;
                }
            }
        }
        // Start path: no usable info, or an info with Y() == 0.
        DownloadBundle bundle = DownloadCache.CacheHolder.instance.getBundle(downloadId);
        com.ss.android.socialbase.downloader.g.c existing = downloadInfo;
        // Any existing info with a non-zero Y() reaching this point goes straight to the
        // permission and start flow.
        if (existing != null && existing.Y() != 0) {
            deleteDownload(confirm);
            return;
        }
        // Direct mode: for an ad with a toggle listener registered, the listener decides. The
        // download starts only if the listener was live and the setting is a toggle download. A
        // non-ad model, or one with no toggle listener, starts directly.
        if (directMode) {
            if (downloadModel.isAd()) {
                SoftReference<ToggleCallback> ref = clickListenerRef;
                if (ref != null) {
                    if (ref.get() != null) {
                        clickListenerRef.get().onToggle(true);
                        clickListenerRef = null;
                        handled = true;
                    } else {
                        // 由于系统回收导致卡片状态显示异常
                        com.ss.android.socialbase.downloader.e.a error = new com.ss.android.socialbase.downloader.e.a(7,
                                "downloadSDK: mDownloadButtonClickListener has recycled");
                        // In debug builds a collected toggle listener throws. Otherwise it is
                        // reported as a download_sdk_error event and the click ends without
                        // starting.
                        if (GlobalEnv.debug) {
                            throw new RuntimeException(error.b());
                        }
                        EventLogger logger = EventLogger.Holder.instance;
                        JSONObject object = new JSONObject();
                        try {
                            object.putOpt("error_code", error.a());
                            object.putOpt("ttdownloader_message", error.b());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        logger.sendLabelEvent("download_sdk_error", object, downloadId);
                    }
                    if (handled) {
                        DownloadSetting setting = bundle.setting;
                        if (setting != null && setting.isToggleDownload()) {
                            deleteDownload(confirm);
                            return;
                        }
                    }
                    return;
                }
            }
            deleteDownload(confirm);
        } else {
            // Non-direct mode: an ad whose setting enables compliance, and whose model the
            // package-info query accepts, may show a compliance dialog instead of starting. Any
            // case that does not set handled falls through to start.
            if (downloadModel.isAd()) {
                DownloadSetting setting = bundle.setting;
                if (setting != null && setting.isComplianceEnabled()) {
                    DownloadItem model = bundle.model;
                    if (model != null && PkgInfoQuery.Holder.instance.canQuery(model)) {
                        PkgInfoQuery query = PkgInfoQuery.Holder.instance;
                        long appId;
                        // appId comes from convert_id in the model's log extra. Unparsable JSON
                        // gives 0 and error code 3. An empty log extra gives code 9 and appId 0.
                        if (!TextUtils.isEmpty(bundle.model.getLogExtra())) {
                            try {
                                appId = CommonUtils.getLong(new JSONObject(bundle.model.getLogExtra()), "convert_id");
                            } catch (Exception e) {
                                e.printStackTrace();
                                appId = 0L;
                            }
                            if (appId <= 0L) {
                                CommonUtils.reportComplianceError(3, bundle);
                            }
                        } else {
                            CommonUtils.reportComplianceError(9, bundle);
                            CommonUtils.logComplianceFailure();
                            appId = 0L;
                        }
                        long bundleId = bundle.id;
                        ComplianceResult result = com.ss.android.downloadlib.addownload.compliance.c.a().a(appId, bundleId);
                        // A compliance result already known for this appId and bundle id is stored
                        // and its dialog shown at once. No network request is made in that case.
                        if (result != null) {
                            com.ss.android.downloadlib.addownload.compliance.d_2.a().a(result.getKey(), bundleId, result.data);
                            TTDelegateActivity.a(result.getKey());
                            EventLogger.Holder.instance.sendEvent(null, "lp_app_dialog_try_show", null, bundle);
                            handled = true;
                        } else if (GlobalEnv.requestSender == null) {
                            CommonUtils.logComplianceFailure();
                            CommonUtils.reportComplianceError(1, bundle);
                        } else {
                            // Builds the query string. Example: appId 123 and package "p" give
                            // "convert_id=123&package_name=p". With no appId and no package name
                            // the string is empty, error 6 is reported, and the download starts.
                            StringBuilder builder = new StringBuilder();
                            if (appId > 0L) {
                                builder.append("convert_id=");
                                builder.append(appId);
                            }
                            if (!TextUtils.isEmpty(bundle.model.getPackageName())) {
                                if (builder.length() > 0) {
                                    builder.append("&");
                                }
                                builder.append("package_name=");
                                builder.append(bundle.model.getPackageName());
                            }
                            if (builder.length() <= 0) {
                                CommonUtils.reportComplianceError(6, bundle);
                            } else {
                                String url = Builders.of("https://apps.oceanengine.com/customer/api/app/pkg_info?")
                                        .append(builder.toString()).toString();
                                // Two requests are chained. The prepare request, with type 0 and
                                // no URL, is started first and linked as previous of the
                                // package-info request. Both handlers receive the query with appId
                                // and bundleId.
                                HttpRequest request = new HttpRequest<>(2, new PkgInfoResponseHandler(query, appId, bundleId), url);
                                HttpRequest prepareRequest = new HttpRequest<>(0, new PkgInfoPrepareHandler(query, appId, bundleId), null);
                                request.previous = prepareRequest;
                                prepareRequest.next = request;
                                prepareRequest.start();
                                handled = true;
                            }
                        }
                        if (handled) {
                            return;
                        }
                    }
                }
            }
            deleteDownload(confirm);
        }
    }

    @NonNull
    public final DownloadCallback getEventListener() {
        DownloadCallback callback = this.eventListener;
        if (callback == null) {
            DefaultDownloadCallback.Builder builder = new DefaultDownloadCallback.Builder();
            callback = new DefaultDownloadCallback(builder, null);
        }
        return callback;
    }

    @Override
    public void clearCache() {
        DownloadCache cache = DownloadCache.CacheHolder.instance;
        cache.models.remove(downloadId);
        cache.callbacks.remove(downloadId);
        cache.settings.remove(downloadId);
    }

    @NonNull
    public final DownloadSetting getBindListener() {
        if (bindListener == null) {
            bindListener = new DefaultDownloadSetting();
        }
        return bindListener;
    }

    /**
     * Starts a new download. After the scheduler's DoneCallback it builds a DownloadRequestBuilder
     * from the model and settings, adds the task to the service, records it, and shows a guide or
     * toast. A task id of 0 is turned into a synthetic failed status.
     */
    public final void start() {
        downloadScheduler.bundle = new DownloadBundle(downloadId, downloadModel, getEventListener(), getBindListener());
        // Scheduled with zero id, bytes and total, because no task exists yet.
        downloadScheduler.schedule(0, 0L, 0L, new DoneCallback() {
            @Override
            public void onDone() {
                // Returns when the pause path has raised cancelled since scheduling.
                if (DownloadController.this.downloadScheduler.cancelled.get()) {
                    return;
                }
                DownloadController controller = DownloadController.this;
                for (DownloadListener listener : (ArrayList<DownloadListener>) (ArrayList) DownloadState.getListeners(controller.listeners)) {
                    listener.onDownloadStart(controller.downloadModel, controller.getBindListener());
                }
                DownloadState state = controller.downloadState;
                Context context = GlobalEnv.getContext();
                DownloadTaskItem taskListener = controller.progressListener;
                int newId;
                // Without a global context no task can be added, so newId 0 leads to the failure
                // report below.
                if (context == null) {
                    newId = 0;
                } else {
                    Map<String, String> headerMap = state.bundle.model.getHeaders();
                    ArrayList<com.ss.android.socialbase.downloader.g.e_2> headers = new ArrayList<>();
                    // Header entries that are null are skipped. A null header map yields an empty
                    // header list.
                    if (headerMap != null) {
                        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                            if (entry != null) {
                                headers.add(new com.ss.android.socialbase.downloader.g.e_2(entry.getKey(),
                                        entry.getValue()));
                            }
                        }
                    }
                    String extraValue = String.valueOf(state.bundle.model.getId());
                    String jumpUrl = state.bundle.model.getNotificationJumpUrl();
                    boolean showToast = state.bundle.model.isShowToast();
                    String businessType = String.valueOf(state.bundle.model.getModelType());
                    // The task's extra JSON carries the model id, the optional notification jump
                    // URL, show_toast and business_type. A JSON error only drops the remaining
                    // keys.
                    JSONObject extraJson = new JSONObject();
                    try {
                        extraJson.put("extra", extraValue);
                        if (!TextUtils.isEmpty(jumpUrl)) {
                            extraJson.put("notification_jump_url", jumpUrl);
                        }
                        extraJson.put("show_toast", showToast);
                        extraJson.put("business_type", businessType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String extra = extraJson.toString();
                    SettingsManager settings = CommonUtils.getSettings(state.bundle.model);
                    int executorGroup = state.bundle.model.getExecutorGroup();
                    // Ad models, and non-ad models of model type 2, always use executor group 4.
                    // Other models keep the group they declare.
                    if (!state.bundle.model.isAd()) {
                        DownloadItem item = state.bundle.model;
                        if (item != null && item.getModelType() == 2) {
                            executorGroup = 4;
                        }
                    } else {
                        executorGroup = 4;
                    }
                    // 确定保存路径：优先使用模型指定的路径，其次沿用旧任务的路径，否则按配置选择
                    String savePath;
                    resolvePath:
                    {
                        String candidate;
                        usePath:
                        {
                            // A model-supplied file path wins outright and skips every check
                            // below.
                            if (!TextUtils.isEmpty(state.bundle.model.getFilePath())) {
                                candidate = state.bundle.model.getFilePath();
                            } else {
                                com.ss.android.socialbase.downloader.g.c oldInfo = DownloadServiceHelper.getInstance().getDownloadInfo(GlobalEnv.getContext(), state.bundle.model.getDownloadUrl());
                                boolean hasPermission = PermissionUtils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                                savePath = state.getSavePath();
                                // A previous task for the same URL keeps its directory when write
                                // permission is held, when the directory is under the data
                                // directory, or when it lies under the state's save path.
                                // Otherwise the old task's data is cleared and a new location is
                                // chosen.
                                if (oldInfo != null && !TextUtils.isEmpty(oldInfo.e)) {
                                    candidate = oldInfo.e;
                                    if (hasPermission || candidate.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                                        break usePath;
                                    }
                                    try {
                                        if (!TextUtils.isEmpty(savePath) && candidate.startsWith(savePath)) {
                                            break usePath;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    DownloadInfoStore.getInstance(DownloadAppContext.getContext()).clearDownloadData(oldInfo.T(), true);
                                }
                                JSONObject codeJson = new JSONObject();
                                try {
                                    // Reports whether write permission was held, code 1 or 2,
                                    // under the ttdownloader_unity event before the location is
                                    // chosen.
                                    codeJson.putOpt("ttdownloader_code", hasPermission ? 1 : 2);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                EventLogger logger = EventLogger.Holder.instance;
                                DownloadBundle unityBundle = state.bundle;
                                JSONObject labelJson = new JSONObject();
                                ToolUtils.putSafely(labelJson, "unity_label", "label_external_permission");
                                CommonUtils.mergeJson(labelJson, codeJson);
                                logger.sendEvent("embeded_ad", "ttdownloader_unity", codeJson, unityBundle);
                                candidate = null;
                                try {
                                    // The library's default save path is the fallback. It stays
                                    // null if the lookup throws.
                                    candidate = DownloadFileHelper.getDefaultSavePath();
                                } catch (Exception ignored) {}
                                // Path type 0 keeps the default path. Types 4, and 2 without
                                // permission, use the app's files directory if it exists after
                                // mkdirs. Types 3, and 1 without permission, use the state's save
                                // path when it is non-empty. Example: type 2 with permission keeps
                                // the default path.
                                int pathType = settings.getInt("external_storage_permission_path_type", 0);
                                if (pathType != 0) {
                                    if (pathType != 4 && (hasPermission || pathType != 2)) {
                                        if ((pathType == 3 || !hasPermission && pathType == 1) && !TextUtils.isEmpty(savePath)) {
                                            break resolvePath;
                                        }
                                    } else {
                                        File filesDir = GlobalEnv.getContext().getFilesDir();
                                        if (!filesDir.exists()) {
                                            filesDir.mkdirs();
                                        }
                                        if (filesDir.exists()) {
                                            savePath = filesDir.getAbsolutePath();
                                            break resolvePath;
                                        }
                                    }
                                }
                            }
                        }
                        savePath = candidate;
                    }
                    // The id derives from the URL and the final save path, so the same URL saved
                    // elsewhere is looked up as a different task.
                    int generatedId = DownloadAppContext.generateId(state.bundle.model.getDownloadUrl(), savePath);
                    com.ss.android.socialbase.downloader.g.c existingInfo = DownloadInfoStore.getInstance(GlobalEnv.getContext()).getDownloadInfo(generatedId);
                    // For model type 3, an already stored info gets f0 set and is saved.
                    // handleMessage posts a task runnable and clears f0 on the next what-3 message
                    // whose arg1 is 2.
                    if (existingInfo != null && 3 == state.bundle.model.getModelType()) {
                        existingInfo.f0 = true;
                        DownloadFileHelper.saveInfo(existingInfo, true);
                    }
                    DownloadRequestBuilder request = new DownloadRequestBuilder(context, state.bundle.model.getDownloadUrl());
                    request.name = state.bundle.model.getName();
                    request.title = state.bundle.model.getTitle();
                    request.extra = extra;
                    request.headers = headers;
                    request.showNotification = state.bundle.model.isShowNotification();
                    request.downloadExtra = state.bundle.model.getDownloadExtra();
                    request.fileName = state.bundle.model.getFileName();
                    request.savePath = savePath;
                    request.md5 = state.bundle.model.getMd5();
                    request.onlyWifi = state.bundle.model.isOnlyWifi();
                    request.expectFileLength = state.bundle.model.getExpectFileLength();
                    request.backupUrls = state.bundle.model.getBackupUrls();
                    request.listener = taskListener;
                    // The model's own flag or the need_independent_process setting can each force
                    // an independent process.
                    request.needIndependentProcess = state.bundle.model.isNeedIndependentProcess() || settings.getInt("need_independent_process", 0) == 1;
                    request.autoInstall = state.bundle.model.isAutoInstall();
                    request.showNotificationForAutoResumed = state.bundle.model.isShowNotificationForAutoResumed();
                    request.packageName = state.bundle.model.getPackageName();
                    // Progress callbacks are throttled to at most one every 1000 ms and at most
                    // 100 in total.
                    request.minProgressTimeMsInterval = 1000;
                    request.maxProgressCount = 100;
                    request.downloadSetting = CommonUtils.getDownloadSettingJson(state.bundle.model);
                    request.needDefaultHttpServiceBackup = true;
                    request.needReuseFirstConnection = true;
                    // Retry behaviour is read from the per-model settings. Plain retries default
                    // to 5 and backup-URL retries default to 0.
                    request.retryCount = settings.getInt("retry_count", 5);
                    request.backupUrlRetryCount = settings.getInt("backup_url_retry_count", 0);
                    request.needReuseFirstConnection = true;
                    request.needHeadConnection = settings.getInt("need_head_connection", 1) == 1;
                    request.needHttpsToHttpRetry = settings.getInt("need_https_to_http_retry", 0) == 1;
                    request.needChunkDowngradeRetry = settings.getInt("need_chunk_downgrade_retry", 1) == 1;
                    request.needRetryDelay = settings.getInt("need_retry_delay", 0) == 1;
                    request.retryDelayTimeArray = settings.getString("retry_delay_time_array", "");
                    request.needReuseRunnable = settings.getInt("need_reuse_runnable", 0) == 1;
                    String url = state.bundle.model.getDownloadUrl();
                    JSONObject chunkJson = state.bundle.model.getDownloadSettings();
                    ChunkConfig chunkStrategy;
                    // A download_chunk_config inside the model's settings, unless that key is
                    // disabled, gives a model-specific chunk strategy. Otherwise a shared default
                    // strategy, built once from the global settings and kept in CommonUtils, is
                    // wrapped with the URL.
                    if (chunkJson != null && chunkJson.has("download_chunk_config") && !SettingsManager.isDisabledKey("download_chunk_config")) {
                        chunkStrategy = new JsonChunkStrategy(chunkJson);
                    } else {
                        if (CommonUtils.defaultChunkStrategy == null) {
                            CommonUtils.defaultChunkStrategy = new JsonChunkStrategy(GlobalEnv.getSettings());
                        }
                        chunkStrategy = new UrlChunkStrategy(CommonUtils.defaultChunkStrategy, url);
                    }
                    request.chunkStrategy = chunkStrategy;
                    JSONObject adjusterJson = state.bundle.model.getDownloadSettings();
                    // A chunk adjuster is set only for a model-specific chunk config. With the
                    // shared strategy it stays null.
                    request.chunkAdjuster = adjusterJson != null && adjusterJson.has("download_chunk_config") && !SettingsManager.isDisabledKey("download_chunk_config")
                            ? new JsonChunkAdjuster(adjusterJson) : null;
                    request.executorGroup = executorGroup;
                    // An empty MIME type defaults to the APK type.
                    if (!TextUtils.isEmpty(state.bundle.model.getMimeType())) {
                        request.mimeType = state.bundle.model.getMimeType();
                    } else {
                        request.mimeType = "application/vnd.android.package-archive";
                    }
                    // With notification_opt_2 on, the initial run shows no notification but
                    // auto-resumed runs do.
                    if (settings.getInt("notification_opt_2", 0) == 1) {
                        request.showNotification = false;
                        request.showNotificationForAutoResumed = true;
                    }
                    DiskCleanHandler diskCleanHandler;
                    // The disk handler's downloadId is filled in only after the task id is known,
                    // further below.
                    if (settings.getInt("clear_space_use_disk_handler", 0) == 1) {
                        diskCleanHandler = new DiskCleanHandler();
                        request.diskSpaceHandler = diskCleanHandler;
                    } else {
                        diskCleanHandler = null;
                    }
                    DownloadBundle bundle = state.bundle;
                    DownloadItem bundleModel = bundle.model;
                    // The longer start toast needs a package name, a URL and the setting's
                    // manage-tip flag all together.
                    boolean showManageTip = bundleModel != null && !TextUtils.isEmpty(bundleModel.getPackageName())
                            && !TextUtils.isEmpty(state.bundle.model.getDownloadUrl())
                            && state.bundle.setting.enableShowManageTip();
                    // A missing URL or context leaves newId at 0, which skips task creation and
                    // leads to the failure report.
                    if (!TextUtils.isEmpty(request.url) && request.context != null) {
                        int redirectStatus;
                        try {
                            // Any throwable from the redirect becomes status 4. Only status 0 gets
                            // a storage-check callback.
                            redirectStatus = CommonUtils.redirectSavePathIfEmpty(request, request.url);
                        } catch (Throwable e) {
                            Logger.error("TAG", "redirectSavePathIfEmpty: throwable = " + e);
                            redirectStatus = 4;
                        }
                        request.savePathRedirectStatus = redirectStatus;
                        if (redirectStatus == 0) {
                            request.setStorageCheckCallback(new StorageCheckCallback());
                        }
                        // The service returns the task id, and the record is built around that
                        // same id before it is cached.
                        newId = DownloadServiceHelper.getInstance().addDownloadTask(request);
                        DownloadTaskRecord record = new DownloadTaskRecord(bundle.model, bundle.callback, bundle.setting, newId);
                        // When download_event_opt is above 1, the record notes whether the package
                        // was already installed. getPackageInfo throws NameNotFoundException for
                        // an absent package, which is swallowed, leaving the default.
                        if (SettingsManager.forDownloadId(newId).getInt("download_event_opt", 1) > 1) {
                            try {
                                String packageName = bundle.model.getPackageName();
                                if (!TextUtils.isEmpty(packageName)) {
                                    record.installedBefore = GlobalEnv.getContext().getPackageManager().getPackageInfo(packageName, 0) != null;
                                }
                            } catch (Throwable ignored) {}
                        }
                        DownloadCache.CacheHolder.instance.putRecord(record);
                        record.downloadId = newId;
                        // Start time and byte count begin at zero for a fresh task.
                        record.startTime = System.currentTimeMillis();
                        record.startBytes = 0L;
                        SettingsManager downloadSettings = SettingsManager.forSettings(request.downloadSetting);
                        // The ah_plans array comes from the request's download-setting JSON. An
                        // empty or missing array means no guide is shown.
                        JSONArray plans = downloadSettings.getJsonArray("ah_plans");
                        boolean guideShown;
                        if (plans != null && plans.length() != 0) {
                            int length = plans.length();
                            JSONObject planC = null;
                            // 依次检查 ah_plans 中的方案，任一方案可用即停止
                            planLoop:
                            for (int index = 0; index < length; index++) {
                                JSONObject plan = plans.optJSONObject(index);
                                if (plan != null) {
                                    switch (plan.optString("type")) {
                                        case "plan_a":
                                        case "plan_b":
                                        case "plan_e":
                                        case "plan_f":
                                            if (PlanHelper.checkPlan(plan, downloadSettings).code == 0) {
                                                break planLoop;
                                            }
                                            break;
                                        case "plan_d":
                                            if (PlanHelper.checkPlanD(plan).code == 0) {
                                                break planLoop;
                                            }
                                            break;
                                        case "plan_g":
                                            if (PlanHelper.checkPlanG(plan, downloadSettings).code == 0) {
                                                break planLoop;
                                            }
                                            break;
                                        case "plan_c":
                                            // The last plan_c seen before the loop stops is kept.
                                            // Example: [plan_c, plan_a passing] keeps plan_c,
                                            // while [plan_a passing, plan_c] leaves it null
                                            // because the loop ends first.
                                            planC = plan;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                            // The unknown-source guide is attempted only for a kept plan_c with
                            // show_unknown_source_on_startup 1. Its result suppresses the start
                            // toast.
                            if (planC != null && planC.optInt("show_unknown_source_on_startup") == 1) {
                                guideShown = PlanHelper.showUnknownSourceGuide(DownloadAppContext.getContext(), null, planC, newId, new PlanCallback());
                            } else {
                                guideShown = false;
                            }
                        } else {
                            guideShown = false;
                        }
                        // Toast text priority is the model's start toast, then
                        // download_start_toast_text from the settings, then a fixed text that is
                        // longer when showManageTip is true.
                        if (!guideShown && bundle.model.isShowToast()) {
                            String toast = bundle.model.getStartToast();
                            if (TextUtils.isEmpty(toast)) {
                                toast = downloadSettings.getString("download_start_toast_text", "");
                            }
                            if (TextUtils.isEmpty(toast)) {
                                if (showManageTip) {
                                    toast = "\u5df2\u5f00\u59cb\u4e0b\u8f7d\uff0c\u53ef\u5728\"\u6211\u7684\"\u91cc\u67e5\u770b\u7ba1\u7406";
                                } else {
                                    toast = "\u5df2\u5f00\u59cb\u4e0b\u8f7d";
                                }
                            }
                            GlobalEnv.getToastHandler().showDialog(2, request.context, bundle.model, toast, null, 0);
                        }
                    } else {
                        newId = 0;
                    }
                    if (diskCleanHandler != null) {
                        diskCleanHandler.downloadId = newId;
                    }
                }
                // On success, an existing info gets an immediate click update, unless
                // fix_click_start is set. Otherwise a StartReporter is installed once, and it
                // fires on the first progress message with a known total or in unbind().
                if (newId != 0) {
                    if (controller.downloadInfo != null && !SettingsManager.global.getBoolean("fix_click_start", false)) {
                        controller.downloadState.handleInfoClick(controller.downloadInfo, false);
                    } else {
                        DownloadState pendingState = controller.downloadState;
                        if (pendingState.pendingReporter == null) {
                            pendingState.pendingReporter = new StartReporter(pendingState);
                        }
                    }
                } else {
                    // On failure, a fresh info for the model URL, passed through b(-1), is sent as
                    // a what-3 message so listeners hear of it through handleMessage. A
                    // download_failed event is logged with error code 2.
                    com.ss.android.socialbase.downloader.g.c failedInfo = new com.ss.android.socialbase.downloader.g.c.b(controller.downloadModel.getDownloadUrl())
                            .a();
                    failedInfo.b(-1);
                    Message message = Message.obtain();
                    message.what = 3;
                    message.obj = failedInfo;
                    controller.handler.sendMessage(message);
                    EventLogger logger = EventLogger.Holder.instance;
                    long id = controller.downloadId;
                    com.ss.android.socialbase.downloader.e.a error = new com.ss.android.socialbase.downloader.e.a(2,
                            "start download failed, id=0");
                    DownloadBundle failedBundle = DownloadCache.CacheHolder.instance.getBundle(id);
                    JSONObject object = new JSONObject();
                    try {
                        object.putOpt("download_time", 0);
                        object.putOpt("fail_status", error.a());
                        object.putOpt("fail_msg", error.b());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    logger.sendEvent(null, "download_failed", object, failedBundle);
                    ToolUtils.logUnexpected();
                }
                DownloadState currentState = controller.downloadState;
                boolean hasInfo = controller.downloadInfo != null;
                // With no info and download mode 1, the pending dialog is shown after the task has
                // been queued.
                if (!hasInfo && currentState.bundle.setting.getDownloadMode() == 1) {
                    controller.showPendingDialog();
                }
            }
        });
    }

    public final void handleCancel(boolean showConfirm) {
        // With notification_opt_2 on, the current task's notification is cancelled before the
        // click is handled.
        if (CommonUtils.getSettings(downloadModel).getInt("notification_opt_2", 0) == 1 && downloadInfo != null) {
            NotificationManagerWrapper.getInstance().cancelNotification(downloadInfo.T());
        }
        handleDownloadClick(showConfirm);
    }

    @Override
    public DownloadAction setDownloadModel(DownloadItem model) {
        // A null model is ignored. Otherwise the model is cached under its own id, and that id
        // becomes downloadId.
        if (model != null) {
            DownloadCache cache = DownloadCache.CacheHolder.instance;
            cache.models.put(model.getId(), model);
            if (model.getDeepLink() != null) {
                model.getDeepLink();
                model.getId();
                model.getDeepLink();
                model.getPackageName();
            }
            downloadId = model.getId();
            downloadModel = model;
            // For a status-tracked model, eventType 3 is written on the model and on its cached
            // record. The record is saved only when its value actually changes. The cast requires
            // the model to be a DownloadMutableModel.
            if (CommonUtils.isStatusTracked(model)) {
                ((DownloadMutableModel) model).eventType = 3L;
                DownloadTaskRecord record = DownloadCache.CacheHolder.instance.getRecord(downloadId);
                if (record != null && record.eventType != 3L) {
                    record.eventType = 3L;
                    DownloadEventHub.Holder.instance.save(record);
                }
            }
        }
        return this;
    }

    @Override
    public long getStopTime() {
        return stopTime;
    }

    @Override
    public DownloadAction addListener(int key, DownloadListener listener) {
        putListener(key, listener);
        return this;
    }

    @Override
    public DownloadAction setContext(Context context) {
        // A null context keeps the previous weak reference but is still passed to
        // GlobalEnv.setContext.
        if (context != null) {
            contextRef = new WeakReference<>(context);
        }
        GlobalEnv.setContext(context);
        return this;
    }

    @Override
    public DownloadAction setDownloadSetting(DownloadSetting downloadSetting) {
        // Must come after the model is set: force_auto_open reads the model's settings, and
        // fix_show_dialog dereferences the model's extra JSON.
        bindListener = downloadSetting;
        if (CommonUtils.getSettings(downloadModel).getInt("force_auto_open", 0) == 1) {
            getBindListener().setAutoOpenMode(1);
        }
        if (SettingsManager.global.getBoolean("fix_show_dialog", false)) {
            JSONObject extraJson = downloadModel.getExtraJson();
            // A subprocess value above 0 in the model's extra JSON turns off the download dialog.
            if (extraJson != null && extraJson.optInt("subprocess") > 0) {
                getBindListener().setEnableShowDialog(false);
            }
        }
        // Always caches a non-null setting, the default one when null was passed, under the
        // current downloadId.
        DownloadCache cache = DownloadCache.CacheHolder.instance;
        DownloadSetting setting = getBindListener();
        if (setting != null) {
            cache.settings.put(downloadId, setting);
        }
        return this;
    }

    public DownloadController putListener(int key, DownloadListener listener) {
        // A null listener is ignored and an existing key is replaced. When
        // back_use_softref_listener is 1 the listener is held strongly; any other value wraps it
        // in a SoftReference.
        if (listener != null) {
            if (GlobalEnv.getSettings().optInt("back_use_softref_listener") == 1) {
                listeners.put(key, listener);
            } else {
                listeners.put(key, new SoftReference<>(listener));
            }
        }
        return this;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void handleAction(int actionType) {
        // Action 1 is the main click and action 2 the cancel or pause click. Any other value
        // throws.
        if (actionType != 1 && actionType != 2) {
            throw new IllegalArgumentException("error actionType");
        }
        this.downloadState.bind(downloadId);
        DownloadBundle bundle = DownloadCache.CacheHolder.instance.getBundle(downloadId);
        // A bundle whose parts are not the expected mutable model and record types only logs.
        // Processing continues anyway.
        if (!(bundle.id > 0L && bundle.model instanceof DownloadMutableModel && bundle.callback instanceof ComplianceRecord
                && bundle.setting instanceof DownloadStatusRecord)) {
            ToolUtils.logUnexpected();
        }
        DownloadState state = this.downloadState;
        getContext();
        boolean doNext;
        // An installed app gets its record's notification cancelled, and tryOpenApp's result
        // decides whether the click is consumed.
        if (ToolUtils.isAppInstalled(state.bundle.model)) {
            DownloadTaskRecord record = DownloadCache.CacheHolder.instance.getRecord(state.bundle.id);
            if (record != null) {
                NotificationManagerWrapper.getInstance().cancelNotification(record.downloadId);
            }
            doNext = CommonUtils.tryOpenApp(state.bundle);
        } else if ((state.bundle.setting.getDownloadMode() == 2 && actionType == 2
                || state.bundle.setting.getDownloadMode() == 2 && actionType == 1 && GlobalEnv.getSettings().optInt("disable_lp_if_market", 0) == 1)
                && !TextUtils.isEmpty(state.bundle.model.getPackageName()) && GlobalEnv.getSettings().optInt("disable_market") != 1) {
            DownloadBundle marketBundle = state.bundle;
            JSONObject object = new JSONObject();
            EventLogger.Holder.instance.sendEvent(null, "market_click_open", object, marketBundle);
            MarketOpenResult result = CommonUtils.openMarket(GlobalEnv.getContext(), marketBundle, marketBundle.model.getPackageName());
            String label = ToolUtils.firstNonEmpty(new String[]{result.message, "open_market"});
            int type = result.type;
            // Result type 5 reports the market open and the click. Type 7 reports only the click.
            // Type 6 logs market_open_failed with the error code. Types 6 and all other types fall
            // back to the normal flow.
            if (type != 5) {
                if (type == 6) {
                    ToolUtils.putSafely(object, "error_code", result.errorCode);
                    EventLogger.Holder.instance.sendEvent(null, "market_open_failed", object, marketBundle);
                    doNext = false;
                } else if (type != 7) {
                    doNext = false;
                } else {
                    EventLogger.Holder.instance.reportClick(marketBundle.id, actionType);
                    doNext = true;
                }
            } else {
                CommonUtils.reportMarketOpen(label, object, marketBundle);
                EventLogger.Holder.instance.reportClick(marketBundle.id, actionType);
                doNext = true;
            }
        } else {
            doNext = false;
        }
        // doNext true means the click was consumed by the app or the market. False runs the
        // quick-app attempt, when quick_app_enable_switch is 0, and then the action's download
        // flow.
        if (!doNext) {
            if (GlobalEnv.getSettings().optInt("quick_app_enable_switch", 0) == 0) {
                QuickAppHelper.tryOpen(downloadModel);
            }
            if (actionType != 1) {
                if (actionType == 2) {
                    GlobalEnv.log();
                    handleCancel(true);
                }
            } else {
                GlobalEnv.log();
                decideNextStep(true);
            }
        }
    }

    @Override
    public DownloadAction setDownloadCallback(DownloadCallback callback) {
        this.eventListener = callback;
        // directMode follows the callback's click mode. A null callback is replaced by the
        // default, and that default is cached.
        directMode = getEventListener().getClickMode() == 0;
        DownloadCache cache = DownloadCache.CacheHolder.instance;
        long id = downloadId;
        DownloadCallback current = getEventListener();
        if (current != null) {
            cache.callbacks.put(id, current);
        }
        return this;
    }

    @Override
    public DownloadAction setDownloadHandler(DownloadHandler downloadHandler) {
        if (downloadHandler == null) {
            pageListenerRef = null;
        } else {
            pageListenerRef = new SoftReference<>(downloadHandler);
        }
        return this;
    }

    @Override
    public void bind() {
        running = true;
        DownloadCache callbackCache = DownloadCache.CacheHolder.instance;
        long callbackId = downloadId;
        DownloadCallback callback = getEventListener();
        if (callback != null) {
            callbackCache.callbacks.put(callbackId, callback);
        }
        DownloadCache settingCache = DownloadCache.CacheHolder.instance;
        long settingId = downloadId;
        DownloadSetting setting = getBindListener();
        if (setting != null) {
            settingCache.settings.put(settingId, setting);
        }
        downloadState.bind(downloadId);
        AsyncTask task = queryTask;
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            queryTask.cancel(true);
        }
        QueryTask newTask = queryTask = new QueryTask(null);
        String[] params = {downloadModel.getDownloadUrl(), downloadModel.getPackageName()};
        ThreadUtils.instance.executeAsync(newTask, params);
        // The empty listener under Integer.MIN_VALUE keeps the map non-empty. Removing other
        // single keys then never triggers teardown; only unbind(0) or removing that key does.
        if (GlobalEnv.getSettings().optInt("enable_empty_listener", 1) == 1 && listeners.get(Integer.MIN_VALUE) == null) {
            putListener(Integer.MIN_VALUE, new EmptyDownloadListener());
        }
    }

    /**
     * 移除监听器，没有监听器时清空所有资源
     *
     * @param flag 监听器的标识，0 表示全部
     */
    @Override
    public boolean unbind(int flag) {
        // Teardown below runs only when no listener is left. The return value tells whether it
        // ran.
        if (flag == 0) {
            listeners.clear();
        } else {
            listeners.remove(flag);
        }
        if (listeners.isEmpty()) {
            running = false;
            stopTime = System.currentTimeMillis();
            if (downloadInfo != null) {
                // Detaches the main-thread listener for the current task, so the store stops
                // delivering to this controller.
                DownloadInfoStore.getInstance(GlobalEnv.getContext()).removeMainThreadListener(downloadInfo.T());
            }
            AsyncTask task = queryTask;
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                queryTask.cancel(true);
            }
            DownloadState state = this.downloadState;
            com.ss.android.socialbase.downloader.g.c info = downloadInfo;
            // Clearing statusReported lets the next QueryTask after a rebind send file_status
            // again.
            state.statusReported = false;
            DownloadState.PendingReporter reporter = state.pendingReporter;
            // A start report still pending is sent now with the current info, so it is not lost
            // with the state.
            if (reporter != null) {
                StartReporter startReporter = (StartReporter) reporter;
                EventLogger.Holder.instance.reportDownloadStart(startReporter.state.downloadId, 2, info);
                state.pendingReporter = null;
            }
            com.ss.android.socialbase.downloader.g.c current = downloadInfo;
            if (current != null) {
                String title = current.d;
            }
            GlobalEnv.log();
            // Drops queued messages. The info and extra data are then cleared, so a later bind
            // starts from a fresh lookup.
            handler.removeCallbacksAndMessages(null);
            extraData = null;
            downloadInfo = null;
            return true;
        }
        return false;
    }

    @Override
    public void cancelDownload(boolean deleteData) {
        // Does nothing without info. deleteData true runs the delete callback and clears stored
        // data in this process; false asks DownloadHandlerService to delete the task through an
        // intent carrying T().
        if (downloadInfo != null) {
            if (deleteData) {
                DownloadFinishCallback callback = DownloadServiceHelper.getInstance().deleteCallback;
                if (callback != null) {
                    callback.handle(downloadInfo);
                }
                DownloadInfoStore.getInstance(DownloadAppContext.getContext()).clearDownloadData(downloadInfo.T(), true);
            } else {
                Intent intent = new Intent(GlobalEnv.getContext(), DownloadHandlerService.class);
                intent.setAction("android.ss.intent.action.DOWNLOAD_DELETE");
                intent.putExtra("extra_click_download_ids", downloadInfo.T());
                GlobalEnv.getContext().startService(intent);
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Messages are ignored once unbind() has cleared running. Codes 5 and 4 are dialog
        // answers; code 3 carries a new info in obj.
        if (message != null && this.running) {
            int what = message.what;
            int progress = 0;
            if (what != 3) {
                if (what != 4) {
                    if (what == 5) {
                        // A non-null interceptor whose a() returns true swallows the dialog answer
                        // before anything is reported.
                        com.bytedance.sdk.openadsdk.downloadnew.a.a.a interceptor = GlobalEnv.interceptor;
                        if (interceptor != null && interceptor.a()) {
                            return;
                        }
                        EventLogger.Holder.instance.reportDialogClick(downloadId, false, 1);
                        decideNextStep(false);
                    }
                } else {
                    com.bytedance.sdk.openadsdk.downloadnew.a.a.a interceptor = GlobalEnv.interceptor;
                    if (interceptor != null && interceptor.a()) {
                        return;
                    }
                    EventLogger.Holder.instance.reportDialogClick(downloadId, false, 2);
                    handleCancel(false);
                }
            } else {
                // The message's info becomes the controller's current info before it is
                // dispatched.
                downloadInfo = (com.ss.android.socialbase.downloader.g.c) message.obj;
                DownloadState state = this.downloadState;
                if (this.extraData == null) {
                    this.extraData = new DefaultDownloadEventData();
                }
                DefaultDownloadEventData eventData = this.extraData;
                Map<Integer, Object> currentListeners = listeners;
                if (message.what == 3) {
                    com.ss.android.socialbase.downloader.g.c info = (com.ss.android.socialbase.downloader.g.c) message.obj;
                    int arg1 = message.arg1;
                    // Logs download_resume for the cached record.
                    if (arg1 == 2) {
                        // f0 triggers a one-time post of a task runnable with the bundle's model,
                        // setting and callback. It is cleared at once, so later messages do not
                        // post again.
                        if (info.f0) {
                            EventPoster poster = EventPoster.getInstance();
                            DownloadBundle bundle = state.bundle;
                            DownloadItem model = bundle.model;
                            DownloadSetting setting = bundle.setting;
                            DownloadCallback callback = bundle.callback;
                            poster.handler.post(new DownloadTaskRunnable(poster, model, setting, callback));
                            info.f0 = false;
                        }
                        EventLogger logger = EventLogger.Holder.instance;
                        DownloadTaskRecord record = DownloadCache.CacheHolder.instance.findRecord(info);
                        if (record != null) {
                            try {
                                JSONObject object = new JSONObject();
                                CommonUtils.putDownloadInfo(info, object);
                                record.lastResumeTime = System.currentTimeMillis();
                                logger.sendRecordEvent(record.eventTag, "download_resume", object, record);
                                DownloadEventHub.Holder.instance.save(record);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    eventData.updateFrom(info);
                    CommonUtils.normalizeState(eventData);
                    // The UI status from StatusUtils picks the listener callback below. Only UI
                    // statuses 1, 2 and 3 produce calls.
                    int uiStatus = StatusUtils.toUiStatus(info.Y());
                    long total = info.d0;
                    // The percentage uses integer division. Example: u() 25 and d0 200 give 12.
                    // With d0 at 0 or below, the progress stays 0 and no pending start report is
                    // sent.
                    if (total > 0L) {
                        progress = (int) (info.u() * 100L / total);
                        DownloadState.PendingReporter reporter = state.pendingReporter;
                        if (reporter != null) {
                            StartReporter startReporter = (StartReporter) reporter;
                            EventLogger.Holder.instance.reportDownloadStart(startReporter.state.downloadId, 2, info);
                            state.pendingReporter = null;
                        }
                    }
                    for (DownloadListener listener : (ArrayList<DownloadListener>) (ArrayList) DownloadState.getListeners(currentListeners)) {
                        // UI status 1 sends progress, except when Y() is 11. Status 2 sends a
                        // pause. Status 3 maps Y() -4 to begin, -1 to failure, and -3 to installed
                        // or success depending on the app being installed.
                        if (uiStatus != 1) {
                            if (uiStatus != 2) {
                                if (uiStatus != 3) {
                                    continue;
                                }
                                if (info.Y() == -4) {
                                    listener.onDownloadBegin();
                                    continue;
                                }
                                if (info.Y() == -1) {
                                    listener.onDownloadFailed(eventData, info.Y());
                                    continue;
                                }
                                if (info.Y() == -3) {
                                    if (ToolUtils.isAppInstalled(state.bundle.model)) {
                                        listener.onInstalled(eventData);
                                        continue;
                                    }
                                    listener.onDownloadSuccess(eventData);
                                }
                                continue;
                            }
                            listener.onDownloadPaused(eventData);
                            continue;
                        }
                        if (info.Y() != 11) {
                            // The raw percentage is passed through CommonUtils.getProgress with
                            // the task id before reaching the listener.
                            listener.onDownloadProgress(eventData, CommonUtils.getProgress(info.T(), progress));
                            continue;
                        }
                        // When Y() is 11, the info goes to every DownloadEventListener in the map,
                        // including ones wrapped in soft references. This collection runs once for
                        // each listener the outer loop visits.
                        ArrayList<DownloadEventListener> list = new ArrayList<>();
                        if (currentListeners != null && !currentListeners.isEmpty()) {
                            for (Object value : currentListeners.values()) {
                                if (value instanceof DownloadEventListener) {
                                    list.add((DownloadEventListener) value);
                                    continue;
                                }
                                if (value instanceof SoftReference) {
                                    SoftReference reference = (SoftReference) value;
                                    if (reference.get() instanceof DownloadEventListener) {
                                        list.add((DownloadEventListener) reference.get());
                                    }
                                }
                            }
                        }
                        for (DownloadEventListener statusListener : list) {
                            statusListener.onDownloadEvent(info);
                        }
                    }
                }
            }
        }
    }

    public final Context getContext() {
        // Prefers the context given to setContext while it is still reachable. Otherwise it uses
        // the global context.
        WeakReference<Context> ref = contextRef;
        if (ref != null && ref.get() != null) {
            return contextRef.get();
        }
        return GlobalEnv.getContext();
    }

    public static DefaultDownloadEventData getExtraData(DownloadController controller) {
        // Creates the event data on first use, so callers always get a non-null object.
        if (controller.extraData == null) {
            controller.extraData = new DefaultDownloadEventData();
        }
        return controller.extraData;
    }

    @Override
    public DownloadAction setToggleCallback(ToggleCallback listener) {
        if (listener == null) {
            clickListenerRef = null;
        } else {
            clickListenerRef = new SoftReference<>(listener);
        }
        return this;
    }

    public static String getTag() {
        return "q";
    }

    public interface Observer {
    }

    /**
     * Run by DownloadScheduler after scheduling. Both uses here check the scheduler's cancelled
     * flag first.
     */
    public interface DoneCallback {
        void onDone();
    }

    /**
     * Looks up an existing task off the main thread and applies it on the main thread. It adopts,
     * replaces or drops downloadInfo, attaches progressListener, and dispatches the resulting
     * status to the listeners.
     */
    public class QueryTask extends AsyncTask {
        public QueryTask(QueryTaskToken token) {}

        @Override
        public Object doInBackground(Object[] params) {
            String[] urls = (String[]) params;
            com.ss.android.socialbase.downloader.g.c info = null;
            // Looks up only when a non-empty first URL is given. It searches by URL and the
            // model's file path first, then by URL alone through the service helper.
            if (urls != null && (urls.length < 1 || !TextUtils.isEmpty(urls[0]))) {
                String url = urls[0];
                DownloadItem model = DownloadController.this.downloadModel;
                if (model != null && !TextUtils.isEmpty(model.getFilePath())) {
                    info = DownloadInfoStore.getInstance(GlobalEnv.getContext()).findDownloadInfo(url, DownloadController.this.downloadModel.getFilePath());
                }
                if (info == null) {
                    info = DownloadServiceHelper.getInstance().getDownloadInfo(GlobalEnv.getContext(), url);
                }
            }
            return info;
        }

        @Override
        public void onPostExecute(Object result) {
            com.ss.android.socialbase.downloader.g.c info = (com.ss.android.socialbase.downloader.g.c) result;
            super.onPostExecute(info);
            // A cancelled task or a missing model skips everything, including the file_status
            // report.
            if (!isCancelled()) {
                DownloadItem model = DownloadController.this.downloadModel;
                if (model != null) {
                    Exception error;
                    failed:
                    {
                        report:
                        {
                            List<DownloadListener> list;
                            try {
                                // The install check compares the installed package with the
                                // model's version code and name, and the result is tracked against
                                // the task's record.
                                ConnectionResult checkResult = ToolUtils.checkInstalled(model.getPackageName(), DownloadController.this.downloadModel.getVersionCode(), DownloadController.this.downloadModel.getVersionName());
                                DownloadTracker.getInstance().trackInstallCheck(DownloadController.this.downloadModel.getVersionCode(), checkResult.code, DownloadCache.CacheHolder.instance.findRecord(info));
                                boolean installed = checkResult.isSuccess();
                                // A stored info with a non-zero T() is adopted when the app is
                                // installed or its file is still present. If the controller
                                // already holds an info with Y() == -4, the controller's info is
                                // cleared instead.
                                if (info != null && info.T() != 0 && (installed || !DownloadInfoStore.getInstance(GlobalEnv.getContext()).isFileMissing(info))) {
                                    DownloadInfoStore.getInstance(GlobalEnv.getContext()).removeMainThreadListener(info.T());
                                    if (DownloadController.this.downloadInfo != null && DownloadController.this.downloadInfo.Y() == -4) {
                                        DownloadController.this.downloadInfo = null;
                                    } else {
                                        DownloadController.this.downloadInfo = info;
                                        // callbackTwice decides whether progressListener is
                                        // attached through the store's main-thread listener or
                                        // directly through DownloadManager.
                                        if (DownloadController.this.callbackTwice) {
                                            DownloadInfoStore.getInstance(GlobalEnv.getContext()).setMainThreadListener(DownloadController.this.downloadInfo.T(), DownloadController.this.progressListener, false);
                                        } else {
                                            DownloadInfoStore.getInstance(GlobalEnv.getContext());
                                            int id = DownloadController.this.downloadInfo.T();
                                            DownloadTaskItem listener = DownloadController.this.progressListener;
                                            if (listener != null) {
                                                DownloadManager.getInstance()
                                                        .addListener(id, listener, com.ss.android.socialbase.downloader.b.h_2.MAIN,
                                                        true);
                                            }
                                        }
                                    }
                                    DownloadController.this.downloadState.dispatchStatus(DownloadController.this.downloadInfo, DownloadController.getExtraData(DownloadController.this), DownloadState.getListeners(DownloadController.this.listeners));
                                    break report;
                                }
                                // A stored info whose file is missing has its notification
                                // cancelled, and the controller's current info is dropped.
                                if (info != null && DownloadInfoStore.getInstance(GlobalEnv.getContext()).isFileMissing(info)) {
                                    NotificationManagerWrapper.getInstance().cancelNotification(info.T());
                                    DownloadController.this.downloadInfo = null;
                                }
                                // An info still held by the controller is re-attached to
                                // progressListener, after removing any earlier main-thread
                                // listener.
                                if (DownloadController.this.downloadInfo != null) {
                                    DownloadInfoStore.getInstance(GlobalEnv.getContext()).removeMainThreadListener(DownloadController.this.downloadInfo.T());
                                    if (DownloadController.this.callbackTwice) {
                                        DownloadInfoStore.getInstance(DownloadController.this.getContext()).setMainThreadListener(DownloadController.this.downloadInfo.T(), DownloadController.this.progressListener, false);
                                    } else {
                                        DownloadInfoStore.getInstance(DownloadController.this.getContext());
                                        int id = DownloadController.this.downloadInfo.T();
                                        DownloadTaskItem listener = DownloadController.this.progressListener;
                                        if (listener != null) {
                                            DownloadManager.getInstance()
                                                    .addListener(id, listener, com.ss.android.socialbase.downloader.b.h_2.MAIN, true);
                                        }
                                    }
                                }
                                // An installed app with no usable task gets a synthetic info,
                                // passed through b(-3), so listeners see the installed state.
                                if (installed) {
                                    DownloadController.this.downloadInfo = new com.ss.android.socialbase.downloader.g.c.b(DownloadController.this.downloadModel.getDownloadUrl()).a();
                                    DownloadController.this.downloadInfo.b(-3);
                                    DownloadController.this.downloadState.dispatchStatus(DownloadController.this.downloadInfo, DownloadController.getExtraData(DownloadController.this), DownloadState.getListeners(DownloadController.this.listeners));
                                    break report;
                                }
                                list = DownloadState.getListeners(DownloadController.this.listeners);
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                            // With neither a usable task nor an installed app, each listener gets
                            // onDownloadBegin and the current info is cleared.
                            ArrayList<DownloadListener> listenerList = (ArrayList) list;
                            try {
                                for (DownloadListener listener : listenerList) {
                                    listener.onDownloadBegin();
                                }
                                DownloadController.this.downloadInfo = null;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            DownloadState state = DownloadController.this.downloadState;
                            com.ss.android.socialbase.downloader.g.c current = DownloadController.this.downloadInfo;
                            // file_status is sent once per binding for status-tracked models. It
                            // is 1 when the X() path of the current info exists on disk, and 2
                            // otherwise or when there is no info.
                            if (CommonUtils.isStatusTracked(state.bundle.model) && !state.statusReported) {
                                int fileStatus;
                                if (current != null) {
                                    String path = current.X();
                                    if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                                        fileStatus = 1;
                                    } else {
                                        fileStatus = 2;
                                    }
                                } else {
                                    fileStatus = 2;
                                }
                                EventLogger.Holder.instance.sendStatusEvent(null, "file_status", null, fileStatus, 0, state.bundle);
                                state.statusReported = true;
                            }
                            return;
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                    // An exception from the lookup handling is only printed. Because it skips the
                    // report block, file_status is not sent on that attempt.
                    error.printStackTrace();
                }
            }
        }
    }
}
