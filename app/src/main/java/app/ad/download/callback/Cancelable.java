package app.ad.download.callback;

/**
 * @description 可取消接口
 */
public interface Cancelable {
}
