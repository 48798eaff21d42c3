/*
 * Presenter with no behaviour beyond BasePresenter, bound to a ConfigView host.
 */
package app.voice.presenter

import app.ui.presenter.BasePresenter
import app.voice.callback.ConfigView

class ConfigPresenter(view: ConfigView?) : BasePresenter<ConfigView>(view)
