/*
 * Shows voice adjustment items by name in a floating-window list and tracks one selected row by
 * its position. A row tap goes through selectItem, while code can select through
 * setSelectedPosition. Both store the position, pass the item to the registered
 * SoundAdjustCallback if one is set, and redraw every row so the highlight color moves.
 * getSelectedItem reads the stored position back.
 */
package com.dl.huanle.voice.utils.floatwindow;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.ads.util.SoundAdjustCallback;
import app.reflect.StringResources;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;
import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

public class FloatVoiceAdjustPrAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

	// -1 means no item is selected
	public int selectedPosition = -1;

	public FloatVoiceAdjustPrAdapter(List<BaseItemBean> data) {
		super(data);
		// Type 1 is the only registered view type, and convert fills only rows of that type.
		addItemType(1, R.layout.item_float_voice_pr_adjust);
	}

	public SoundAdjustCallback listener;

	/**
	 * The item is read at this index before anything is redrawn, so the position must lie inside
	 * the data list.
	 */
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		if (listener != null) {
			listener.onAdjustEnd(position, (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) getData().get(position));
		}
		// A full refresh rebinds both the old and the new selected rows so their colors swap.
		notifyDataSetChanged();
	}

	public VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean getSelectedItem() {
		if (selectedPosition == -1) return null;
		return (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) getData().get(selectedPosition);
	}

	@Override
	public void convert(final BaseViewHolder holder, final BaseItemBean bean) {
		switch (bean.getItemType()) {
			case 1:
				final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean1 = (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) bean;
				TextView nameTv = holder.getView(R.id.voice_item_adjust_person_sound_name_tv);
				nameTv.setText(bean1.getName());
				// The selection is matched by index, not by item, so inserting or removing rows
				// moves the highlight.
				if (selectedPosition == holder.getAdapterPosition()) {
					nameTv.setTextColor(Color.parseColor(StringResources.StringDecoder.decode("")));
				} else {
					nameTv.setTextColor(Color.parseColor(StringResources.StringDecoder.decode("")));
				}
				holder.getView(R.id.voice_item_adjust_person_sound_root).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectItem(holder, bean);
					}
				});
				break;
		}
	}


	public final void selectItem(final BaseViewHolder holder, final BaseItemBean bean) {
		VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean1 = (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) bean;
		// The holder's position at click time is used, not the position at bind time.
		selectedPosition = holder.getAdapterPosition();
		if (listener != null) {
			listener.onAdjustEnd(holder.getAdapterPosition(), bean1);
		}
		notifyDataSetChanged();
	}


	public void setListener(SoundAdjustCallback listener) {
		this.listener = listener;
	}
}
