/*
 * Provides the voice recording screen, where the actual recording is driven by
 * VoiceAdjustRecordPresenter. The activity renders the state the presenter reports through the
 * VoiceLoadCallback methods. start decides whether to open this screen or the VIP guide instead.
 * initData binds views and hides the refresh and save controls, and initView then chooses between
 * press-and-hold mode (first launch) and tap controls. Every recording start goes through the
 * presenter. A hold is routed through checkRecordPermission, which runs an ad gate and a
 * microphone permission check. Permission results are forwarded to the presenter.
 */
package com.dl.huanle.voice.ui.act;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseActivity;
import com.dl.huanle.voice.ui.view.LongClickButton;

import app.server.config.ServerConfigManager;
import app.server.config.TokenManager;
import app.voice.callback.VoiceLoadCallback;
import app.voice.presenter.VoiceAdjustRecordPresenter;
import app.util.strings.StringDecoder;
import app.device.util.AppUtils;
import app.device.util.DebugLog;
import app.device.util.DebouncedClickListener;
import app.sdk.core.base.common.utils.StatusBarUtil;
import app.device.util.ToastUtil;
import app.share.popup.PermissionTipPageDialog;
import app.ads.util.AdThrottle;
import app.ads.util.AudioPlayer;
import app.ads.util.FlagUtils;
import app.ads.util.LaunchCountPrefs;
import app.ads.util.VoiceAdGate;
import app.logging.PermissionRequester;
import app.bootstrap.ApplicationBootstrap;

public class VoiceRecordActivity extends BaseActivity<VoiceAdjustRecordPresenter> implements VoiceLoadCallback, View.OnClickListener {

    public static final String EXTRA_KEY =
            StringDecoder.decode("");

    public RelativeLayout controlLayout;
    public TextView timeText;
    public ImageView stateIcon;
    public ImageView controlBg;
    public LottieAnimationView lottieView;
    public RelativeLayout refreshLayout;
    public RelativeLayout saveLayout;
    public LongClickButton longClickButton;
    public TextView longClickText;
    public LinearLayout controlRoot;

    /**
     * Holds the string passed to start; when it is null or empty, the title-bar back action may
     * also open MainActivity.
     */
    public String extraValue;

    /**
     * Returns silently when clicks are not allowed. When neither flag check passes, the VIP guide
     * opens instead of this screen. The second setFlags call replaces the first, so the intent
     * carries only FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs.
     */
    public static void start(Context context, String errorMsg) {
        if (!ApplicationBootstrap.DebugFlags.isClickAllowed()) {
            return;
        }

        if (FlagUtils.isBlocked() || FlagUtils.checkAppFlag()) {
            Intent intent = new Intent(context, VoiceRecordActivity.class);
            intent.putExtra(EXTRA_KEY, errorMsg);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            VoiceRecordVipGuideActivity.companion.start(context);
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.voice_color_voice_list_detail_bg));

        Intent intent = getIntent();
        if (intent != null) {
            extraValue = intent.getStringExtra(EXTRA_KEY);
        }

        initLottie();

        getPresenter().initVoiceNames();

        // Exactly one launch shows only the long-press button; any other count (including zero)
        // shows the tap control row instead.
        if (LaunchCountPrefs.getLaunchCount() == 1) {
            longClickButton.setVisibility(View.VISIBLE);
            controlRoot.setVisibility(View.GONE);
        } else {
            longClickButton.setVisibility(View.GONE);
            controlRoot.setVisibility(View.VISIBLE);
        }

        showDefaultAd();

    }

    public final void showDefaultAd() {
        AdThrottle.tryShowDefault(
                StringDecoder.decode(""));
    }

    /**
     * Runs before initView's use of the bound views. Refresh and save stay INVISIBLE rather than
     * GONE, so the layout keeps their space until onLoadStart shows them.
     */
    @Override
    public void initData() {
        bindViews();

        refreshLayout.setVisibility(View.INVISIBLE);
        saveLayout.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        controlLayout.setOnClickListener(this);

        refreshLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);

        setupLongClickListener();
    }

    public final void setupLongClickListener() {
        // A hold starts only if shouldIntercept returns true. That call also begins the recording
        // itself, so no separate start happens on press.
        longClickButton.setListener(new LongClickButton.LongClickListener() {
            @Override
            public boolean shouldIntercept() {
                return checkRecordPermission();
            }

            @Override
            public void onPressChanged(boolean cancelSession) {
                if (longClickButton == null) {
                    return;
                }
                longClickButton.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_bottle_pick_result_reply);
                longClickText.setText(StringDecoder.decode(""));
                if (cancelSession) {
                    ToastUtil.showAlternate(
                            StringDecoder.decode(""));
                    getPresenter().stopRecording(false);
                } else {
                    // A normal release saves through stopRecording(true), posted 200 ms later on
                    // the button's handler, so it runs after this callback has returned.
                    longClickButton.postDelayed(() -> getPresenter().stopRecording(true), 200);
                }
            }
        });
    }

    /**
     * The first check is a separate if, so a click on the control row toggles recording and then
     * falls through to the id checks below, which do not match it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.voice_activity_voice_record_control_rl) {
            getPresenter().toggleRecording();
        }
        // Refresh discards the current take and immediately toggles again, so with the presenter's
        // toggle this restarts recording.
        if (id == R.id.voice_activity_voice_record_control_rl_refresh) {
            getPresenter().stopRecording(false);
            getPresenter().toggleRecording();
        } else if (id == R.id.voice_activity_voice_record_control_rl_save) {
            getPresenter().stopRecording(true);
        }
    }

    @Override
    public VoiceAdjustRecordPresenter createPresenter() {
        return new VoiceAdjustRecordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_activity_voice_record;
    }


    /**
     * Every later Lottie call in this class checks the same Nougat test, so on older versions the
     * view is never configured or played. A repeat count of Integer.MAX_VALUE makes the animation
     * loop for as long as it plays.
     */
    public final void initLottie() {
        if (AppUtils.isAndroidNougatOrLater()) {
            lottieView.setAnimation(
                    StringDecoder.decode(""));
            lottieView.setRepeatCount(Integer.MAX_VALUE);
            lottieView.setImageAssetsFolder(
                    StringDecoder.decode(""));
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * The presenter gets the result after the framework default, so it can start or refuse
     * recording based on the microphone grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns true only when recording has actually been toggled on. An ad being shown or missing
     * permission returns false, and the long-press button then treats the hold as not started.
     */
    public final boolean checkRecordPermission() {
        DebugLog.debug(
                StringDecoder.decode(""));

        // Stops any playback through the shared player before recording can start.
        AudioPlayer.getInstance().release();

        // The ad gate takes priority: if it shows something, this press never reaches the
        // permission check.
        if (VoiceAdGate.checkAndShowAd(this, 1)) {
            DebugLog.debug(
                    StringDecoder.decode(""));
            return false;
        }

        boolean enablePermission = (ContextCompat.checkSelfPermission(this,
                StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED);
        // With no grant, a tip dialog appears first, and the system request is sent only after the
        // user confirms. This hold still returns false, so the user must press again after
        // granting.
        if (!enablePermission) {
            PermissionTipPageDialog.showDialog(getActivity(), new PermissionTipPageDialog.PermissionPageListener() {
                @Override
                public void onCancel(boolean showPermissionDialog) {

                }

                @Override
                public void onConfirm(boolean showPermissionDialog) {
                    PermissionRequester.requestPermissions(VoiceRecordActivity.this,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""), null);
                }
            });
            return false;
        } else {
            DebugLog.debug(
                    StringDecoder.decode(""));
            longClickText.setText(
                    StringDecoder.decode(""));
            longClickButton.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_voice_long_click_reply);
            getPresenter().toggleRecording();
            return true;
        }
    }

    public final void bindViews() {
        lottieView = findViewById(R.id.voice_activity_voice_record_lottie_view);
        controlLayout = findViewById(R.id.voice_activity_voice_record_control_rl);
        timeText = findViewById(R.id.voice_activity_voice_record_tv_time);
        stateIcon = findViewById(R.id.voice_activity_voice_record_control_iv_state);
        controlBg = findViewById(R.id.voice_activity_voice_record_control_iv_bg);
        refreshLayout = findViewById(R.id.voice_activity_voice_record_control_rl_refresh);
        saveLayout = findViewById(R.id.voice_activity_voice_record_control_rl_save);
        longClickButton = findViewById(R.id.voice_activity_voice_record_control_long_click_root);
        longClickText = findViewById(R.id.voice_activity_voice_record_control_long_click_tv);
        controlRoot = findViewById(R.id.voice_activity_voice_record_control_root);

        setTitleBar(StringDecoder.decode(""),
                new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // TextUtils.isEmpty treats null as empty, so a screen opened without an
                        // extra also takes this branch. MainActivity is started with 1 only when
                        // none is active, and the screen finishes in every case.
                        if ((TextUtils.isEmpty(extraValue)) && (!MainActivity.Companion.isActive())) {
                            MainActivity.Companion.start(getActivity(), 1);
                        }
                        finish();
                    }
                });

        // Triggers a forced config refresh and a token fetch each time views are bound; neither
        // result is used here.
        ServerConfigManager.getInstance().refreshConfig(true);
        TokenManager.getInstance().getAccessToken(null);
    }

    @Override
    public void onLoadSuccess(String time) {
        timeText.setText(time);
    }

    /**
     * Entered when the presenter starts a session. It reveals refresh and save, plays the loop and
     * switches to the start artwork.
     */
    @Override
    public void onLoadStart() {
        refreshLayout.setVisibility(View.VISIBLE);
        saveLayout.setVisibility(View.VISIBLE);

        if (AppUtils.isAndroidNougatOrLater()) {
            lottieView.playAnimation();
        }

        controlBg.setImageResource(R.drawable.voice_record_control_start_bg);
        stateIcon.setImageResource(R.drawable.voice_vector_voice_record_start);
    }

    /**
     * Returns every control to the idle state set in initData, rewinds the animation to frame 0
     * and also resets the long-press button.
     */
    @Override
    public void onCancel() {
        if (AppUtils.isAndroidNougatOrLater()) {
            lottieView.cancelAnimation();
            lottieView.setProgress(0);
        }

        controlBg.setImageResource(R.drawable.voice_record_control_start_bg);
        stateIcon.setImageResource(R.drawable.voice_vector_voice_record_start);

        refreshLayout.setVisibility(View.INVISIBLE);
        saveLayout.setVisibility(View.INVISIBLE);

        longClickButton.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_bottle_pick_result_reply);
        longClickText.setText(StringDecoder.decode(""));
    }

    /**
     * Pauses rather than cancels, keeping the current frame, and shows the pause artwork with
     * refresh and save hidden.
     */
    @Override
    public void onLoadFailed() {
        if (AppUtils.isAndroidNougatOrLater()) {
            lottieView.pauseAnimation();
        }
        refreshLayout.setVisibility(View.INVISIBLE);
        saveLayout.setVisibility(View.INVISIBLE);

        controlBg.setImageResource(R.drawable.voice_record_control_pause_bg);
        stateIcon.setImageResource(R.drawable.voice_vector_voice_record_pause);
    }

    /**
     * Resumes from the frame kept by onLoadFailed, but leaves the pause artwork and the hidden
     * controls as they are.
     */
    @Override
    public void onRetry() {
        if (AppUtils.isAndroidNougatOrLater()) {
            lottieView.resumeAnimation();
        }
        controlBg.setImageResource(R.drawable.voice_record_control_pause_bg);
        stateIcon.setImageResource(R.drawable.voice_vector_voice_record_pause);
    }

    /**
     * The null check covers a destroy before bindViews assigned the view. Cancelling here works on
     * any version, whereas the other animation calls are limited to Nougat and later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
    }
}
