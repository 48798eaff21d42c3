/*
 * Binds a VoiceBaseCallback host to BasePresenter and adds no behaviour of its own.
 */
package app.voice.presenter;

import app.ui.presenter.BasePresenter;
import app.voice.callback.VoiceBaseCallback;

public class VoiceInfoPresenter extends BasePresenter<VoiceBaseCallback> {

    public VoiceInfoPresenter(VoiceBaseCallback callback) {
        super(callback);
    }


}
