/*
 * View contract for the stages of a load: start, success with text, failure, retry and cancel.
 */
package app.voice.callback;

import app.ui.presenter.HostView;

public interface VoiceLoadCallback extends HostView {
    void onLoadStart();

    void onLoadSuccess(String result);

    void onLoadFailed();

    void onRetry();

    void onCancel();
}
