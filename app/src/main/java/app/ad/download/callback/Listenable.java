package app.ad.download.callback;

/**
 * @description 可监听接口
 */
public interface Listenable {
}
