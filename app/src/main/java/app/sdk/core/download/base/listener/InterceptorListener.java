package app.sdk.core.download.base.listener;

/** A task's request interceptor (InterceptorAdapter). */
public interface InterceptorListener {
}
