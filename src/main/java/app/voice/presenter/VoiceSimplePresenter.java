/*
 * Presenter that adds no behaviour beyond what BasePresenter provides for a SimpleVoiceCallback
 * host.
 */
package app.voice.presenter;

import app.ui.presenter.BasePresenter;
import app.voice.callback.SimpleVoiceCallback;

public class VoiceSimplePresenter extends BasePresenter<SimpleVoiceCallback> {

    public VoiceSimplePresenter(SimpleVoiceCallback callback) {
        super(callback);
    }
}
