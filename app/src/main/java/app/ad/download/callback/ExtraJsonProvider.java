package app.ad.download.callback;

import org.json.JSONObject;

/**
 * 额外JSON配置提供器接口
 */
public interface ExtraJsonProvider {
    /**
     * 获取额外的JSON配置数据
     * @return 额外的JSON配置对象
     */
    JSONObject getExtraJson();
}
