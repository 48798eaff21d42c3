/*
 * Declares no members of its own, so ListPresenter reaches its host only through HostView.
 */
package app.voice.callback

import app.ui.presenter.HostView

interface ListView : HostView
