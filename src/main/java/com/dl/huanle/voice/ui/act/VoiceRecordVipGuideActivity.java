/*
 * Screen with a three-page picture banner and two buttons. The close button just finishes; the
 * open button calls ApplicationBootstrap.DebugFlags.open with PAY_FROM and then finishes.
 * Companion.start launches the screen from any Context.
 */
package com.dl.huanle.voice.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dl.huanle.voice.adapter.RecordGuideBannerAdapter;
import com.dl.huanle.voice.bean.RecordVipGuideBannerBean;
import com.dl.huanle.voice.change.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

import app.bootstrap.ApplicationBootstrap;

/**
 * Shown instead of the record screen when recording is locked: a banner of what recording offers and a
 * button that opens the VIP purchase page.
 */
public class VoiceRecordVipGuideActivity extends AppCompatActivity {

    /**
     * Source tag passed to ApplicationBootstrap.DebugFlags.open when the open button is tapped.
     */
    public static final String PAY_FROM = "record_vip_guide";

    public static final Companion companion = new Companion();

    public static final class Companion {
        public void start(Context context) {
            Intent intent = new Intent(context, VoiceRecordVipGuideActivity.class);
            // Starting an activity from a non-Activity context, such as an application or service,
            // needs FLAG_ACTIVITY_NEW_TASK because there is no current task to join.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_record_vip_guide);

        // Each page uses the image-only constructor, so it has no text or voice id.
        ArrayList<RecordVipGuideBannerBean> pages = new ArrayList<>();
        pages.add(new RecordVipGuideBannerBean(R.drawable.voice_record_vip_guide_banner_1));
        pages.add(new RecordVipGuideBannerBean(R.drawable.voice_record_vip_guide_banner_2));
        pages.add(new RecordVipGuideBannerBean(R.drawable.voice_record_vip_guide_banner_3));
        Banner banner = findViewById(R.id.voice_record_vip_guide_banner);
        // The banner gets this activity as its lifecycle owner, so it can follow the activity's
        // lifecycle.
        banner.setAdapter(new RecordGuideBannerAdapter(pages))
                .setIndicator(new CircleIndicator(this))
                .addBannerLifecycleObserver(this);

        findViewById(R.id.voice_record_vip_guide_close_iv).setOnClickListener(v -> finish());
        findViewById(R.id.voice_record_vip_guide_open_tv).setOnClickListener(v -> {
            // finish() follows, so this screen leaves the back stack right after the call.
            ApplicationBootstrap.DebugFlags.open(this, PAY_FROM);
            finish();
        });
    }
}
