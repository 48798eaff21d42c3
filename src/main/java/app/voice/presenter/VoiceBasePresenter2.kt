/*
 * Presenter with no behaviour beyond BasePresenter, bound to a BaseVoiceView host.
 */
package app.voice.presenter

import app.ui.presenter.BasePresenter
import app.voice.callback.BaseVoiceView

class VoiceBasePresenter2(view: BaseVoiceView?) : BasePresenter<BaseVoiceView>(view)
