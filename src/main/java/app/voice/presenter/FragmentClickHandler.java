package app.voice.presenter;

import app.share.popup.VoiceSaveDialog;
import app.voice.callback.VoiceTextActionCallback;

public class FragmentClickHandler implements VoiceSaveDialog.SaveCallback {
    public final VoiceAdjustPlayer fragment;

    public FragmentClickHandler(VoiceAdjustPlayer fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMineClick() {
        if (VoiceFragment.countDownTimer(this.fragment)) {
            this.fragment.getActivity().finish();
        }
    }

    @Override
    public void onClick() {
        if (VoiceFragment.playState(this.fragment)) {
            ((VoiceTextActionCallback) VoiceFragment.voiceController(this.fragment)).onConfirmText(VoiceFragment.downloadParams(this.fragment));
        }
    }
}
