/*
 * Remembers the current screen, opens another app or shares an audio file with it, and shows or
 * hides the floating window. requestAudioFocus stores the activity. getContext prefers that
 * activity and falls back to the application context. Both launch paths send their intent through
 * startActivity. startWithListener also registers its listener in FocusListenerRegistry, which
 * stops any earlier listener. It then calls onReady after READY_DELAY_MILLIS, but only if no newer
 * listener has replaced it.
 */
package app.ads.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.ref.WeakReference;

import app.lifecycle.FloatWindowManager;
import app.startup.AppInitializer;

/**
 * 分享与悬浮窗入口：记住当前页面，打开目标应用（边播边发），用 ACTION_SEND 分享音频文件，
 * 应用进入后台时显示悬浮窗、回到前台时隐藏。
 */
public class AudioFocusManager {

    /** 打开目标应用后开始播放：onReady 播放，onStop 停止 */
    public interface Listener extends FocusListenerRegistry.Listener {
    }

    /**
     * The delay in milliseconds between starting the target app and calling onReady on the main
     * thread.
     */
    public static final long READY_DELAY_MILLIS = 1000;

    public static final AudioFocusManager INSTANCE = new AudioFocusManager();

    public static AudioFocusManager getInstance() {
        return INSTANCE;
    }

    /**
     * Held weakly so that a closed screen can be garbage-collected. It starts empty, so getContext
     * returns the application context until requestAudioFocus is called.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * Posts to the main looper, so onReady always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    public void requestAudioFocus(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * A finishing activity is skipped as well as a collected one. With the fallback context,
     * startActivity adds FLAG_ACTIVITY_NEW_TASK.
     */
    public Context getContext() {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        return AppInitializer.getInstance().getContext();
    }

    public void requestFocus(Context context) {
        FloatWindowManager.getInstance().show(context);
    }

    public void releaseFocus() {
        FloatWindowManager.getInstance().hide();
    }

    /**
     * If the package has no launch intent, the method returns before registering the listener, so
     * that listener never gets onReady or onStop.
     */
    public void startWithListener(String packageName, String appName, Listener listener) {
        Context context = getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        startActivity(context, intent);
        FocusListenerRegistry.getInstance().setListener(listener);
        // The identity check matters when another start comes within the delay. The replaced
        // listener has already had onStop from setListener and must not get onReady afterwards.
        handler.postDelayed(() -> {
            if (FocusListenerRegistry.getInstance().getListener() == listener) {
                listener.onReady();
            }
        }, READY_DELAY_MILLIS);
    }

    public void showWithMessage(String packageName, String appName, String path) {
        Context context = getContext();
        // Shares a content URI with FLAG_GRANT_READ_URI_PERMISSION, and setPackage limits the
        // grant to the one target app.
        Uri uri = FileProvider.getUriForFile(context, getAuthority(context), new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(context, intent);
    }

    /**
     * Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
     * Activity.
     */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
