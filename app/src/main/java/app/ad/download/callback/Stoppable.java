package app.ad.download.callback;

/**
 * @description 可停止接口
 */
public interface Stoppable {
}
