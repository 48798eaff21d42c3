/*
 * Presenter bound to a VoiceBaseCallback host, adding nothing to BasePresenter.
 */
package app.voice.presenter;

import app.ui.presenter.BasePresenter;
import app.voice.callback.VoiceBaseCallback;

public class VoiceBasePresenter extends BasePresenter<VoiceBaseCallback> {
    public VoiceBasePresenter(VoiceBaseCallback view) {
        super(view);
    }
}
