/*
 * Abstract base for listeners of the kwad SDK's KsRewardVideoAd. It implements onRewardStepVerify
 * and leaves the interface's other callbacks to subclasses.
 */
package ad.controller;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Random;

/**
 * 快手广告接口 的简单实现
 */
public abstract class RewardAdListener implements KsRewardVideoAd.RewardAdInteractionListener {

    /**
     * Used as the exclusive bound for nextInt, so it must stay positive or nextInt throws.
     */
    public int seed = 12333;
    
    @Override
    public void onRewardStepVerify(int remindStep, int totalStep) {
        // The body runs only when remindStep is exactly 1111; every other step count does nothing.
        if (remindStep == 1111) {
            Random random = new Random();
            int seed = random.nextInt(this.seed);

            int spXX = 11122;
            if (seed > 10) {
                spXX = 12;
            }
            int tempvar = random.nextInt(spXX);
        }
    }
}
