/*
 * Shows the detail screen for one voice pack. It reads a VoiceTypeDetailParams from the launching
 * intent, shows the pack image and stored favorite state, then asks VoiceTypeDetailPresenter to
 * load the pack. Loaded items reach the screen through onListLoaded, which decides whether the
 * pack is unlocked and builds the list. Favorite changes arrive through onToggle. The
 * multi-collection button forwards only items of type 1 to VoiceMultiCollectionActivity under
 * request code 201, and a successful result rebuilds the list from the stored items. The params
 * field is set in initView and is read by the clicks and callbacks that follow.
 */
package com.dl.huanle.voice.ui.act;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dl.huanle.voice.adapter.VoiceListAdapter;
import com.dl.huanle.voice.adapter.VoiceTypeDetailAdapter;
import com.dl.huanle.voice.bean.VoiceTypeDetailParams;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseActivity;
import com.dl.huanle.voice.common.ui.act.WebViewActivity;
import com.dl.huanle.voice.utils.ListItemDecoration;
import com.dl.huanle.voice.utils.SmoothScrollLayoutManager;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.bootstrap.ApplicationBootstrap;
import app.device.util.DebouncedClickListener;
import app.device.util.DebugLog;
import app.device.util.DisplayUtils;
import app.sdk.core.base.common.utils.StatusBarUtil;
import app.device.util.ToastUtil;
import app.ads.util.BaseAdController;
import app.ads.util.FlagUtils;
import app.ads.util.PrefCounter;
import app.ads.util.DialogStateFlag;
import app.voice.presenter.VoiceTypeDetailPresenter;
import app.voice.callback.VoiceToggleCallback;
import app.util.strings.StringDecoder;

public class VoiceTypeDetailActivity extends BaseActivity<VoiceTypeDetailPresenter> implements VoiceToggleCallback, View.OnClickListener {

    /**
     * Built anew on each onListLoaded call and null until the first one, so every use checks for
     * null.
     */
    public VoiceTypeDetailAdapter adapter;
    public RecyclerView recyclerView;//RecyclerView

    public TextView countText;
    public ImageView typeImage;
    public LinearLayout shareLayout;//转发
    public LinearLayout favoriteLayout;//点赞
    public TextView favoriteText;
    public ImageView favoriteImage;
    public LinearLayout multiCollectionLayout;//多选收藏
    public TextView titleText;

    public TextView useText;
    public LottieAnimationView favoriteAnimation;
    public RelativeLayout adContainer;
    /**
     * Unlock result, recomputed by both checkPermission and onListLoaded rather than cached
     * between them.
     */
    public boolean unlocked;
    public VoiceTypeDetailParams params;

    /**
     * The last list passed to onListLoaded. It is null until then and is passed back to
     * onListLoaded after a successful multi-collection result.
     */
    public List<BaseItemBean> items;
    public static final String EXTRA_PARAMS = StringDecoder.decode("");

    /**
     * Does nothing when DebugFlags.isClickAllowed() is false. The NEW_TASK flag lets a
     * non-activity context start the screen, and params travel as a serializable extra under
     * EXTRA_PARAMS.
     */
    public static void start(Context context, VoiceTypeDetailParams params) {
        if (!ApplicationBootstrap.DebugFlags.isClickAllowed()) {
            return;
        }
        Intent starter = new Intent(context, VoiceTypeDetailActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(EXTRA_PARAMS, params);
        context.startActivity(starter);
    }

    @Override
    public VoiceTypeDetailPresenter createPresenter() {
        return new VoiceTypeDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_activity_layout_voice_type_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // Binds every view that the other methods use; the title bar's back action simply finishes
        // the activity.
        recyclerView = findViewById(R.id.voice_activity_voice_type_detail_info_rl);
        useText = findViewById(R.id.voice_activity_voice_type_detail_use_tv);
        shareLayout = findViewById(R.id.voice_activity_voice_type_detail_share_ll);
        favoriteLayout = findViewById(R.id.voice_activity_voice_type_detail_favorite_ll);
        multiCollectionLayout = findViewById(R.id.voice_activity_voice_type_detail_multi_collection_ll);
        titleText = findViewById(R.id.voice_activity_voice_type_detail_title_tv);
        countText = findViewById(R.id.voice_activity_voice_type_detail_count_tv);
        typeImage = findViewById(R.id.voice_activity_voice_type_detail_type_iv);
        favoriteText = findViewById(R.id.voice_activity_voice_type_detail_favorite_tv);
        favoriteImage = findViewById(R.id.voice_activity_voice_type_detail_favorite_iv);
        favoriteAnimation = findViewById(R.id.voice_activity_voice_type_detail_favorite_lv);
        adContainer = findViewById(R.id.voice_activity_voice_type_detail_info_ad_container);
        setTitleBar(StringDecoder.decode(""), new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.voice_record_root_bg));
        Intent data = getIntent();
        // With no intent the screen stays open but loads nothing; a missing params extra closes it
        // instead.
        if (data == null) return;
        params = (VoiceTypeDetailParams) data.getSerializableExtra(EXTRA_PARAMS);
        if (params == null) {
            finish();
            return;
        }
        // The detail load is posted to run 1500 ms later on the ad container's handler, so
        // cancelRequests on the next line runs before that load, not after it.
        adContainer.postDelayed(() -> getPresenter().loadVoiceDetail(params), 1500L);
        getPresenter().cancelRequests();
        Glide.with(this).load(params.getVoiceInfo().getVoiceTwoImage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(typeImage);
        // The favorite icon and count come from PrefCounter keyed by voiceTwoId, so they show
        // before the list arrives.
        int voiceTwoId = params.getVoiceInfo().getVoiceTwoId();
        boolean isFavorite = PrefCounter.getFlag(voiceTwoId);
        favoriteText.setText(String.valueOf(PrefCounter.getOrCreateValue(voiceTwoId)));
        favoriteImage.setImageResource(isFavorite ? R.drawable.voice_vector_type_detail_favorite_light : R.drawable.voice_vector_type_detail_favorite_default);
        DebugLog.debugLong(StringDecoder.decode("") + params);
    }

    @Override
    public void initListener() {
        useText.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        favoriteLayout.setOnClickListener(this);
        multiCollectionLayout.setOnClickListener(this);
    }

    // Returns true when the voice pack is locked for the current user.
    public final boolean checkPermission() {
        // Uses the same unlock rule as onListLoaded but without the voiceVipType override. When
        // locked, it shows a toast and calls DebugFlags.open with this activity before returning.
        unlocked = BaseAdController.checkLevel(params.getVoiceInfo().getVoiceTwoId()) || params.getVoiceInfo().getVoiceTwoIsVip() == 0 || FlagUtils.isStoredFalseFlag();
        if (!unlocked) {
            ToastUtil.showAlternate(StringDecoder.decode(""));
            ApplicationBootstrap.DebugFlags.open(this, StringDecoder.decode(""));
        }
        return !unlocked;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.voice_activity_voice_type_detail_use_tv) {
            WebViewActivity.start(getApplicationContext(), StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (id == R.id.voice_activity_voice_type_detail_share_ll) {
            ToastUtil.showAlternate(StringDecoder.decode(""));
        } else if (id == R.id.voice_activity_voice_type_detail_favorite_ll) {
            getPresenter().updateVoiceCount(params);
        } else if (id == R.id.voice_activity_voice_type_detail_multi_collection_ll) {
            // A list that is empty or not yet loaded only produces a toast.
            if (items == null || items.size() <= 0) {
                ToastUtil.showAlternate(StringDecoder.decode(""));
            } else {
                // Only an ArrayList is handled; any other List type makes this click do nothing.
                if (items instanceof ArrayList) {
                    // The selection is reset before the lock check, so a click on a locked pack
                    // still clears it.
                    if (adapter != null) adapter.resetSelection();
                    if (checkPermission()) return;
                    ArrayList<BaseItemBean> waitSync = new ArrayList<>();
                    // Only items whose getItemType() is 1 are forwarded; for example, a list with
                    // types 0, 1, 1 sends two items.
                    for (BaseItemBean item : items) {
                        if (item.getItemType() == 1) waitSync.add(item);
                    }
                    VoiceMultiCollectionActivity.start(this, waitSync, params, 201);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.debug(StringDecoder.decode("") + requestCode + StringDecoder.decode("") + resultCode);
        // Rebuilds the adapter from the same stored list with a fresh unlock decision; other
        // request codes or results are ignored.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            onListLoaded(items);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While VoiceListAdapter.superVipFlag is set, every touch is dropped before any view sees
        // it. Otherwise hideKeyboardOnTouch gets the event first.
        if (VoiceListAdapter.superVipFlag) {
            return false;
        }
        DialogStateFlag.hideKeyboardOnTouch(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release() runs only if a list was ever loaded.
        if (adapter != null) adapter.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed while superVipFlag is set, matching the touch block in
        // dispatchTouchEvent.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && VoiceListAdapter.superVipFlag) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onListLoaded(List<BaseItemBean> items) {
        this.items = items;
        // items must be non-null here because its size is read without a check. The count is
        // formatted into a decoded pattern.
        countText.setText(String.format(StringDecoder.decode(""), items.size()));
        titleText.setText(params.getVoiceInfo().getVoiceTwoName());
        HashMap<String, Integer> paddingData = new HashMap<>();
        paddingData.put(StringDecoder.decode(""), DisplayUtils.dp2px(this, 12.0F));
        // The pack is unlocked when the level check for voiceTwoId passes, getVoiceTwoIsVip() is
        // 0, or isStoredFalseFlag() is true. A voiceVipType of 1 then forces it locked unless
        // isBlocked() is true. For example, a pack with isVip 0, voiceVipType 1 and isBlocked
        // false ends up locked.
        unlocked = BaseAdController.checkLevel(params.getVoiceInfo().getVoiceTwoId()) || params.getVoiceInfo().getVoiceTwoIsVip() == 0 || FlagUtils.isStoredFalseFlag();
        if (params.getVoiceVipType() == 1) {
            if (!FlagUtils.isBlocked()) unlocked = false;
        }
        adapter = new VoiceTypeDetailAdapter(this, unlocked, items, params);
        SmoothScrollLayoutManager manager = new SmoothScrollLayoutManager(getActivity());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // The decoration is added only once, because this method runs again after a
        // multi-collection result and the padding would otherwise stack.
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new ListItemDecoration(paddingData));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(-1);
        // The cast assumes a SimpleItemAnimator, and the catch only logs a failure. Turning off
        // change animations stops the crossfade RecyclerView plays when a row changes in place.
        try {
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            if (animator != null) ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        } catch (Exception e) {
            DebugLog.logDebug(VoiceTypeDetailActivity.class.getCanonicalName() + StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Loads the Lottie file and plays it once from its current progress. When it ends, the static
     * icon reappears and the animation view hides. The repeat handler only stops playback, since
     * the repeat count is 0.
     */
    public final void playFavoriteAnimation() {
        favoriteAnimation.setAnimation(StringDecoder.decode(""));
        favoriteAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                favoriteImage.setVisibility(View.VISIBLE);
                favoriteAnimation.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                favoriteAnimation.cancelAnimation();
            }
        });
        favoriteAnimation.setRepeatCount(0);
        favoriteAnimation.resumeAnimation();

    }

    @Override
    public void onToggle(int count, boolean state) {
        favoriteText.setText(String.valueOf(count));
        if (state) {
            favoriteImage.setVisibility(View.INVISIBLE);
            favoriteImage.setImageResource(R.drawable.voice_vector_type_detail_favorite_light);
            favoriteAnimation.setVisibility(View.VISIBLE);
            playFavoriteAnimation();
        } else {
            favoriteImage.setImageResource(R.drawable.voice_vector_type_detail_favorite_default);
            favoriteAnimation.cancelAnimation();
            favoriteAnimation.setVisibility(View.INVISIBLE);
            favoriteImage.setVisibility(View.VISIBLE);
        }
    }
}
