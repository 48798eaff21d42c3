/*
 * Contract the presenter calls to show effects, loading state and preview or save outcome.
 */
package app.lifecycle;

import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

public interface VoiceAdjustView {
    void showSoundList(List<BaseItemBean> list);
    void hideLoading();
    void onPlayResult(boolean isPlaySuccess);
    void onLoadStart();
    void setLoadingState(String message, boolean isFinished);
}
