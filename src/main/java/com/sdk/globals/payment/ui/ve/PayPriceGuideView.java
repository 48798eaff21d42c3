/*
 * Shows one selectable price option in a guide-style price picker. The constructors inflate an
 * item layout and cache its views. setup then stores the PriceConfig, option type and listener,
 * applies the selected or unselected look, and fills the price texts. Option type 1 shows one of
 * three PriceConfig prices, chosen from VipManager flags. Type 2 shows the yearly price with a
 * per-month figure, and any other value shows the monthly price. A click anywhere on the view
 * passes the option type to the listener.
 */
package com.sdk.globals.payment.ui.ve;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.payment.R;

import java.text.DecimalFormat;

import app.center.text.TextHelper;
import app.logging.VipManager;

public class PayPriceGuideView extends FrameLayout {

    public View itemView;
    public TextView typeText;
    public TextView priceText;
    public TextView dayPriceDescText;
    public TextView descText;
    public TextView originalPriceText;
    public View rootView;
    /**
     * Branch selector for updatePrices: 1, 2, or any other value for the monthly branch. setup
     * overwrites this default before prices are drawn.
     */
    public int priceType = 1;
    public PriceConfig priceConfig;
    public PriceSelectListener listener;

    public PayPriceGuideView(Context context) {
        super(context);
        initViews(context);
    }

    public PayPriceGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PayPriceGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Final because every constructor calls it, so a subclass cannot override it while the object
     * is still being built. Inflating with attachToRoot false returns the item's own root, which
     * addView then attaches to this frame.
     */
    public final void initViews(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.pay_view_price_guide_item, this, false);
        typeText = itemView.findViewById(R.id.pay_item_vip_type_tv);
        priceText = itemView.findViewById(R.id.pay_item_vip_price_tv);
        dayPriceDescText = itemView.findViewById(R.id.pay_item_vip_day_price_desc_tv);
        descText = itemView.findViewById(R.id.price_guide_desc);
        originalPriceText = itemView.findViewById(R.id.pay_item_vip_price2_tv);
        rootView = itemView.findViewById(R.id.pay_item_vip_root_view);

        // Replaces all of the view's paint flags with strike-through plus anti-aliasing, so the
        // original price is drawn crossed out.
        originalPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG );

        addView(itemView);
    }

    /**
     * The fields must be assigned before updatePrices runs, because it reads priceType and
     * priceConfig. The click lambda uses the captured type argument but reads the listener field
     * at click time, so a later setup call swaps the listener.
     */
    public void setup(PriceConfig priceConfig, int type, boolean isSelected, PriceSelectListener listener) {
        this.priceConfig = priceConfig;
        this.priceType = type;
        this.listener = listener;
        // String concatenation turns the getter's value into text after the TextHelper prefix.
        originalPriceText.setText(TextHelper.getText("") + priceConfig.getOriginalConstPrice());
        setSelectedState(isSelected);
        updatePrices();
        setOnClickListener(v -> this.listener.onSelect(type));
    }

    public void setSelectedState(boolean isSelected) {
        if (isSelected) {
            rootView.setBackgroundResource(R.drawable.pay_shape_price_guide_item_select);
            typeText.setTextColor(Color.parseColor(TextHelper.getText("")));
            descText.setTextColor(Color.parseColor(TextHelper.getText("")));
        } else {
            rootView.setBackgroundResource(R.drawable.pay_shape_price_guide_item_not_select);
            descText.setTextColor(Color.parseColor(TextHelper.getText("")));
        }
    }

    @SuppressLint("DefaultLocale")
    public void updatePrices() {
        if (priceType == 1) {
            typeText.setText(TextHelper.getText(""));
            boolean vip = VipManager.isVipFlag();
            boolean jian = VipManager.isAutoRenew();
            // limited-offer price first, then the JianLou price, else the regular one
            if (vip) {
                priceText.setText(String.valueOf(priceConfig.getLimitOffersPrices()));
            } else if (jian) {
                priceText.setText(String.valueOf(priceConfig.getJianLouPrices()));
            } else {
                priceText.setText(String.valueOf(priceConfig.getConstPrice()));
            }
            dayPriceDescText.setText(TextHelper.getText(""));
        } else if (priceType == 2) {
            // The decimal pattern comes from TextHelper, so how the monthly share is rounded
            // depends on that text.
            DecimalFormat df = new DecimalFormat(TextHelper.getText(""));
            priceText.setText(String.valueOf(priceConfig.getOneYearPrice()));
            typeText.setText(TextHelper.getText(""));
            // monthly share of the yearly price
            if ((priceConfig.getOneYearPrice() / 12f) < 0.1f) {
                dayPriceDescText.setText(TextHelper.getText(""));
            } else {
                dayPriceDescText.setText(df.format(priceConfig.getOneYearPrice() / 12f));
            }
        } else {
            DecimalFormat df = new DecimalFormat(TextHelper.getText(""));
            typeText.setText(TextHelper.getText(""));
            priceText.setText(String.valueOf(priceConfig.getOneMonthPrice()));
            // Unlike the yearly branch, the monthly price itself, not a share of it, is passed
            // through the same pattern.
            dayPriceDescText.setText(df.format(priceConfig.getOneMonthPrice()));
        }
    }

    public interface PriceSelectListener {
        void onSelect(int type);
    }
}
