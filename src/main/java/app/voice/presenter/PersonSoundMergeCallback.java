package app.voice.presenter;

import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;

import app.device.util.DebugLog;
import app.util.strings.StringDecoder;

public class PersonSoundMergeCallback implements VoiceAdjustPlayer.Callback2 {

    public final VoiceAdjustPlayer adjuster;
    public final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selfInfo;
    public final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean targetInfo;
    public final String path;
    public final float pitch;
    public final float speed;
    public final VoiceAdjustPlayer.Callback2 callback;

    public PersonSoundMergeCallback(VoiceAdjustPlayer adjuster, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selfInfo, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean targetInfo, String path, float pitch, float speed, VoiceAdjustPlayer.Callback2 callback) {
        this.adjuster = adjuster;
        this.selfInfo = selfInfo;
        this.targetInfo = targetInfo;
        this.path = path;
        this.pitch = pitch;
        this.speed = speed;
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
                path,
                targetPath,
                pitch, speed, callback);
    }
}
