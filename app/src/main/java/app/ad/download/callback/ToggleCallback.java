package app.ad.download.callback;

/**
 * 开关回调接口
 */
public interface ToggleCallback {
    /**
     * 开关状态改变回调
     * @param newValue 新状态
     */
    void onToggle(boolean newValue);
}
