/*
 * Owns the inflated float-window layout and switches between its seven areas by number. showPanel
 * makes at most one area visible and records that area in currentPanel. Each panel controller is
 * created the first time its area is shown and receives this delegate and its container. On later
 * visits most controllers are refreshed instead of rebuilt. Tapping the ball opens the menu (2),
 * and the window starts on the ball (1).
 */
package com.dl.huanle.voice.utils.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dl.huanle.voice.change.R;

import app.lifecycle.FloatDelayPanel;
import app.lifecycle.FloatMaxWindow;
import app.lifecycle.FloatVoiceAdjustView;
import app.lifecycle.MineVoiceFloatPanel;
import app.lifecycle.VoiceFloatPanel;
import app.voice.common.core.ads.lifecycle.AdStateManager;

/**
 * 悬浮窗宿主：layout_float_window_min，同一时间只显示一个面板。
 * 1 悬浮球，2 菜单，3 延迟设置，4 我的录音，5 我的收藏，6 录音，7 变声。
 */
public class MinFloatWindowDelegate {

    public final Context context;
    public final View rootView;
    public final View ballView;
    public final ViewGroup maxView;
    public final ViewGroup delayView;
    public final ViewGroup mineVoiceView;
    public final ViewGroup collectionView;
    public final ViewGroup voiceChangeView;
    public final ViewGroup recordChangeView;

    /**
     * Each panel controller below stays null until its area is first shown, and is then kept and
     * reused.
     */
    public FloatMaxWindow maxWindow;
    public FloatDelayPanel delayPanel;
    public MineVoiceFloatPanel mineVoicePanel;
    public AdStateManager collectionPanel;
    public VoiceFloatPanel voicePanel;
    public FloatVoiceAdjustView adjustView;

    /**
     * Number of the area last passed to showPanel; any value outside 1 to 7 hides every area.
     */
    public int currentPanel;

    public MinFloatWindowDelegate(Context context) {
        this.context = context;
        // Inflated with no parent, so rootView is not attached to any view here.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_float_window_min, null);
        ballView = rootView.findViewById(R.id.float_window_min);
        maxView = rootView.findViewById(R.id.float_window_max);
        delayView = rootView.findViewById(R.id.float_window_delay);
        mineVoiceView = rootView.findViewById(R.id.voice_float_window_mine_voice);
        collectionView = rootView.findViewById(R.id.voice_float_window_mine_collection);
        voiceChangeView = rootView.findViewById(R.id.voice_float_window_voice_change);
        recordChangeView = rootView.findViewById(R.id.voice_float_window_record_change);
        ballView.setOnClickListener(v -> showPanel(2));
        showPanel(1);
    }

    public void showPanel(int panel) {
        // The visibility of every area is set on each call, so switching never leaves two panels
        // showing.
        currentPanel = panel;
        ballView.setVisibility(panel == 1 ? View.VISIBLE : View.GONE);
        maxView.setVisibility(panel == 2 ? View.VISIBLE : View.GONE);
        delayView.setVisibility(panel == 3 ? View.VISIBLE : View.GONE);
        mineVoiceView.setVisibility(panel == 4 ? View.VISIBLE : View.GONE);
        collectionView.setVisibility(panel == 5 ? View.VISIBLE : View.GONE);
        voiceChangeView.setVisibility(panel == 6 ? View.VISIBLE : View.GONE);
        recordChangeView.setVisibility(panel == 7 ? View.VISIBLE : View.GONE);
        switch (panel) {
            case 2:
                // The first visit builds the menu; later visits update its stats and restart its
                // countdown instead.
                if (maxWindow == null) {
                    maxWindow = new FloatMaxWindow(context, this, maxView);
                } else {
                    maxWindow.updateStats();
                    maxWindow.restartCountdown();
                }
                break;
            case 3:
                // The delay panel is built once and, unlike the others, is not refreshed on later
                // visits.
                if (delayPanel == null) {
                    delayPanel = new FloatDelayPanel(context, this, delayView);
                }
                break;
            case 4:
                if (mineVoicePanel == null) {
                    mineVoicePanel = new MineVoiceFloatPanel(context, this, mineVoiceView);
                } else {
                    mineVoicePanel.refresh();
                }
                break;
            case 5:
                // The collection area (5) is run by an AdStateManager built with the same three
                // arguments as the other panels.
                if (collectionPanel == null) {
                    collectionPanel = new AdStateManager(context, this, collectionView);
                } else {
                    collectionPanel.refresh();
                }
                break;
            case 6:
                if (voicePanel == null) {
                    voicePanel = new VoiceFloatPanel(context, this, voiceChangeView);
                } else {
                    voicePanel.refreshViews();
                }
                break;
            case 7:
                if (adjustView == null) {
                    adjustView = new FloatVoiceAdjustView(context, this, recordChangeView);
                } else {
                    adjustView.refreshViews();
                }
                break;
            // Panel 1 and unknown numbers only change visibility; no controller is made for them.
            default:
                break;
        }
    }
}
