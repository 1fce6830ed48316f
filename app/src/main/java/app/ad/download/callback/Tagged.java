package app.ad.download.callback;

/**
 * @description 可标记接口
 */
public interface Tagged {
}
