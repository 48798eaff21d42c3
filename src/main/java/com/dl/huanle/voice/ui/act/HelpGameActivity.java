/*
 * Shows a help screen with three tabbed pages in a ViewPager, each page a HelpGameFrag created
 * with index 1, 2 or 3. initData binds the three tab titles with their indicator views, sets the
 * HTML description and title bar, and creates the fragments. initListener wires each title to
 * pager positions 0 to 2 and then builds the pager, so it depends on the fields initData set.
 * updateTabs keeps the tab styling in step with the selected page, both at setup and on every page
 * change.
 */
package com.dl.huanle.voice.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseActivity;
import com.dl.huanle.voice.ui.frag.HelpGameFrag;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.ArrayList;
import java.util.List;

import app.device.util.DebouncedClickListener;
import app.util.strings.StringDecoder;
import app.voice.callback.VoiceRefreshCallback;
import app.voice.presenter.VoiceTypePresenter;

public class HelpGameActivity extends BaseActivity<VoiceTypePresenter> implements VoiceRefreshCallback {
    public ViewPager viewPager;
    public TextView wzTitleView;
    public View wzDescView;
    public TextView chijiTitleView;
    public View chijiDescView;
    public TextView dnfTitleView;
    public View dnfDescView;
    public HelpGameFrag wzFrag;
    public HelpGameFrag chijiFrag;
    public HelpGameFrag dnfFrag;

    /**
     * Required by VoiceRefreshCallback and does nothing here, like onDataLoaded below.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void initData() {
        super.initData();
        viewPager = findViewById(R.id.voice_activity_voice_adjust_vp);
        wzTitleView = findViewById(R.id.act_help_game_wz_title);
        wzDescView = findViewById(R.id.act_help_game_wz_desc);
        chijiTitleView = findViewById(R.id.act_help_game_chiji_title);
        chijiDescView = findViewById(R.id.act_help_game_chiji_desc);
        dnfTitleView = findViewById(R.id.act_help_game_dnf_title);
        dnfDescView = findViewById(R.id.act_help_game_dnf_desc);

        TextView titleDescView = findViewById(R.id.act_help_game_title_desc);
        // The description is parsed as HTML from a string resource, and tapping it opens
        // HelpLowVoiceActivity through a DebouncedClickListener.
        titleDescView.setText(Html.fromHtml(getString(R.string.help_game_voice_change_desc)));
        titleDescView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                HelpLowVoiceActivity.start(HelpGameActivity.this);
            }
        });


        // Fragment indices start at 1, while pager positions start at 0: wzFrag sits at position
        // 0.
        wzFrag = HelpGameFrag.newInstance(1);
        chijiFrag = HelpGameFrag.newInstance(2);
        dnfFrag = HelpGameFrag.newInstance(3);
        setTitleBar(StringDecoder.decode(""), new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initListener() {
        super.initListener();
        // These clicks only move the pager; restyling the tabs happens in the page-change
        // listener.
        wzTitleView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        chijiTitleView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        dnfTitleView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });
        // Runs last because it reads the fragments and title views set in initData.
        setupViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_activity_layout_help_game;
    }

    public final void setupViewPager() {

        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(wzFrag);
        fragments.add(chijiFrag);
        fragments.add(dnfFrag);

        // The adapter serves a fixed three-item list. Page titles are empty because the tabs are
        // separate TextViews.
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
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the page count (3) keeps all three fragments attached while switching.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // Styles the first tab directly, so the initial look does not depend on setCurrentItem(0)
        // firing onPageSelected.
        updateTabs(0);
    }

    @Override
    public VoiceTypePresenter createPresenter() {
        return new VoiceTypePresenter(this);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a Context that is not an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HelpGameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A selected tab shows its indicator and uses 16sp bold text in the selected colour. An
     * unselected tab hides the indicator with INVISIBLE, which keeps its layout space, and uses
     * 14sp normal text.
     */
    public final void setTabStyle(boolean isSelected, TextView title, View desc) {
        if (isSelected) {
            desc.setVisibility(View.VISIBLE);

            title.setTextSize(16f);
            title.setTextColor(getResources().getColor(R.color.voice_adjust_title_select));
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            desc.setVisibility(View.INVISIBLE);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            title.setTextColor(getResources().getColor(R.color.voice_adjust_title_not_selected));
            title.setTextSize(14f);
        }
    }

    /**
     * Resets all three tabs, then highlights one; any index outside 0 to 2 leaves every tab
     * unselected.
     */
    public final void updateTabs(int selectTab) {
        setTabStyle(false, wzTitleView, wzDescView);
        setTabStyle(false, chijiTitleView, chijiDescView);
        setTabStyle(false, dnfTitleView, dnfDescView);


        if (selectTab == 0) {
            setTabStyle(true, wzTitleView, wzDescView);
        } else if (selectTab == 1) {
            setTabStyle(true, chijiTitleView, chijiDescView);
        } else if (selectTab == 2) {
            setTabStyle(true, dnfTitleView, dnfDescView);
        }
    }

    @Override
    public void onDataLoaded(List<BaseItemBean> datas) {
    }
}
