/*
 * A listener with empty hooks for the start and end of a sound adjustment; subclasses override
 * only the hooks they need.
 */
package app.ads.util;

import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;

public class SoundAdjustCallback {

    public void onAdjustStart(int soundId, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean info) {}

    public void onAdjustEnd(int soundId, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean info) {}
}
