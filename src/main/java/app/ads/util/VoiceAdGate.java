/*
 * Decides, per feature type, whether to show an interstitial ad or a guide dialog. checkAndShowAd
 * first clears pending handler messages, then shows a guide dialog for whitelisted channels; when
 * AdSwitch is off, it uses a per-type counter to choose between an ad and the guide dialog. An ad
 * already cached in InterstitialCache is shown at once; otherwise it is loaded behind a delayed
 * progress dialog. Both paths register a Callback2 whose onShow posts the type and flag to the
 * shared main-thread handler, and deferAd continues the flow when the cache calls onAdReady.
 */
package app.ads.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dl.huanle.voice.change.R;

import app.util.strings.StringDecoder;
import app.device.util.DebugLog;
import app.bootstrap.ApplicationBootstrap;
import app.startup.DialogHelper;
import app.share.popup.VipGuideDialog;
import app.share.popup.VipGuideDialog2;
import ads.loader.core.InterstitialCache;
import ads.loader.core.CachedAd;
import app.toast.ToastBridge;

public class VoiceAdGate {

    public static int getRetryCount() {
        return retryCount;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static int incrementRetryCount() {
        // Post-increment returns the value before adding one, e.g. 0 when the count goes from 0 to
        // 1; the handler ignores the result.
        return retryCount++;
    }

    public static void deferAd(Activity activity, int type, boolean isReceived) {
        // Unregisters a registry callback before branching, then either reopens the guide dialog
        // (isReceived true) or bumps the per-type counter.
        AdCallbackRegistry.getInstance().unregister(StringDecoder.decode(""));

        if (isReceived) {
            showAd(activity, type);
            return;
        }

        // The key is a decoded prefix followed by the type, e.g. type 2 appends "2".
        String key = StringDecoder.decode("") + type;
        KeyedCounter.incrementKeyedCount(key);

        ToastBridge.logEvent(StringDecoder.decode(""));
    }

    public static void showAdWithCallback(final Activity activity, final int type, final boolean isReceived, String adKey) {
        ToastBridge.logEvent(17, 0, 0);
        ToastBridge.logEvent(16);
        // The callback is registered before showAd is called. onShow encodes type in arg1 and
        // isReceived as 1 or 0 in arg2, which handleMessage decodes.
        AdCallbackRegistry.getInstance().register(adKey, new InterstitialCache.Callback2() {
            @Override
            public void onShow() {
                Message msg = Message.obtain();
                msg.arg1 = type;
                msg.arg2 = isReceived ? 1 : 0;
                getHandler().sendMessage(msg);
            }

            @Override
            public void onClick() {
                // A click cancels any pending delayed repeat.
                getHandler().removeCallbacksAndMessages(null);
            }

            @Override
            public void onAdLoaded(CachedAd cachedAd) {
            }

            @Override
            public void onAdReady(boolean shouldShow) {
                // Pending repeats are cleared before deferAd moves the flow on.
                getHandler().removeCallbacksAndMessages(null);
                DebugLog.debugIfValid(StringDecoder.decode(""), 
                    StringDecoder.decode("") + shouldShow + StringDecoder.decode("") + adKey);
                deferAd(activity, type, isReceived);
            }

            @Override
            public void onError(String error) {
            }
        });
        InterstitialCache.showAd(adKey);
    }

    // Runs the decoder once when the class is loaded
    static {
        StringDecoder.decode("");
    }

    /**
     * Shared by handleMessage and onGuideClick: it is reset to 0 on each guide click and raised to
     * 1 by the first handled message. After that, messages only clear the queue.
     */
    public static int retryCount = 0;

    public static void showAd(Activity activity, int type) {
        showDialogAd(activity, type);
    }

    public static int setRetryCount(int count) {
        retryCount = count;
        return count;
    }

    public static void loadAd(final Activity activity, final int type, final boolean isReceived, String adKey) {
        // Returns before the progress dialog opens or any callback is created when the activity is
        // finishing or null.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // This progress dialog is dismissed in onAdLoaded and onError.
        DialogHelper.getInstance().showDialogDelayed(activity, false, StringDecoder.decode(""));
        InterstitialCache.Callback2 callback = new InterstitialCache.Callback2() {
            @Override
            public void onShow() {
                Message msg = Message.obtain();
                msg.arg1 = type;
                msg.arg2 = isReceived ? 1 : 0;
                getHandler().sendMessage(msg);
            }

            @Override
            public void onClick() {
                getHandler().removeCallbacksAndMessages(null);
            }

            @Override
            public void onAdLoaded(CachedAd cachedAd) {
                DebugLog.debug(StringDecoder.decode("") + adKey);
                // Shows the ad as soon as it loads, then dismisses the progress dialog.
                cachedAd.show();
                DialogHelper.getInstance().dismissDialogDelayed();
            }

            @Override
            public void onAdReady(boolean shouldShow) {
                getHandler().removeCallbacksAndMessages(null);
                DebugLog.debug(StringDecoder.decode("") + shouldShow + StringDecoder.decode("") + adKey);
                deferAd(activity, type, isReceived);
            }

            @Override
            public void onError(String error) {
                getHandler().removeCallbacksAndMessages(null);
                DebugLog.debug(StringDecoder.decode("") + error + StringDecoder.decode("") + adKey);
                DialogHelper.getInstance().dismissDialogDelayed();
                // On failure the pending repeat is cancelled, the dialog dismissed and a toast
                // shown; the per-type counter is not touched here.
                ToastBridge.showToast(StringDecoder.decode(""));
            }
        };

        // Loads with the application context; the activity is only captured by the callback.
        InterstitialCache.load(activity.getApplicationContext(), adKey, callback);
    }

    public static boolean isAdBlocked() {
        // True when AdSwitch is off; tryShowAd only proceeds in that state.
        return !AdSwitch.isOn();
    }

    public static void showAdWithDefault(Activity activity, int type) {
        // Both branches pass isReceived true, so deferAd later reopens the guide dialog instead of
        // counting.
        if (InterstitialCache.isAdLoaded(StringDecoder.decode(""))) {
            showAdWithCallback(activity, type, true, StringDecoder.decode(""));
        } else {
            loadAd(activity, type, true, StringDecoder.decode(""));
        }
    }

    public static boolean tryShowAd(Activity activity, int type) {
        // Returns false early on either flag, the same check checkAndShowAd makes.
        if (FlagUtils.isBlocked() || FlagUtils.checkAppFlag()) return false;
        if (isAdBlocked() && !ApplicationBootstrap.DebugFlags.isEnabled()) {
            // The counter drives the flow: 0 shows an ad and records it, 1 shows the guide dialog,
            // and any other value falls through to false.
            int count = KeyedCounter.readCount(StringDecoder.decode("") + type);
            if (count == 0) {
                showAdWithDefault(activity, type);
                // The increment happens right after the call returns, not when the ad completes,
                // so a failed load still moves the type to count 1.
                KeyedCounter.incrementKeyedCount(StringDecoder.decode("") + type);
                return true;
            } else if (count == 1) {
                showAd(activity, type);
                return true;
            }
        }
        return false;
    }

    public static boolean tryShowInterstitial(Activity activity) {
        // Whitelisted channels get the guide dialog unless debug flags are on, which bypasses the
        // ad path.
        if (WhitelistChecker.isWhitelistedChannel() && !ApplicationBootstrap.DebugFlags.isEnabled()) {
            VipGuideDialog.showGuide(activity, StringDecoder.decode(""));
            return true;
        }
        return false;
    }

    public static boolean checkAndShowAd(Activity activity, int type) {
        // Cancels any repeat left from an earlier ad before deciding.
        getHandler().removeCallbacksAndMessages(null);
        if (FlagUtils.isBlocked() || FlagUtils.checkAppFlag()) {
            return false;
        }

        if (tryShowInterstitial(activity)) {
            return true;
        }

        if (tryShowAd(activity, type)) {
            return true;
        }

        return false;
    }

    public static String getAdKey(boolean hasChannelAd, int type) {
        return getAdKeyFallback(hasChannelAd, type);
    }

    /**
     * Maps (hasChannelAd, type) to one of six keys; a type outside 1 to 3 returns the empty
     * string. handleMessage passes its isReceived flag as hasChannelAd.
     */
    public static String getAdKeyFallback(boolean hasChannelAd, int type) {
        if (hasChannelAd) {
            if (type == 1) {
                return StringDecoder.decode("");
            } else if (type == 2) {
                return StringDecoder.decode("");
            } else if (type == 3) {
                return StringDecoder.decode("");
            }
        } else {
            if (type == 1) {
                return StringDecoder.decode("");
            } else if (type == 2) {
                return StringDecoder.decode("");
            } else if (type == 3) {
                return StringDecoder.decode("");
            }
        }
        return "";
    }

    public static void requestAd(final Activity activity, final int type, final boolean isReceived, String adKey) {
        loadAd(activity, type, isReceived, adKey);
    }

    public static void showCallbackAd(Activity activity, int type, boolean isReceived, String adKey) {
        showAdWithCallback(activity, type, isReceived, adKey);
    }

    public static void showAdOrDefer(final Activity activity, int type, boolean isReceived) {
        deferAd(activity, type, isReceived);
    }

    public static void showDialogAd(final Activity activity, final int type) {
        // A type outside 1 to 3 leaves resId 0 and an empty title, and both are still passed to
        // the dialog.
        int resId = 0;
        String title = "";
        if (type == 1) {
            title = StringDecoder.decode("");
            resId = R.mipmap.voice_youdao_voice_real_time_type_bg;
        } else if (type == 2) {
            title = StringDecoder.decode("");
            resId = R.mipmap.voice_youdao_oen_key_type_bg;
        } else if (type == 3) {
            title = StringDecoder.decode("");
            resId = R.mipmap.voice_youdao_record_type_bg;
        }

        // The guard runs after the lookup and only stops the dialog from opening on a finishing or
        // null activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        VipGuideDialog2.showDialog(activity, resId, title).setListener(new VipGuideDialog2.VipGuideListener() {

            @Override
            public void onGuideClick() {
                // Resetting retryCount lets the handler post one repeat for this new ad;
                // isReceived false makes deferAd count instead of reopening the dialog.
                setRetryCount(0);
                if (InterstitialCache.isAdLoaded(StringDecoder.decode(""))) {
                    showCallbackAd(activity, type, false, StringDecoder.decode(""));
                } else {
                    requestAd(activity, type, false, StringDecoder.decode(""));
                }
            }
        });
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace from a reset: the first message sees 0, logs, re-posts after 3500 ms and
            // raises the count to 1. The repeat then sees 1 and clears the queue.
            if (getRetryCount() >= 1) {
                removeCallbacksAndMessages(null);
                return;
            }

            boolean isReceived = msg.arg2 == 1;
            int type = msg.arg1;

            ToastBridge.logEvent(17);
            ToastBridge.logEvent(17, 0, 0);
            // Logs the key chosen for this message's type and flag.
            ToastBridge.logEvent(getAdKey(isReceived, type));

            Message newMsg = Message.obtain();
            newMsg.arg1 = type;
            newMsg.arg2 = isReceived ? 1 : 0;
            // Re-posts a fresh message carrying the same type and flag.
            getHandler().sendMessageDelayed(newMsg, 3500L);
            incrementRetryCount();
        }
    };
}
