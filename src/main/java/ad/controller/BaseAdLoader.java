package ad.controller;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/** A reward / full-screen video source of one network (BaseAdController under the name its loaders use). */
public abstract class BaseAdLoader extends BaseAdController {
    public BaseAdLoader(@NotNull Context context, @NotNull AdConfig.AdUnit config) {
        super(context, config);
    }
}
