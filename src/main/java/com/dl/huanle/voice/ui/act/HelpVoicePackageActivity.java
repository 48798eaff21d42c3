/*
 * Shows one of two help sections, chosen by an int tab that startWithTab puts in the intent, as a
 * two-page ViewPager of HelpVoicePackageFrag pages switched by two text labels. initData reads the
 * tab and picks the title, the two label texts and the fragment pair; it closes the screen when no
 * tab arrived. initListener then wires the labels and builds the pager from those fragments, so it
 * relies on initData having run first. updateTabStyle keeps the labels' look in step with the page
 * currently shown.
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
import com.dl.huanle.voice.ui.frag.HelpVoicePackageFrag;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.ArrayList;
import java.util.List;

import app.device.util.DebouncedClickListener;
import app.util.strings.StringDecoder;
import app.voice.callback.VoiceRefreshCallback;
import app.voice.presenter.VoiceTypePresenter;

public class HelpVoicePackageActivity extends BaseActivity<VoiceTypePresenter> implements VoiceRefreshCallback {

    /**
     * Created in initData according to selectedTab and handed to the pager adapter in
     * setupViewPager; firstFrag is page 0 and secondFrag is page 1.
     */
    public HelpVoicePackageFrag firstFrag;
    public HelpVoicePackageFrag secondFrag;
    public ViewPager viewPager;
    public TextView personTitleText;
    public View personTitleDesc;
    public TextView bgTitleText;
    public View bgTitleDesc;
    /**
     * Tab value read from the launching intent; -1 means there was no intent or the extra was
     * absent.
     */
    public int selectedTab;

    @Override
    public void initData() {
        super.initData();
        viewPager = findViewById(R.id.voice_activity_voice_adjust_vp);
        personTitleText = findViewById(R.id.voice_activity_voice_adjust_person_title_tv);
        personTitleDesc = findViewById(R.id.voice_activity_voice_adjust_person_title_desc);
        bgTitleText = findViewById(R.id.voice_activity_voice_adjust_bg_title_tv);
        bgTitleDesc = findViewById(R.id.voice_activity_voice_adjust_bg_title_desc);

        Intent intent = getIntent();
        // The -1 default sends both a null intent and a missing extra to the finish branch below.
        // The extra key is decoded from the same input that startWithTab uses when writing it.
        selectedTab = -1;
        if(intent != null) {
            selectedTab = intent.getIntExtra(StringDecoder.decode(""), -1);
        }

        // Without a tab there is nothing to show, so the screen closes, and return skips the label
        // and title setup.
        if(selectedTab == -1) {
            finish();
            return;
        }

        String title = "";
        String char1 = "";
        String char2 = "";
        // Example: startWithTab(ctx, 2) skips this branch and takes the next one, which gives
        // fragments of type 3 and 4 for pages 0 and 1. Tab 1 gives types 1 and 2.
        if(selectedTab == 1) {
            title = StringDecoder.decode("");
            char1 = StringDecoder.decode("");
            char2 = StringDecoder.decode("");
            firstFrag = HelpVoicePackageFrag.newInstance(1);
            secondFrag = HelpVoicePackageFrag.newInstance(2);
        } else if(selectedTab == 2) {
            title = StringDecoder.decode("");
            char1 = StringDecoder.decode("");
            char2 = StringDecoder.decode("");
            firstFrag = HelpVoicePackageFrag.newInstance(3);
            secondFrag = HelpVoicePackageFrag.newInstance(4);
        }

        // char1 labels page 0 and char2 labels page 1, matching the click targets wired in
        // initListener.
        personTitleText.setText(char1);
        bgTitleText.setText(char2);

        setTitleBar(title, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // A click only moves the pager; the label styling follows through onPageSelected rather
        // than being set here.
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
        // Must run after initData has created firstFrag and secondFrag, since the adapter returns
        // exactly those objects.
        setupViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_activity_layout_help_voice_package;
    }

    /**
     * Builds a fixed two-entry list, so getCount is 2 and getItem returns the same fragment
     * objects on every call. Page titles are empty strings; the two text labels serve as the tabs.
     */
    public final void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(firstFrag);
        fragments.add(secondFrag);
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
        // An offscreen limit equal to the page count (2) keeps both fragments alive while swiping
        // between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // Styled directly because the pager already starts at page 0, and onPageSelected fires
        // only when the page changes. Without this call the first label would stay unstyled.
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
     * Writes tab under the decoded key that initData reads. Only 1 and 2 select content there, and
     * -1 closes the screen. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context launch it.
     */
    public static void startWithTab(Context context, int tab) {
        Intent intent = new Intent(context, HelpVoicePackageActivity.class);
        intent.putExtra(StringDecoder.decode(""), tab);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onDataLoaded(List<BaseItemBean> beans) {
    }

    /**
     * First resets both labels to the unselected look: 14 sp, normal weight, the not-selected
     * color and a hidden indicator. Then it raises the label at position: 0 styles the person
     * label and 1 the bg label, at 16 sp, bold, in the selected color with the indicator shown.
     * Any other position leaves both labels unselected.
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
