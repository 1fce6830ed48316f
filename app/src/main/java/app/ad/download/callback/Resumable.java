package app.ad.download.callback;

/**
 * @description 可恢复接口
 */
public interface Resumable {
}
