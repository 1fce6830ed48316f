package app.download.util;

/** One step of a chain of requests: starting it runs it, then the next one. */
public class HttpRequest<T> {
    public final int method;
    public final T handler;
    public final String url;
    public HttpRequest previous;
    public HttpRequest next;

    public HttpRequest(int method, T handler, String url) {
        this.method = method;
        this.handler = handler;
        this.url = url;
    }

    public void start() {
        // Only forwards to next, so the last step does nothing and previous is never followed.
        if (next != null) next.start();
    }
}
