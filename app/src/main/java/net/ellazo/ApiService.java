package net.ellazo;

import com.evmetec.vtools.entity.ADResp;
import com.evmetec.vtools.entity.FeedbackResp;
import com.evmetec.vtools.entity.GoodsResp;
import com.evmetec.vtools.entity.LoginResp;
import com.evmetec.vtools.entity.LogoResp;
import com.evmetec.vtools.entity.PayResp;
import com.evmetec.vtools.entity.ReplyResp;
import com.evmetec.vtools.entity.UserResp;
import com.evmetec.vtools.entity.VObdResp;
import com.evmetec.vtools.entity.WaterResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Declares Retrofit endpoints, each posting a caller-built RequestBody and emitting the parsed
 * response type as an RxJava Observable. All but one send a JSON content-type header; callbackFunc
 * instead carries a url_name marker that UrlSwitchInterceptor consumes to send the call to another
 * host.
 */
public interface ApiService {
    @Headers({"Content-Type: application/json"})
    @POST("api/login")
    Observable<LoginResp> login(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("api/get-mobile-code")
    Observable<LoginResp> getMobileCode(@Body RequestBody body);

    /**
     * UrlSwitchInterceptor removes this header before sending and, for this value, swaps scheme,
     * host and port while keeping this path.
     */
    @Headers({"url_name:baidu"})
    @POST("/api/callback-func2")
    Observable<VObdResp> callbackFunc(@Body RequestBody body);

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path in the
     * base URL; the slash-less paths are appended to the base URL's path.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/get-worker-list")
    Observable<ReplyResp> getWorkerList(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("/api/add-worker-order")
    Observable<FeedbackResp> addWorkerOrder(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("api/get-goods-list")
    Observable<GoodsResp> getGoodsList(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("pay/pay")
    Observable<PayResp> pay(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("api/get-no-mark-link")
    Observable<WaterResp> getNoMarkLink(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("api/get-no-mark-app")
    Observable<LogoResp> getNoMarkApp(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("api/home-page-switch")
    Observable<ADResp> getHomePageSwitch(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("user/get-user-info")
    Observable<UserResp> getUserInfo(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("user/get-token")
    Observable<UserResp> getToken(@Body RequestBody body);

}
