/*
 * Builds the rows of RecyclerView lists in code, without XML layouts. row makes a padded
 * LinearLayout with its children centred vertically. text and image each create a child, append it
 * to the given parent and return it, so the caller can keep it in a holder. bindFunction fills an
 * icon and a name from a function item. Every size passes through dp, so callers give
 * density-independent values. Because each helper appends to the end of its parent, the order of
 * the calls sets the order of the children.
 */
package com.sdk.globals.payment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sdk.globals.payment.bean.VipFunctionItemBean;

/** Row views of the payment lists, built in code. */
final class ItemViews {
    /**
     * Private constructor: only the static helpers are meant to be used.
     */
    private ItemViews() {
    }

    static int dp(Context context, int value) {
        // Multiplies by the display density and adds 0.5 before the int cast, which rounds half
        // up. For example, 13 dp at density 1.5 gives 19.5 + 0.5 = 20 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static LinearLayout row(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(context, 8);
        layout.setPadding(pad, pad, pad, pad);
        // RecyclerView.LayoutParams are used because the row is the item view of a RecyclerView.
        // Vertical rows wrap their width and horizontal rows fill the parent's width. The height
        // always wraps.
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                orientation == LinearLayout.VERTICAL ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    static TextView text(Context context, LinearLayout parent, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        int pad = dp(context, 4);
        view.setPadding(pad, 0, pad, 0);
        // The child goes to the end of parent right here, so a caller that wants the text after an
        // image must call image first.
        parent.addView(view);
        return view;
    }

    static ImageView image(Context context, LinearLayout parent, int sizeDp) {
        ImageView view = new ImageView(context);
        int size = dp(context, sizeDp);
        view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        // CENTER_INSIDE scales a large image down to fit the square but never enlarges a small
        // one.
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        parent.addView(view);
        return view;
    }

    /** Function icon: the server image if any, else the icon set for the function id. */
    static void bindFunction(ImageView icon, TextView name, VipFunctionItemBean item) {
        name.setText(item.getName());
        // TextUtils.isEmpty covers both null and empty, so either one falls back to the local icon
        // resource.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            Glide.with(icon.getContext()).load(item.getImageUrl()).into(icon);
        } else {
            icon.setImageResource(item.getIconResourceId());
        }
    }
}
