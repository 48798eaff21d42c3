package app.callback;

/**
 * 字符串回调接口
 */
public interface StringCallback {
    /**
     * @param result 回调结果字符串
     */
    void onResult(String result);
}
