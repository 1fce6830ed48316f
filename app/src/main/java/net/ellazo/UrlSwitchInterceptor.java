/*
 * Redirects outgoing OkHttp requests marked with a url_name header and strips that marker before
 * sending.
 */
package net.ellazo;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlSwitchInterceptor implements Interceptor {
    public UrlSwitchInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl originUrl = request.url();
        Request.Builder builder = request.newBuilder();
        List<String> headers = request.headers("url_name");
        if (headers != null && headers.size() > 0) {
            builder.removeHeader("url_name");
            String header = headers.get(0);
            HttpUrl newUrl;
            if ("baidu".equals(header)) {
                newUrl = HttpUrl.parse(ApiClient.altUrl());
            } else {
                newUrl = originUrl;
            }

            // Only scheme, host and port come from the chosen base; path and query stay. An
            // alternate base on port 8080 sends the same path there, while an unmatched marker
            // value keeps the original URL, minus the header.
            HttpUrl newFullUrl = originUrl.newBuilder().scheme(newUrl.scheme()).host(newUrl.host()).port(newUrl.port()).build();
            return chain.proceed(builder.url(newFullUrl).build());
        } else {
            return chain.proceed(request);
        }
    }
}
