package app.feedback.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dl.huanle.voice.bean.ComplainReportListBean.ComplainReportDetailBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/** The complaint type tags of the complaint screen; tapping one reports it as the chosen type. */
public class ComplainReportAdapter extends TagAdapter<ComplainReportDetailBean> {

    public interface OnDetailClickListener {
        void onDetailClick(ComplainReportDetailBean detail);
    }

    private static final int COLOR_NORMAL = 0xff666666;
    private static final int COLOR_SELECTED = 0xffff5a5f;

    private final Context context;
    private OnDetailClickListener onDetailClickListener;

    public ComplainReportAdapter(Context context, List<ComplainReportDetailBean> list) {
        super(list);
        this.context = context;
    }

    public void setOnDetailClickListener(OnDetailClickListener listener) {
        onDetailClickListener = listener;
    }

    @Override
    public View getView(FlowLayout parent, int position, ComplainReportDetailBean detail) {
        TextView view = new TextView(context);
        int pad = dp(8);
        view.setPadding(dp(12), pad, dp(12), pad);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setText(detail.getContent());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(5), dp(5), dp(5), dp(5));
        view.setLayoutParams(lp);
        style(view, false);
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        style((TextView) view, true);
        if (onDetailClickListener != null) {
            onDetailClickListener.onDetailClick(getItem(position));
        }
    }

    @Override
    public void unSelected(int position, View view) {
        style((TextView) view, false);
    }

    private void style(TextView view, boolean selected) {
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(15));
        bg.setStroke(dp(1), color);
        bg.setColor(Color.WHITE);
        view.setBackground(bg);
        view.setTextColor(color);
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
