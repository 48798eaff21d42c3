/*
 * View contract that receives the effect item list built by VoiceEffectPresenter.
 */
package app.voice.callback;

import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.ui.presenter.HostView;

public interface VoiceEffectsCallback extends HostView {
    void onEffectsLoaded(List<BaseItemBean> effects);
}
