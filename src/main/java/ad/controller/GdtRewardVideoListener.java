/*
 * Adapts reward-video events to a BaseAdLoader callback, using two flags to decide which events
 * reach it. Caching the video counts as loaded, and a reward reports ready with true. Closing
 * without a reward reports false, and errors are passed on only while nothing has been cached.
 */
package ad.controller;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class GdtRewardVideoListener implements RewardVideoADListener {
    public boolean isCached;
    public boolean isRewarded;

    public GdtRewardVideoListener(BaseAdLoader callback) {
        this.callback = callback;
    }

    public final BaseAdLoader callback;

    @Override
    public void onADLoad() {//广告加载完成
        AppLog.debug(StringDecoder.decode(""));
    }

    @Override
    public void onVideoCached() {
        AppLog.debug(StringDecoder.decode(""));
        isCached = true;
        // The loader itself is passed as the loaded object.
        callback.onAdLoaded(callback);
    }

    @Override
    public void onADShow() {
        callback.onADShow();
        AppLog.debug(StringDecoder.decode(""));
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward(@NotNull Map<String, ?> map) {
        AppLog.debug(StringDecoder.decode(""));
        isRewarded = true;
        callback.onAdReady(true);
    }

    @Override
    public void onADClick() {//广告点击后开发者需要统计广告点击回调
        callback.onADClick();
    }

    @Override
    public void onVideoComplete() {//视频播放完成回调
    }

    @Override
    public void onADClose() {//广告关闭
        // If onReward already fired, its true result stands, so a close after a reward does not
        // override it with false.
        if (!isRewarded) {
            callback.onAdReady(false);
        }
    }

    @Override
    public void onError(@NotNull AdError error) {//广告加载失败或者播放素材失败
        AppLog.debug(
                StringDecoder.decode("") + error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
        AdLog.logError(StringDecoder.decode("") + error);

        // Errors after caching, such as a playback failure, are only logged, because the loader
        // has already been told the ad loaded.
        if (!isCached) {
            String errorMsg = error.getErrorMsg();
            callback.onError2(errorMsg);
        }
    }
}
