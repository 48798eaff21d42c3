/*
 * Empty view contract used as the host type of VoiceBasePresenter.
 */
package app.voice.callback;

import app.ui.presenter.HostView;

public interface VoiceBaseCallback extends HostView {
}
