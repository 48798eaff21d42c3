/*
 * Empty base for reward video load callbacks; subclasses override onRewardVideoResult, whose
 * default ignores the possibly null ad list.
 */
package ad.controller;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class RewardVideoAdListenerBase implements KsLoadManager.RewardVideoAdListener {
    @Override
    public void onRewardVideoResult(@Nullable List<? extends KsRewardVideoAd> adList) {
    }
}
