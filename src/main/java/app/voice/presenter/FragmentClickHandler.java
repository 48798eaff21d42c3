/*
 * Handles the two buttons of VoiceSaveDialog for a VoiceAdjustPlayer. One finishes the player's
 * activity and the other sends the saved file path to the host. Each acts only when its
 * VoiceFragment check returns true.
 */
package app.voice.presenter;

import app.share.popup.VoiceSaveDialog;
import app.voice.callback.VoiceTextActionCallback;

public class FragmentClickHandler implements VoiceSaveDialog.SaveCallback {
    public final VoiceAdjustPlayer player;

    public FragmentClickHandler(VoiceAdjustPlayer player) {
        this.player = player;
    }

    @Override
    public void onMineClick() {
        if (VoiceFragment.canFinishScreen(this.player)) {
            this.player.getActivity().finish();
        }
    }

    @Override
    public void onClick() {
        // The host is cast to VoiceTextActionCallback, so a host not implementing it throws
        // ClassCastException here.
        if (VoiceFragment.canTakeSavedFile(this.player)) {
            ((VoiceTextActionCallback) VoiceFragment.host(this.player)).onConfirmText(VoiceFragment.savedFilePath(this.player));
        }
    }
}
