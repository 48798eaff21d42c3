/*
 * Presenter for the voice-adjust settings screen; its constructor requests audio focus for the
 * host activity through AudioFocusManager right after the base presenter is set up.
 */
package app.voice.presenter;

import app.ads.util.AudioFocusManager;
import app.ui.presenter.BasePresenter;
import app.voice.callback.VoiceSelectCallback;

public class VoiceAdjustSettingPresenter extends BasePresenter<VoiceSelectCallback> {

    public VoiceAdjustSettingPresenter(VoiceSelectCallback callback) {
        super(callback);
        AudioFocusManager.getInstance().requestAudioFocus(getActivity());
    }
}
