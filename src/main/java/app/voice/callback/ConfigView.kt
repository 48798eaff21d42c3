/*
 * Declares no members of its own, so ConfigPresenter reaches its host only through HostView.
 */
package app.voice.callback

import app.ui.presenter.HostView

interface ConfigView : HostView
