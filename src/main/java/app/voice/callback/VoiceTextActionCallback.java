/*
 * View contract for messages, closing, dismissal and confirmed text; FragmentClickHandler sends a
 * saved file path to onConfirmText.
 */
package app.voice.callback;

import app.ui.presenter.HostView;

public interface VoiceTextActionCallback extends HostView {
    void showMessage(String message);

    void closeDialog();

    void onConfirmText(String text);

    void dismiss();
}
