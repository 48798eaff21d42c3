/*
 * Fetches the device OAID with a six-second limit. getXd starts a countdown and then initialises
 * the MSA SDK, whose OnSupport callback either delivers the id or switches to OaidFallback. The
 * success and error paths end in onGetOaid, which cancels the timer, stores a non-empty id in
 * KvStorage and reports it, while the timer's onFinish reports an empty string. hasCallback is
 * shared between these paths so a result arriving after the timeout is not reported again. getXd
 * sets context and countDownTimer and must run before the other methods.
 */
package com.galbenex.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import app.core.AppLogger;
import app.center.text.TextHelper;
import app.callback.StringCallback;
import app.device.util2.KvStorage;
import app.device.util2.DeviceIdUtil;
import app.oaid.fallback.provider.OaidFallback;
import app.oaid.fallback.provider.OaidFallbackListener;

public class OaidUtils implements IIdentifierListener {

    public static final String TAG = TextHelper.getText("");
    public final StringCallback oaidListener;
    public boolean hasCallback = false;
    public int initState = -1;
    public CountDownTimer countDownTimer;
    public Context context;

    public OaidUtils(StringCallback stringCallback) {
        this.oaidListener = stringCallback;
    }

    private void getDeviceIdsReal(Context context) {
        try {
            MdidSdkHelper.InitSdk(context, true, this);
            AppLogger.instance.logKeyValue(TAG, TextHelper.getText("") + this.initState);
            // Set only after InitSdk returns, so an exception leaves it at -1 and triggers the
            // fallback below.
            this.initState = 0;
        } catch (Exception e) {
            AppLogger.instance.logKeyValue(TAG, TextHelper.getText("") + e.getMessage());
            e.printStackTrace();
        }
        // The MSA SDK could not be initialised, use the fallback lookup
        if (this.initState != 0) {
            AppLogger.instance.logKeyValue(TAG, TextHelper.getText(""));
            getLb();
        }
    }

    private void getLb() {
        try {
            OaidFallback.requestOaid(this.context, new OaidFallbackListener() {
                @Override
                public void onSuccess(String str) {
                    OaidUtils.this.onGetOaid(str, TextHelper.getText(""));
                }

                @Override
                public void onError(Exception e) {
                    // An error still ends in onGetOaid with an empty id, so the timer is cancelled
                    // and the listener receives an empty string.
                    OaidUtils.this.onGetOaid("", TextHelper.getText("") + e.getMessage());
                }
            });
        } catch (Exception e) {
            onGetOaid("", TextHelper.getText("") + e.getMessage());
        }
    }

    private void onGetOaid(String str, String str2) {
        // Needs the timer created by getXd; cancelling it stops onFinish from sending a second,
        // empty result.
        this.countDownTimer.cancel();
        if (!TextUtils.isEmpty(str)) {
            KvStorage.put(TextHelper.getText(""), (Object) str);
        }
        DeviceIdUtil.getAndroidId();
        AppLogger.instance.logKeyValue(TAG, TextHelper.getText("") + str + TextHelper.getText("") + str2);
        StringCallback stringCallback = this.oaidListener;
        // Skips reporting when the timeout has already sent an empty result, but the id is still
        // stored and logged.
        if (stringCallback != null && !this.hasCallback) {
            stringCallback.onResult(str);
        }
        this.hasCallback = true;
    }

    @Override
    public void OnSupport(boolean z, IdSupplier idSupplier) {
        AppLogger.instance.logKeyValue(TAG, TextHelper.getText(""));
        // A missing supplier and an empty OAID both switch to the fallback lookup instead of
        // reporting an empty result.
        if (idSupplier == null) {
            AppLogger.instance.logKeyValue(TAG, TextHelper.getText(""));
            getLb();
            return;
        }
        String oaid = idSupplier.getOAID();
        AppLogger.instance.logKeyValue(TAG, TextHelper.getText("") + oaid);
        if (TextUtils.isEmpty(oaid)) {
            AppLogger.instance.logKeyValue(TAG, TextHelper.getText(""));
            getLb();
            return;
        }
        onGetOaid(oaid, TextHelper.getText(""));
    }

    public void getXd(Context context) {
        AppLogger.instance.logKeyValue(TAG, TextHelper.getText(""));
        // Reset so that a repeated call can report again; context is kept for the fallback lookup.
        this.hasCallback = false;
        this.context = context;
        // Reports an empty result if no OAID arrives within six seconds
        this.countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Marks the request as answered first, so a later onGetOaid only stores and logs
                // the id.
                OaidUtils.this.hasCallback = true;
                AppLogger.instance.logKeyValue(TextHelper.getText(""), TextHelper.getText(""));
                if (OaidUtils.this.oaidListener != null) {
                    OaidUtils.this.oaidListener.onResult("");
                }
            }
        };
        this.countDownTimer.start();
        getDeviceIdsReal(context);
    }
}
