/*
 * Holds one download task's state: its info, one slot per callback kind, a command list, and
 * listeners grouped by h_2 value. Each group is a SparseArray keyed by an int hash; put adds to
 * the group and also records the item in taskMap as the latest for that value. The constructor
 * gives every h_2 value an empty group, so countTasks and getTask never meet a missing group;
 * putTasks keeps that by swapping null for an empty array.
 */
package app.sdk.core.download.base.model;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.b.h_2;
import com.ss.android.socialbase.downloader.g.c;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.sdk.core.download.base.listener.BooleanSupplier;
import app.sdk.core.download.base.listener.CheckCallback;
import app.sdk.core.download.base.listener.DecisionRequest;
import app.sdk.core.download.base.listener.DownloadState;
import app.sdk.core.download.base.listener.DownloadTaskItem;
import app.sdk.core.download.base.listener.EventSink;
import app.sdk.core.download.base.listener.InterceptorListener;
import app.sdk.core.download.base.listener.JsonCallbackBase;
import app.sdk.core.download.base.listener.TaskCommand;
import app.sdk.core.download.base.listener.TaskEventCallback;
import app.sdk.core.download.base.strategy.ChunkConfig;
import app.sdk.core.download.base.strategy.RangeSource;

/**
 * A download task as one process holds it: the info, its listeners of each kind (keyed by the
 * listener's hash), the latest listener of each kind, the callbacks and the commands.
 */
public class TaskSnapshot {
    public c downloadInfo;
    public ChunkConfig chunkConfig;
    public EventSink eventSink;
    public CheckCallback checkCallback;
    public BooleanSupplier booleanSupplier;
    public TaskEventCallback taskEventCallback;
    public InterceptorListener interceptorListener;
    public RangeSource rangeSource;
    public DecisionRequest decisionRequest;
    public JsonCallbackBase jsonCallbackBase;
    public DownloadState downloadState;
    public final List<TaskCommand> commands = new ArrayList<>();
    /**
     * Holds only the last item put for each h_2 value; earlier ones remain in tasks.
     */
    public final Map<h_2, DownloadTaskItem> taskMap = new EnumMap<>(h_2.class);
    /**
     * getTask's index is a position in the SparseArray, which orders by key, not by the order
     * items were put.
     */
    private final Map<h_2, SparseArray<DownloadTaskItem>> tasks = new EnumMap<>(h_2.class);

    public TaskSnapshot(c downloadInfo) {
        this.downloadInfo = downloadInfo;
        for (h_2 type : h_2.values()) tasks.put(type, new SparseArray<>());
    }

    public int countTasks(h_2 type) {
        return tasks.get(type).size();
    }

    public DownloadTaskItem getTask(h_2 type, int index) {
        SparseArray<DownloadTaskItem> list = tasks.get(type);
        // Out-of-range indices, negative ones included, give null instead of throwing.
        return index >= 0 && index < list.size() ? list.valueAt(index) : null;
    }

    public TaskCommand getCommand(int index) {
        return index >= 0 && index < commands.size() ? commands.get(index) : null;
    }

    public void putTasks(SparseArray<DownloadTaskItem> list, h_2 type) {
        tasks.put(type, list == null ? new SparseArray<>() : list);
    }

    public void putMainTask(int hash, DownloadTaskItem item) {
        put(h_2.MAIN, hash, item);
    }

    public void putSubTask(int hash, DownloadTaskItem item) {
        put(h_2.SUB, hash, item);
    }

    public void putNotificationTask(int hash, DownloadTaskItem item) {
        put(h_2.NOTIFICATION, hash, item);
    }

    private void put(h_2 type, int hash, DownloadTaskItem item) {
        // Putting the same hash twice replaces the earlier item in the group.
        tasks.get(type).put(hash, item);
        // taskMap follows put only; putTasks leaves it unchanged.
        taskMap.put(type, item);
    }

    public void addCommand(TaskCommand command) {
        commands.add(command);
    }
}
