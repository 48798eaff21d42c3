package app.voice.presenter;

/** State accessors of a {@link VoiceAdjustPlayer} used by {@link FragmentClickHandler}. */
final class VoiceFragment {

    private VoiceFragment() {
    }

    /** Whether the adjust screen is still there to be closed. */
    static boolean canFinishScreen(VoiceAdjustPlayer player) {
        return player.isAlive();
    }

    /** Whether the adjust screen is still there to take the saved file. */
    static boolean canTakeSavedFile(VoiceAdjustPlayer player) {
        return player.isAlive();
    }

    static Object host(VoiceAdjustPlayer player) {
        return player.host;
    }

    /** Path of the last saved file. */
    static String savedFilePath(VoiceAdjustPlayer player) {
        return player.targetPath;
    }
}
