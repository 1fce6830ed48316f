package app.download.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.g.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.download.handler.DownloadHandlerRegistry;
import app.download.model.DownloadTask;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    @Test
    public void stopTaskStopsThroughTheRegisteredHandlerOnly() {
        List<Integer> stopped = new ArrayList<>();
        // Only id 41 gets a handler, so stopping 42 reaches nothing and the list ends as [41].
        DownloadHandlerRegistry.getInstance().register(41, stopped::add);
        new DownloadStopTask(null, 41).run();
        new DownloadStopTask(null, 42).run();
        assertEquals(List.of(41), stopped);
    }

    @Test
    public void dispatchTellsPendingTasksOnlyWhenTheInfoSaysSo() {
        List<String> told = new ArrayList<>();
        SparseArray<DownloadTask> tasks = new SparseArray<>();
        tasks.put(1, info -> told.add("task"));
        SparseArray<DownloadTask> pending = new SparseArray<>();
        pending.put(2, info -> told.add("pending"));
        c info = new c(1, "u", "p");
        // With the main-process flag unset, only the regular task is told.
        new TaskDispatchRunnable(null, tasks, info, pending).run();
        assertEquals(List.of("task"), told);
        info.setHandleInMainProcess(true);
        new TaskDispatchRunnable(null, tasks, info, pending).run();
        assertEquals(List.of("task", "task", "pending"), told);
        // A null info still reaches the regular task but not the pending one: three calls before
        // this run, four after, the fourth being "task".
        new TaskDispatchRunnable(null, tasks, null, pending).run();
        assertEquals(4, told.size());
        assertTrue(told.get(3).equals("task"));
    }
}
