/*
 * Marker view contract for a voice screen, adding nothing beyond HostView.
 */
package app.voice.callback

import app.ui.presenter.HostView

interface BaseVoiceView : HostView
