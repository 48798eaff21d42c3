/*
 * A FrameLayout that hosts a guide view: the XML constructors run init, which calls initViews and
 * then adds guideView as a child, while the one-argument constructor skips init and leaves the
 * layout empty.
 */
package com.dl.huanle.voice.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VoiceVipGuideView extends FrameLayout {

    public View guideView;

    public VoiceVipGuideView(@NonNull Context context) {
        super(context);
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        // initViews runs before addView so that guideView is assigned by the time it is attached.
        initViews();
        addView(guideView);
    }

    public VoiceVipGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VoiceVipGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressLint("")
    public final void initViews() {
    }

    public void setGuideFrom(int guideFrom) {
    }

}
