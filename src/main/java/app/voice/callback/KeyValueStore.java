/*
 * Marker view contract that adds no methods of its own to HostView.
 */
package app.voice.callback;

import app.ui.presenter.HostView;

public interface KeyValueStore extends HostView {
}
