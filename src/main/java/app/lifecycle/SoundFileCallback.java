/*
 * Bridges resolveSound to convertAndSave. It keeps the chosen effect, the original file path and
 * the final callback. When a prepared file arrives, it hands all of them to the presenter through
 * the presenter's main handler.
 */
package app.lifecycle;

import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;

import app.voice.presenter.VoiceAdjustPlayer;

public class SoundFileCallback implements VoiceAdjustPlayer.Callback2 {
    public final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean;
    public final String path;
    public final VoiceAdjustPlayer.Callback2 callback;
    public final VoiceAdjustPresenter presenter;

    public SoundFileCallback(final VoiceAdjustPresenter presenter, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean, String path, final VoiceAdjustPlayer.Callback2 callback) {
        this.presenter = presenter;
        this.bean = bean;
        this.path = path;
        this.callback = callback;
    }


    @Override
    public void onFail(int status, String msg) {
        // On failure the wrapped callback is skipped and the view is told directly that the result
        // failed; status and msg are ignored.
        presenter.mainHandler.post(() -> presenter.view.onPlayResult(false));
    }

    @Override
    public void onSuccess(final String path) {
        // this.path is the original file, while the argument is the prepared file that
        // convertAndSave will rename.
        presenter.mainHandler.post(() -> presenter.convertAndSave(bean, this.path, path, callback));
    }
}
