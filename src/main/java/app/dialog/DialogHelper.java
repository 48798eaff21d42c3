/*
 * Builds and shows AlertDialogs from a DialogConfig, and shows toasts, through the DialogProvider
 * methods. createDialog forwards to the static buildDialog. buildDialog copies the config's title,
 * message, button texts and icon into a dialog, and sends positive, negative and cancel events to
 * the config's actionListener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download.core.api.base.config.DialogProvider;
import app.download.lib.api.core.download.DownloadModel;
import app.download.lib.api.core.model.DialogConfig;

public class DialogHelper implements DialogProvider {

    /**
     * Returns null when config is null; any dialog it does return is already on screen.
     */
    public static Dialog buildDialog(final DialogConfig config) {
        if (config == null) {
            return null;
        }
        // show() ends the builder chain, so the dialog is visible before the outside-touch flag,
        // the cancel listener and the icon below are applied.
        AlertDialog dialog = new AlertDialog.Builder(config.context).setTitle(config.title)
                .setMessage(config.message)
                .setPositiveButton(config.positiveText, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // actionListener is read at click time, so a null listener leaves the
                        // button with only the dialog's own dismiss on click.
                        if (config.actionListener != null) {
                            config.actionListener.onPositive(dialog);
                        }
                    }
                })
                .setNegativeButton(config.negativeText, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (config.actionListener != null) {
                            config.actionListener.onNegative(dialog);
                        }
                    }
                })
                .show();
        dialog.setCanceledOnTouchOutside(config.cancelOnTouchOutside);
        // Cancel comes from back press or, when cancelOnTouchOutside is true, an outside tap, and
        // is reported apart from the two buttons.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (config.actionListener != null) {
                    config.actionListener.onCancel(dialog);
                }
            }
        });
        if (config.icon != null) {
            dialog.setIcon(config.icon);
        }
        return dialog;
    }

    @Override
    public void showToast(int type, @Nullable Context context, DownloadModel task, String message, Drawable icon, int duration) {
        // With no context nothing is shown; type, task, icon and duration are not used, so the
        // toast always lasts LENGTH_SHORT.
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Dialog createDialog(@NonNull DialogConfig config) {
        return buildDialog(config);
    }
}
