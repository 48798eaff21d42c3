/*
 * View contract told the index and the string value chosen there.
 */
package app.voice.callback;

import app.ui.presenter.HostView;

public interface VoiceIndexedStringCallback extends HostView {
    void onVoiceSelected(int index, String value);
}
