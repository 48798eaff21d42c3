/*
 * Presenter with no behaviour beyond BasePresenter, bound to a ListView host.
 */
package app.voice.presenter

import app.ui.presenter.BasePresenter
import app.voice.callback.ListView

class ListPresenter(view: ListView?) : BasePresenter<ListView>(view)
