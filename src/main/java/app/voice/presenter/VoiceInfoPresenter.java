package app.voice.presenter;

import app.ui.presenter.BasePresenter;
import app.voice.callback.VoiceStateCallback;

public class VoiceInfoPresenter extends BasePresenter<VoiceStateCallback> {

    public VoiceInfoPresenter(VoiceStateCallback callback) {
        super(callback);
    }


}
