package app.ad.download.callback;

import java.util.Map;

/**
 * 业务侧需要实现的网络能力接口
 */
public interface HttpCallback {
    /**
     * 发送通用请求
     * @param url 请求URL
     * @param method GET/POST
     * @param params 请求参数
     * @param callback 结果回调
     */
    void sendRequest(String url, String method, Map<String, Object> params, ResultCallback callback);

    /**
     * 上传文件
     * @param url 上传URL
     * @param fileData 文件二进制数据
     * @param fileName 文件名
     * @param retryCount 失败重试次数
     * @param callback 结果回调
     */
    void uploadFile(String url, byte[] fileData, String fileName, int retryCount, ResultCallback callback);
}
