package app.ad.download.callback;

/**
 * 结果回调（请求/上传通用）
 */
public interface ResultCallback {
    /**
     * 请求成功
     */
    void onSuccess(String response);

    /**
     * 请求失败
     */
    void onError(Throwable throwable);
}
