/*
 * Single-method listener that receives a boolean verdict through onResult.
 */
package app.callback;

/**
 * 判断的结果接口
 */
public interface FlagListener {
    void onResult(boolean show);
}
