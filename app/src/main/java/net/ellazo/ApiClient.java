package net.ellazo;

import com.evmetec.vtools.R;
import com.evmetec.vtools.base.BaseApplication;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server API. The server's base url and the alternate host of UrlSwitchInterceptor are
 * settings: the system properties vtools.api.url and vtools.api.alt_url, else the strings
 * api_base_url and api_alt_url.
 */
public class ApiClient {
    private static ApiService service;
    private static String serviceUrl;

    /**
     * Synchronized so concurrent callers share one service per base url.
     */
    public static synchronized ApiService getApi() {
        String url = baseUrl();
        // Rebuilt when the base url changes, so a new system property takes effect on the next
        // call.
        if (service == null || !url.equals(serviceUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new UrlSwitchInterceptor()).build();
            // Retrofit rejects a base url whose path does not end with /.
            service = new Retrofit.Builder().baseUrl(url).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(ApiService.class);
            serviceUrl = url;
        }
        return service;
    }

    public static String baseUrl() {
        // A set system property wins over the string resource.
        return System.getProperty("vtools.api.url", BaseApplication.context.getString(R.string.api_base_url));
    }

    /** Host that requests with the header url_name: baidu are sent to. */
    public static String altUrl() {
        return System.getProperty("vtools.api.alt_url", BaseApplication.context.getString(R.string.api_alt_url));
    }
}
