/*
 * Marker view contract with no methods beyond those HostView declares.
 */
package app.voice.callback;

import app.ui.presenter.HostView;

public interface VoiceErrorCallback extends HostView {
}
