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

import g.a.m;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {
    @Headers({"Content-Type: application/json"})
    @POST("api/login")
    m<LoginResp> login(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("api/get-mobile-code")
    m<LoginResp> getMobileCode(@Body RequestBody body);

    @Headers({"url_name:baidu"})
    @POST("/api/callback-func2")
    m<VObdResp> callbackFunc(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("/api/get-worker-list")
    m<ReplyResp> getWorkerList(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("/api/add-worker-order")
    m<FeedbackResp> addWorkerOrder(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("api/get-goods-list")
    m<GoodsResp> getGoodsList(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("pay/pay")
    m<PayResp> pay(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("api/get-no-mark-link")
    m<WaterResp> getNoMarkLink(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("api/get-no-mark-app")
    m<LogoResp> getNoMarkApp(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("api/home-page-switch")
    m<ADResp> getHomePageSwitch(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("user/get-user-info")
    m<UserResp> getUserInfo(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("user/get-token")
    m<UserResp> getToken(@Body RequestBody body);

}
