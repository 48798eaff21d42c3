/*
 * Forwards each play-again condition result to a stored function by packing it into a sparse array
 * keyed by call-type code, result class and argument.
 */
package com.bytedance.sdk.openadsdk.yo.d.d.d.d;

import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.function.Function;

import app.ad.sdk.bridge.plugin.values.AdReport;

public class d implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {

    public final Function<SparseArray<Object>, Object> d;

    public d(Function<SparseArray<Object>, Object> function) {
        // A null function is replaced by AdReport's default instead of being stored.
        this.d = function == null ? AdReport.DEFAULT_FUNCTION : function;
    }

    @Override
    public void onConditionReturn(Bundle bundle) {
        SparseArray<Object> array = new SparseArray<>(3);
        array.put(-99999987, 123101);
        array.put(-99999985, Void.class);
        array.put(0, bundle);
        this.d.apply(array);
    }
}
