/*
 * Hosts a screen for mixing a voice track with background sound. Two pager pages each pick one
 * sound, and two seek bars set the voice and background volumes. Selecting or adjusting a sound
 * starts a preview through the VoiceAdjustPlayer presenter, and the control button toggles that
 * preview. Save asks for a name and merges both sounds at the chosen volumes. The presenter
 * reports back through the callback methods, which post icon and text updates to the views. While
 * VoiceListAdapter.superVipFlag is set, touches and the back key are swallowed.
 */
package com.dl.huanle.voice.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dl.huanle.voice.adapter.VoiceListAdapter;
import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseActivity;
import com.dl.huanle.voice.common.ui.act.WebViewActivity;
import com.dl.huanle.voice.ui.frag.VoiceAdjustBgSdFrag;
import com.dl.huanle.voice.ui.frag.VoiceAdjustPrSdFrag;

import java.util.ArrayList;
import java.util.List;

import app.server.config.TokenManager;

import app.ads.util.SoundAdjustCallback;
import voicekit.lib.core.base.adjust.AdjustDefaults;
import app.ads.util.FlagUtils;
import app.ads.util.VolumeUtils;
import app.share.popup.SaveNameDialog;
import app.share.popup.VoiceSharePopup;
import app.voice.presenter.VoiceAdjustPlayer;
import app.voice.callback.VoiceTextActionCallback;
import app.util.strings.StringDecoder;
import app.ui.presenter.BasePresenter;
import app.device.util.DebouncedClickListener;
import app.device.util.DebugLog;
import app.device.util.ToastUtil;
import app.startup.AppInitializer;

public class VoiceAdjustActivity extends BaseActivity<VoiceAdjustPlayer>
        implements VoiceTextActionCallback, View.OnClickListener {

    /**
     * Both extra keys are shared by launch and by whatever reads the intent, so a value must stay
     * identical on both sides.
     */
    public static final String EXTRA_NAME_KEY = StringDecoder.decode("");
    public static final String EXTRA_ID_KEY = StringDecoder.decode("");

    public ViewPager viewPager;
    public TextView bgTitleView;
    public TextView personTitleView;
    public View bgTitleDesc;
    public View personTitleDesc;
    public LinearLayout bgRootLayout;
    public LinearLayout personRootLayout;
    public LinearLayout controlLayout;
    public ImageView controlStateIcon;
    public TextView countTimeView;
    public LinearLayout saveLayout;
    public SeekBar personSeekBar;
    public TextView personSeekValue;
    public SeekBar bgSeekBar;
    public TextView bgSeekValue;
    public LinearLayout shareLayout;
    public ImageView helpIcon;

    public VoiceAdjustPrSdFrag personFragment;
    public VoiceAdjustBgSdFrag bgFragment;

    /**
     * These static fields are shared by every instance of the screen, so initView resets them each
     * time a new one opens.
     */
    public static boolean isChanged = false;
    public static ArrayList<Integer> selectedIndexes = new ArrayList<>();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the application
     * context.
     */
    public static void launch(Context context, String name, long id) {
        Intent intent = new Intent(context, VoiceAdjustActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_NAME_KEY, name);
        intent.putExtra(EXTRA_ID_KEY, id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        isChanged = false;
        selectedIndexes.clear();
        initViewPager();
        resetPresenter();

        int defaultVolume = AdjustDefaults.getDefaultIndex();
        // The default index is 1-based, hence the minus one; a level entry of 0.5 becomes 50 on
        // the 0 to 100 bars.
        int level = (int) (VolumeUtils.VOLUME_LEVELS[defaultVolume - 1] * 100);
        personSeekValue.setText(String.valueOf(level));
        bgSeekValue.setText(String.valueOf(level));
        // If the seek listeners are already attached, these calls also fire onProgressChanged,
        // which stops playback and rewrites the labels.
        bgSeekBar.setProgress(level);
        personSeekBar.setProgress(level);
        // Both volume setters get the same index, so the voice and background start at equal
        // levels.
        VolumeUtils.setVolumeByIndex(defaultVolume);
        VolumeUtils.setVolumeByLevel(defaultVolume);
    }

    @Override
    public void initData() {
        // Binds every view first, since the listeners below and the rest of the setup read these
        // fields.
        initViews();
        final AudioManager audioManager = (AudioManager) getSystemService(StringDecoder.decode(""));
        personSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each step of a drag stops any preview and mirrors the value into the label. The
                // volume itself is applied only once the thumb is released.
                getPresenter().stopPlayback();
                getPersonValueView(VoiceAdjustActivity.this).setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The voice bar uses the logged variant; the background bar below uses the plain
                // one.
                VolumeUtils.setVolumePercentLogged(audioManager, seekBar.getProgress());
            }
        });

        bgSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getPresenter().stopPlayback();
                getBgValueView(VoiceAdjustActivity.this).setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VolumeUtils.setVolumePercent(audioManager, seekBar.getProgress());
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super drops every touch, so the whole screen is inert
        // while the flag is set.
        if (VoiceListAdapter.superVipFlag) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initListener() {
        personRootLayout.setOnClickListener(this);
        bgRootLayout.setOnClickListener(this);
        controlLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    /**
     * Named reset, but it only asks the presenter to start its voice controller.
     */
    public final void resetPresenter() {
        getPresenter().startVoiceController();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The background tab maps to page 1 and the voice tab to page 0, matching the fragment
        // order in initViewPager and the positions in updateTitleTabs.
        if (id == R.id.voice_activity_voice_adjust_bg_root_ll) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.voice_activity_voice_adjust_person_root_ll) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.voice_activity_voice_adjust_control) {
            // false means the preview runs even when nothing is selected, so saveAdjust shows its
            // prompt instead of silently doing nothing.
            saveAdjust(false);
        } else if (id == R.id.voice_activity_voice_adjust_save_ll) {
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personInfo = personFragment.getSelectedInfo();
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bgInfo = bgFragment.getSelectedInfo();
            // A voice sound is required, while the background may be null and is passed through to
            // the merge.
            if (personInfo == null) {
                ToastUtil.showAlternate(StringDecoder.decode(""));
                return;
            }
            submitAdjust(personInfo, bgInfo);
        } else if (id == R.id.voice_activity_voice_adjust_help_iv) {
            WebViewActivity.start(getApplicationContext(), StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (id == R.id.voice_activity_voice_adjust_share_ll) {
            // Unlike save, share forwards the selections without a null check and lets the
            // presenter decide.
            getPresenter().showShare(
                    personFragment.getSelectedInfo(),
                    bgFragment.getSelectedInfo(),
                    shareLayout);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the flag is set, a back press is consumed and the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (VoiceListAdapter.superVipFlag) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_activity_layout_voice_adjust;
    }

    public final void initViews() {
        viewPager = findViewById(R.id.voice_activity_voice_adjust_vp);
        personTitleView = findViewById(R.id.voice_activity_voice_adjust_person_title_tv);
        personTitleDesc = findViewById(R.id.voice_activity_voice_adjust_person_title_desc);
        bgTitleView = findViewById(R.id.voice_activity_voice_adjust_bg_title_tv);
        bgTitleDesc = findViewById(R.id.voice_activity_voice_adjust_bg_title_desc);
        bgRootLayout = findViewById(R.id.voice_activity_voice_adjust_bg_root_ll);
        personRootLayout = findViewById(R.id.voice_activity_voice_adjust_person_root_ll);
        controlLayout = findViewById(R.id.voice_activity_voice_adjust_control);
        controlStateIcon = findViewById(R.id.voice_activity_voice_adjust_control_state_iv);
        countTimeView = findViewById(R.id.voice_activity_voice_adjust_count_time_tv);
        saveLayout = findViewById(R.id.voice_activity_voice_adjust_save_ll);
        personSeekBar = findViewById(R.id.voice_activity_voice_adjust_seek_pl);
        personSeekValue = findViewById(R.id.voice_activity_voice_adjust_seek_pl_tv);
        bgSeekBar = findViewById(R.id.voice_activity_voice_adjust_seek_bg);
        bgSeekValue = findViewById(R.id.voice_activity_voice_adjust_seek_bg_tv);
        helpIcon = findViewById(R.id.voice_activity_voice_adjust_help_iv);
        shareLayout = findViewById(R.id.voice_activity_voice_adjust_share_ll);

        // The title-bar back action reopens the main screen with argument 1 when it is not active,
        // so finishing here does not leave the user without a screen.
        setTitleBar(StringDecoder.decode(""), new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!MainActivity.Companion.isActive()) {
                    MainActivity.Companion.start(getActivity(), 1);
                }
                finish();
            }
        });
        TokenManager.getInstance().ensureAccessToken();

        // Only on a matching install channel is the flag cleared.
        if (TextUtils.equals(AppInitializer.getInstance().channel, StringDecoder.decode(""))) {
            FlagUtils.clearFlag();
        }
    }

    public final void initViewPager() {
        final List<Fragment> fragments = new ArrayList<>();
        personFragment = new VoiceAdjustPrSdFrag();
        // The voice page previews when an adjustment ends, the background page when one starts.
        // Both pass true, so nothing plays until some sound is selected.
        personFragment.setCallback(new SoundAdjustCallback() {
            @Override
            public void onAdjustEnd(int position, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean info) {
                saveAdjust(true);
            }
        });
        bgFragment = new VoiceAdjustBgSdFrag();
        bgFragment.setCallback(new SoundAdjustCallback() {
            @Override
            public void onAdjustStart(int position, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean info) {
                saveAdjust(true);
            }
        });
        fragments.add(personFragment);
        fragments.add(bgFragment);

        // Position 0 is the voice fragment and position 1 the background one. The same list
        // instance backs both getCount and getItem.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @NonNull
            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTitleTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The limit equals the page count, so both fragments stay alive and getSelectedInfo can be
        // read from either page at any time.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // The intent is read only after the pager and fragments exist, so anything the presenter
        // applies from it has targets.
        getPresenter().readIntent();
    }

    @Override
    public void dismiss() {
        // Presenter callback that restores the start icon. View.post runs the change on the view's
        // UI thread, and the field is checked again when the runnable executes.
        if (controlStateIcon != null) {
            controlStateIcon.post(new Runnable() {
                @Override
                public void run() {
                    if (controlStateIcon != null) {
                        controlStateIcon.setImageResource(R.drawable.voice_vector_voice_record_start);
                    }
                }
            });
        }
    }

    @Override
    public VoiceAdjustPlayer createPresenter() {
        return new VoiceAdjustPlayer(this);
    }

    @Override
    public void showMessage(String message) {
        // The text is posted to the UI thread, and the view is checked again when the runnable
        // runs.
        countTimeView.post(new Runnable() {
            @Override
            public void run() {
                if (countTimeView != null) {
                    countTimeView.setText(message);
                }
            }
        });
    }

    @Override
    public void closeDialog() {
        // Counterpart of dismiss: it switches the icon to the pause drawable, with the same post
        // and the same re-check.
        if (controlStateIcon != null) {
            controlStateIcon.post(new Runnable() {
                @Override
                public void run() {
                    if (VoiceAdjustActivity.this.controlStateIcon != null) {
                        VoiceAdjustActivity.this.controlStateIcon.setImageResource(R.drawable.voice_vector_voice_record_pause);
                    }
                }
            });
        }
    }

    @Override
    public void onConfirmText(String text) {
        // countTimeView is passed into the share step along with the confirmed text.
        VoiceSharePopup.openShareActivity(this, text, countTimeView);
    }

    /**
     * Both tabs are first reset to 12sp normal with the unselected colour, then the chosen one
     * becomes 14sp bold with its indicator shown. A position other than 0 or 1 leaves both tabs
     * unselected.
     */
    public final void updateTitleTabs(int position) {
        bgTitleDesc.setVisibility(View.INVISIBLE);
        bgTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        bgTitleView.setTextColor(getResources().getColor(R.color.voice_adjust_title_not_selected));
        bgTitleView.setTextSize(12.0F);
        personTitleDesc.setVisibility(View.INVISIBLE);
        personTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        personTitleView.setTextColor(getResources().getColor(R.color.voice_adjust_title_not_selected));
        personTitleView.setTextSize(12.0F);
        if (position == 0) {
            personTitleDesc.setVisibility(View.VISIBLE);
            personTitleView.setTextSize(14.0F);
            personTitleView.setTextColor(getResources().getColor(R.color.voice_adjust_title_select));
            personTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (position == 1) {
            bgTitleDesc.setVisibility(View.VISIBLE);
            bgTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            bgTitleView.setTextColor(getResources().getColor(R.color.voice_adjust_title_select));
            bgTitleView.setTextSize(14.0F);
        }
    }

    public final void submitAdjust(
            final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personInfo,
            final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bgInfo) {
        // The lambda reads both bars only when the name is confirmed, so moving a bar while the
        // dialog is open still counts. A progress of 75 becomes a volume of 0.75.
        SaveNameDialog.showDialog(this, newName -> getPresenter()
                .startMerge(
                        personInfo,
                        bgInfo,
                        newName,
                        personSeekBar.getProgress() * 1.0f / 100.0f,
                        bgSeekBar.getProgress() * 1.0f / 100.0f,
                        null));
    }

    /**
     * Starts or toggles a preview. When loading is true and neither page has a selection, it does
     * nothing. Otherwise it needs a voice selection: with only a background chosen, it shows a
     * toast and moves to the voice page.
     */
    public final void saveAdjust(boolean loading) {
        VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personInfo = personFragment.getSelectedInfo();
        VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bgInfo = bgFragment.getSelectedInfo();
        // Trace: loading=false with both null passes this test, fails the voice check and prompts.
        // loading=true with both null skips everything.
        if (!loading || (bgInfo != null || personInfo != null)) {
            if (personInfo == null) {
                Toast.makeText(
                        this,
                        StringDecoder.decode(""),
                        Toast.LENGTH_SHORT).show();
                viewPager.setCurrentItem(0);
                return;
            }
            DebugLog.debugLong(StringDecoder.decode("") + personInfo + StringDecoder.decode("") + loading);
            // The background info may be null here; only the voice selection is guaranteed.
            getPresenter().togglePlay(personInfo, bgInfo, loading);
        }
    }

    /**
     * These two accessors both return the same presenter, typed as BasePresenter.
     */
    public static BasePresenter getPresenter(VoiceAdjustActivity activity) {
        return activity.getPresenter();
    }

    public static BasePresenter getPresenterAlt(VoiceAdjustActivity activity) {
        return activity.getPresenter();
    }

    /**
     * Used by the seek listeners to reach the labels for mirroring progress.
     */
    public static TextView getPersonValueView(VoiceAdjustActivity activity) {
        return activity.personSeekValue;
    }

    public static TextView getBgValueView(VoiceAdjustActivity activity) {
        return activity.bgSeekValue;
    }

    /**
     * Runs saveAdjust with the flag as its loading argument, so false always reaches the selection
     * prompt.
     */
    public static void setSaveEnabled(VoiceAdjustActivity activity, boolean enabled) {
        activity.saveAdjust(enabled);
    }

    /**
     * Only restyles the tab titles; it does not change the pager page.
     */
    public static void selectTab(VoiceAdjustActivity activity, int position) {
        activity.updateTitleTabs(position);
    }

}
