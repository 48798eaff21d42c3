/*
 * Declares how the download library shows UI: a toast from type, task, message, icon and duration,
 * and a Dialog built from a DialogConfig.
 */
package app.download.core.api.base.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import app.download.lib.api.core.download.DownloadModel;
import app.download.lib.api.core.model.DialogConfig;

/**
 * Supplies the dialogs and toasts the download library shows.
 */
public interface DialogProvider {
    void showToast(int type, Context context, DownloadModel task, String message, Drawable icon, int duration);

    Dialog createDialog(DialogConfig config);
}
