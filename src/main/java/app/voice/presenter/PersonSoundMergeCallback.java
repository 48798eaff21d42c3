/*
 * Chains a merge after an earlier audio step: when that step succeeds with a produced file path,
 * this callback passes the stored self and target sound info, the save name and both volume levels
 * to the player's mergeVoice, along with the outer callback. The outer callback therefore receives
 * the final merge result. A failure in the earlier step skips the merge and goes straight to the
 * outer callback with the same code and the error message.
 */
package app.voice.presenter;

import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;

import app.device.util.DebugLog;
import app.util.strings.StringDecoder;

public class PersonSoundMergeCallback implements VoiceAdjustPlayer.Callback2 {

    public final VoiceAdjustPlayer adjuster;
    public final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selfInfo;
    public final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean targetInfo;
    public final String saveName;
    public final float voiceVolume;
    public final float backgroundVolume;
    /**
     * Receives both a failure of the earlier step and the final outcome of mergeVoice, so callers
     * see one result for the whole chain.
     */
    public final VoiceAdjustPlayer.Callback2 callback;

    public PersonSoundMergeCallback(VoiceAdjustPlayer adjuster, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selfInfo, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean targetInfo, String saveName, float voiceVolume, float backgroundVolume, VoiceAdjustPlayer.Callback2 callback) {
        this.adjuster = adjuster;
        this.selfInfo = selfInfo;
        this.targetInfo = targetInfo;
        this.saveName = saveName;
        this.voiceVolume = voiceVolume;
        this.backgroundVolume = backgroundVolume;
        this.callback = callback;
    }

    @Override
    public void onFail(int code, String error) {
        callback.onFail(code, StringDecoder.decode("")+ error);
    }

    @Override
    public void onSuccess(String targetPath) {
        DebugLog.debugLong(StringDecoder.decode("") + selfInfo + StringDecoder.decode("") + targetInfo);
        adjuster.mergeVoice(selfInfo, targetInfo,
                saveName,
                targetPath,
                voiceVolume, backgroundVolume, callback);
    }
}
