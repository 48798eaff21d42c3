/*
 * Shows the user's voice list and collection list as two ViewPager pages, switched by two text
 * labels whose styling follows the selected page. initData sets the title bar and looks up the
 * pager and label views. initListener wires the label clicks and then calls setupViewPager, which
 * needs those views to be found already. Unlike HelpVoicePackageActivity, it reads no intent
 * extras and creates its fragments inside setupViewPager.
 */
package com.dl.huanle.voice.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseActivity;
import com.dl.huanle.voice.ui.frag.MineCollectionFrag;
import com.dl.huanle.voice.ui.frag.MineVoiceFrag;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.ArrayList;
import java.util.List;

import app.device.util.DebouncedClickListener;
import app.util.strings.StringDecoder;
import app.voice.callback.VoiceRefreshCallback;
import app.voice.presenter.VoiceTypePresenter;

public class MineCollectionActivity extends BaseActivity<VoiceTypePresenter> implements VoiceRefreshCallback {

    /**
     * View fields are filled in initData and read by initListener and updateTabStyle; the person
     * label drives page 0 and the bg label page 1.
     */
    public TextView personTitleText;
    /**
     * Created in setupViewPager; voiceFrag is page 0 and collectionFrag is page 1.
     */
    public MineVoiceFrag voiceFrag;
    public MineCollectionFrag collectionFrag;
    public ViewPager viewPager;
    public View personTitleDesc;
    public TextView bgTitleText;
    public View bgTitleDesc;

    @Override
    public void initData() {
        super.initData();

        setTitleBar(StringDecoder.decode(""), new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        // These lookups must finish before initListener, which attaches click handlers to these
        // views and builds the pager.
        viewPager = findViewById(R.id.voice_activity_voice_adjust_vp);
        personTitleText = findViewById(R.id.voice_activity_voice_adjust_person_title_tv);
        personTitleDesc = findViewById(R.id.voice_activity_voice_adjust_person_title_desc);
        bgTitleText = findViewById(R.id.voice_activity_voice_adjust_bg_title_tv);
        bgTitleDesc = findViewById(R.id.voice_activity_voice_adjust_bg_title_desc);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Label clicks only move the pager; styling is applied by the page-change listener set in
        // setupViewPager.
        personTitleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        bgTitleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        setupViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_activity_layout_voice_collection;
    }

    /**
     * The order of add sets the page order: voiceFrag at 0 and collectionFrag at 1, matching the
     * label click targets. Each call builds new fragment objects and a new adapter.
     */
    public final void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        collectionFrag = new MineCollectionFrag();
        voiceFrag = new MineVoiceFrag();
        fragments.add(voiceFrag);
        fragments.add(collectionFrag);
        // getItem returns the stored instances, so the pager shows these exact objects. Page
        // titles stay empty because the labels act as tabs.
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
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 2, the page count, keeps both pages attached while swiping between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // Page 0 is styled directly, because selecting the page the pager already shows does not
        // trigger onPageSelected.
        updateTabStyle(0);
    }

    @Override
    public VoiceTypePresenter createPresenter() {
        return new VoiceTypePresenter(this);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context, launch
     * this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineCollectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onDataLoaded(List<BaseItemBean> beans) {
    }

    /**
     * Example: position 1 first resets both labels to 14 sp, normal weight, with hidden
     * indicators. It then gives the bg label 16 sp, bold, the selected color and a visible
     * indicator. Positions other than 0 and 1 leave both labels unselected.
     */
    public final void updateTabStyle(int position) {
        bgTitleDesc.setVisibility(View.INVISIBLE);
        bgTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        bgTitleText.setTextColor(getResources().getColor(R.color.voice_adjust_title_not_selected));
        bgTitleText.setTextSize(14);

        personTitleDesc.setVisibility(View.INVISIBLE);
        personTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        personTitleText.setTextColor(getResources().getColor(R.color.voice_adjust_title_not_selected));
        personTitleText.setTextSize(14);

        if (position == 0) {
            personTitleDesc.setVisibility(View.VISIBLE);
            personTitleText.setTextSize(16);
            personTitleText.setTextColor(getResources().getColor(R.color.voice_adjust_title_select));
            personTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (position == 1) {
            bgTitleDesc.setVisibility(View.VISIBLE);
            bgTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            bgTitleText.setTextColor(getResources().getColor(R.color.voice_adjust_title_select));
            bgTitleText.setTextSize(16);
        }
    }
}
