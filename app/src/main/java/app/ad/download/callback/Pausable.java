package app.ad.download.callback;

/**
 * @description 可暂停接口
 */
public interface Pausable {
}
