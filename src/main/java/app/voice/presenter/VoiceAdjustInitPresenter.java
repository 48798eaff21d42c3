/*
 * Presenter for the voice-adjust start screen that requests audio focus for its host activity
 * through the shared AudioFocusManager as soon as it is constructed.
 */
package app.voice.presenter;

import app.ads.util.AudioFocusManager;
import app.ui.presenter.BasePresenter;
import app.voice.callback.VoiceErrorCallback;

public class VoiceAdjustInitPresenter extends BasePresenter<VoiceErrorCallback> {

    public VoiceAdjustInitPresenter(VoiceErrorCallback mHost) {
        super(mHost);
        bindActivity();
    }

    public final void bindActivity() {
        AudioFocusManager.getInstance().requestAudioFocus(getActivity());
    }
}
