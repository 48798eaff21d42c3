/*
 * Counts started activities to detect when the app comes to the foreground or goes to the
 * background, and on each change starts the protect service and requests or releases audio focus
 * through AudioFocusManager. One shared instance holds the counter and two flags, so
 * registerLifecycle(Application) should run once; a second registration would count every start
 * and stop twice. FocusPrefs.isEnabled is read on each change, so a new setting applies from the
 * next start or stop.
 */
package app.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dl.huanle.voice.ui.service.ProcessProtectService;

import java.util.concurrent.atomic.AtomicInteger;

import app.ads.util.AudioFocusManager;
import app.ads.util.FocusListenerRegistry;
import app.ads.util.FocusPrefs;

/**
 * App 前后台管理
 *
 * @desc: ForegroundMonitor
 */
public class ForegroundMonitor {

    /**
     * The instance is built when this holder class is first initialized, which the JVM does once
     * even under concurrent access.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final ForegroundMonitor INSTANCE = new ForegroundMonitor();

        public static ForegroundMonitor getInstance() {
            return INSTANCE;
        }
    }

    public static ForegroundMonitor getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Activities started but not yet stopped; for example A starts (1), B starts (2), A stops (1):
     * no background handling until it reaches 0.
     */
    public AtomicInteger activityCount = new AtomicInteger(0);

    /**
     * When true, a starting activity does not request focus and releases it instead.
     */
    public boolean forceForeground = false;

    // 置为 true 后，进入后台时不再请求焦点；每次有 activity 启动时复位
    public boolean backgroundHandled = false;

    public void setForceForeground(boolean forceForeground) {
        this.forceForeground = forceForeground;
    }

    public void markBackgroundHandled() {
        this.backgroundHandled = true;
    }

    /** Records where a page was opened from. */
    public static void registerLifecycle(String source) {
        app.analytics.AnalyticsHelper.trackEvent(source, "");
    }

    public void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Cleared on every start so the next move to the background requests focus again.
                backgroundHandled = false;
                // 其他activity启动时则回调这个
                activityCount.getAndIncrement();
                if (activityCount.get() > 0) {//至少有一个 activity
                    FocusListenerRegistry.getInstance().setListener(null);
                    boolean enabled = FocusPrefs.isEnabled();
                    if (enabled) {
                        ProcessProtectService.startWithData(activity.getApplicationContext(), "");
                        if (!forceForeground) {
                            AudioFocusManager.getInstance().requestFocus(application);
                        }
                    } else {
                        AudioFocusManager.getInstance().releaseFocus();
                    }
                }
                // Checked outside the enabled branch, so focus is released even after the service
                // was started.
                if (forceForeground) {
                    AudioFocusManager.getInstance().releaseFocus();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount.getAndDecrement();
                // Only the stop that brings the count to zero, meaning the last visible activity,
                // counts as going to the background.
                if (activityCount.get() == 0) {
                    boolean enabled = FocusPrefs.isEnabled();

                    // If the setting is enabled but backgroundHandled is set, focus is left as it
                    // was.
                    if (enabled && !backgroundHandled) {
                        AudioFocusManager.getInstance().requestFocus(activity);
                    }
                    if (!enabled) {
                        AudioFocusManager.getInstance().releaseFocus();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
