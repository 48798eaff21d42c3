package app.voice.callback;

/** Host of {@link app.voice.presenter.VoiceSimplePresenter}: the plain {@link VoiceBaseCallback}. */
public interface SimpleVoiceCallback extends VoiceBaseCallback {
}
