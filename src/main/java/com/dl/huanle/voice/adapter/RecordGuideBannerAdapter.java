/*
 * Supplies pages for a record-guide banner carousel. Each page inflates the guide item layout and
 * shows the drawable whose resource id its bean holds.
 */
package com.dl.huanle.voice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.huanle.voice.bean.RecordVipGuideBannerBean;
import com.dl.huanle.voice.change.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class RecordGuideBannerAdapter extends BannerAdapter<RecordVipGuideBannerBean, RecordGuideBannerAdapter.ImageViewHolder> {

    public RecordGuideBannerAdapter(ArrayList<RecordVipGuideBannerBean> ballance) {
        super(ballance);
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_record_guide_list, parent, false);
        return new ImageViewHolder(inflate);
    }

    @Override
    public void onBindView(ImageViewHolder holder, RecordVipGuideBannerBean data, int position, int size) {
        // The bean's value is taken as a drawable resource id, so it must be a valid resource or
        // setImageResource fails.
        holder.imageView.setImageResource(data.getImageId());
    }


    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull View view) {
            super(view);
            // The ImageView is looked up once per holder and reused each time the page is bound.
            imageView = view.findViewById(R.id.item_record_guide_list_iv);
        }
    }
}
