/*
 * Passes its context to BaseAdLoader3 and throws NullPointerException at once when the context is
 * null, despite the nullable annotation.
 */
package ad.controller;

import android.content.Context;

import ddw.paz.log.LocalLogTag;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

@LocalLogTag("RewardAdController")
public final class RewardAdController extends BaseAdLoader3 {

    public RewardAdController(@Nullable Context context) {
        super(Objects.requireNonNull(context));
    }
}
