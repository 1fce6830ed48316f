package app.download.tasks;

/** Hands a download's events to the task listeners (TaskDispatchRunnable). */
public interface ListenerDispatcher {
}
