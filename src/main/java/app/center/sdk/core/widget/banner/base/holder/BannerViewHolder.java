package app.center.sdk.core.widget.banner.base.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Makes and fills the view of one banner page. */
public interface BannerViewHolder<T> {
    View createView(ViewGroup parent, Context context, int position);

    void onBind(Context context, T data, int position, int size);
}
