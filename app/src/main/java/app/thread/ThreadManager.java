/*
 * Static thread pool and main-thread Handler for background and UI work. Pool threads are named
 * from an increasing counter and print their uncaught exceptions.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadManager {
    public final static AtomicInteger threadCounter = new AtomicInteger();
    public final static BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    public final static ThreadFactory threadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("ThreadManager-" + threadCounter.getAndIncrement());
            // uncaughtHandler is declared below threadPool, but this runs only when a thread is
            // created, after class initialization has already set that field.
            thread.setUncaughtExceptionHandler(uncaughtHandler);
            return thread;
        }
    };
    /**
     * Because the queue is unbounded, the pool never grows past 16 threads. Extra tasks wait in
     * taskQueue, and idle threads, core ones included, exit after 1 second.
     */
    public final static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
            16,
            16,
            1,
            TimeUnit.SECONDS,
            taskQueue,
            threadFactory
    );
    public static Thread.UncaughtExceptionHandler uncaughtHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            e.printStackTrace();
        }
    };
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        // 核心线程也允许被超时回收
        threadPool.allowCoreThreadTimeOut(true);
    }
}
