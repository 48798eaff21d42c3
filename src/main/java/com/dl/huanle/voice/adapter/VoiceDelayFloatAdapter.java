/*
 * Shows a list of delay choices for voice playback and marks the one whose second value matches
 * the stored choice. The constructor reads the last saved delay from shared preferences and falls
 * back to 2. Each bind in convert compares the row's seconds with currentSecond. A tap goes
 * through applyDelayAndNotify, which saves the new seconds, updates currentSecond, rebinds every
 * row so the marker moves, and then tells the optional listener.
 */
package com.dl.huanle.voice.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.huanle.voice.bean.DelayVoicePlayInfoBean;
import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.ads.util.SharedPrefsHelper;
import app.startup.AppInitializer;
import app.device.util.DebugLog;
import app.reflect.StringResources;

/**
 * 变声延迟播放Adapter
 */
public class VoiceDelayFloatAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {
    public static final String DELAY_KEY = StringResources.of("");
    /**
     * Optional callback; applyDelayAndNotify checks it for null before calling it, so no listener
     * is needed.
     */
    public OnDelaySelectListener listener;
    /**
     * Selected delay in seconds, shared by all rows; a value of -1 makes the row at position 0 the
     * selected one.
     */
    public int currentSecond;

    public VoiceDelayFloatAdapter(List<BaseItemBean> data) {
        super(data);
        //变声延迟播放类型
        addItemType(1, R.layout.voice_item_delay_float);
        // The default of 2 applies only when nothing has been stored yet.
        currentSecond = SharedPrefsHelper.getInstance(AppInitializer.getInstance().getContext()).getInt(StringResources.of(""), 2);
    }

    @Override
    public void convert(final BaseViewHolder helper, BaseItemBean item) {
        int itemType = item.getItemType();
        if (itemType == 1) {
            final DelayVoicePlayInfoBean delayBean = (DelayVoicePlayInfoBean) item;
            BaseViewHolder viewHolder;
            if (helper.getAdapterPosition() == 0) {
                viewHolder = helper.setText(R.id.voice_item_layout_delay_voice_play_tv, StringResources.of(""));
            } else {
                viewHolder = helper.setText(R.id.voice_item_layout_delay_voice_play_tv, delayBean.getText());
            }
            //默认直接取消
            viewHolder.getView(R.id.voice_item_layout_delay_voice_select).setVisibility(View.GONE);

            ((TextView) viewHolder.getView(R.id.voice_item_layout_delay_voice_play_tv)).setTextColor(Color.parseColor(StringResources.of("")));
            // Example: with currentSecond 3, only the row whose bean reports 3 shows the marker;
            // with -1, only row 0 does.
            if (currentSecond == delayBean.getSecond() || (currentSecond == -1 && helper.getAdapterPosition() == 0)) {
                DebugLog.debug(StringResources.of("") + currentSecond + StringResources.of("") + helper.getAdapterPosition());
                viewHolder.getView(R.id.voice_item_layout_delay_voice_select).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.getView(R.id.voice_item_layout_delay_voice_play_tv)).setTextColor(Color.parseColor(StringResources.of("")));
            }

            viewHolder.setText(R.id.voice_item_layout_delay_voice_play_tv, delayBean.getText());
            viewHolder.getView(R.id.voice_item_layout_delay_voice_play_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyDelayAndNotify(helper, delayBean);
                }
            });
        }
    }


    /**
     * 选中变声间隔
     */
    public final void applyDelayAndNotify(BaseViewHolder helper, DelayVoicePlayInfoBean delayBean) {
        SharedPrefsHelper.getInstance(AppInitializer.getInstance().getContext()).putInt(DELAY_KEY, delayBean.getSecond());
        currentSecond = delayBean.getSecond();
        // A full rebind is needed because the row that was marked before must also clear its
        // marker, not only the tapped row.
        notifyDataSetChanged();
        if (listener != null) {
            // The position is read from the holder at click time, so it reflects where the row
            // sits now rather than where it was first bound.
            listener.onDelaySelected(helper.getAdapterPosition(), delayBean);
        }
    }

    public interface OnDelaySelectListener {
        void onDelaySelected(int position, DelayVoicePlayInfoBean bean);
    }
}
