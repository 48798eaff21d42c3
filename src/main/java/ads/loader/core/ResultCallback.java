package ads.loader.core;

/**
 * 结果回调
 */
public interface ResultCallback {
    /**
     *
     * @param action        动作
     * @param error         错误
     * @param placementId   广告位置
     * @param templateId    模板 id
     * @param reqid         请求 id
     * @param extra         额外参数
     * */
    void onResult(String action, String error,
                  String placementId, String templateId, String reqid, String extra);
}
