/*
 * Shows one selectable price option with the fullest layout: currency symbol, per-day and
 * per-month descriptions, and a label shown only for type 1. The constructors inflate the item and
 * cache every view. setup stores the PriceConfig, type and listener before styling, because the
 * background choice in setSelectedState depends on priceType. updatePrices fills the texts by
 * type. For type 1 it also hides the per-period views and enlarges the price when either
 * VipManager flag is set. refresh reruns updatePrices so changed VipManager flags show without
 * another setup.
 */
package com.sdk.globals.payment.ui.ve;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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

public class PayPriceView extends FrameLayout {

    public View itemView;
    public TextView typeText;
    public TextView priceText;
    public TextView currencySymbolText;
    public TextView dayPriceDescText;
    public TextView monthPriceDescText;
    public TextView daySymbolText;
    /**
     * Shown only for type 1. The other types set it INVISIBLE, which keeps its layout space.
     */
    public TextView userLikeText;
    /**
     * Container hidden together with the per-period texts when a type-1 offer price is shown.
     */
    public View dayPriceRootView;
    public int priceType = 1;
    public PriceConfig priceConfig;
    public PriceSelectListener listener;

    public PayPriceView(Context context) {
        super(context);
        initViews(context);
    }

    public PayPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PayPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Final because every constructor calls it. Each findViewById is resolved once here, and later
     * methods reuse the cached references.
     */
    public final void initViews(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.pay_view_price_item, this, false);
        typeText = itemView.findViewById(R.id.pay_item_vip_type_tv);
        userLikeText = itemView.findViewById(R.id.pay_item_vip_user_like_tv);
        priceText = itemView.findViewById(R.id.pay_item_vip_price_tv);
        currencySymbolText = itemView.findViewById(R.id.pay_item_vip_symbol_tv);
        dayPriceDescText = itemView.findViewById(R.id.pay_item_vip_day_price_desc_tv);
        monthPriceDescText = itemView.findViewById(R.id.pay_item_vip_day_price_desc_tv_month);
        daySymbolText = itemView.findViewById(R.id.pay_item_vip_day_price_desc_tv_symbol);
        dayPriceRootView = itemView.findViewById(R.id.pay_item_vip_day_price_desc_root2);
        addView(itemView);
    }

    /**
     * priceType must be assigned before setSelectedState: type 1 picks the select2 and not_select2
     * drawables, and other types pick the plain ones. The click lambda reports the captured type
     * argument.
     */
    public void setup(PriceConfig priceConfig, int type, boolean isSelected, PriceSelectListener listener) {
        this.priceConfig = priceConfig;
        this.priceType = type;
        this.listener = listener;
        setSelectedState(isSelected);
        updatePrices();
        setOnClickListener(v -> this.listener.onSelect(type));
    }

    /**
     * Every text view gets a colour in both branches, so toggling selection rewrites the same six
     * colours and one background each time.
     */
    public void setSelectedState(boolean isSelected) {
        if (isSelected) {
            if (priceType == 1) {
                itemView.setBackgroundResource(R.drawable.pay_shape_price_item_select2);
            } else {
                itemView.setBackgroundResource(R.drawable.pay_shape_price_item_select);
            }
            typeText.setTextColor(Color.parseColor(TextHelper.getText("")));
            priceText.setTextColor(Color.parseColor(TextHelper.getText("")));
            currencySymbolText.setTextColor(Color.parseColor(TextHelper.getText("")));
            dayPriceDescText.setTextColor(Color.parseColor(TextHelper.getText("")));
            monthPriceDescText.setTextColor(Color.parseColor(TextHelper.getText("")));
            daySymbolText.setTextColor(Color.parseColor(TextHelper.getText("")));
        } else {
            if (priceType == 1) {
                itemView.setBackgroundResource(R.drawable.pay_shape_price_item_not_select2);
            } else {
                itemView.setBackgroundResource(R.drawable.pay_shape_price_item_not_select);
            }
            typeText.setTextColor(Color.parseColor(TextHelper.getText("")));
            priceText.setTextColor(Color.parseColor(TextHelper.getText("")));
            currencySymbolText.setTextColor(Color.parseColor(TextHelper.getText("")));
            dayPriceDescText.setTextColor(Color.parseColor(TextHelper.getText("")));
            monthPriceDescText.setTextColor(Color.parseColor(TextHelper.getText("")));
            daySymbolText.setTextColor(Color.parseColor(TextHelper.getText("")));
        }
    }

    @SuppressLint("DefaultLocale")
    public void updatePrices() {
        // Type 1 resets the type text here, and the vip and jian branches overwrite it again with
        // their own text.
        if (priceType == 1) {
            typeText.setText(TextHelper.getText(""));
            boolean vip = VipManager.isVipFlag();
            boolean jian = VipManager.isAutoRenew();
            // limited-offer and JianLou prices hide the per-period description
            if (vip) {
                priceText.setText(String.valueOf(priceConfig.getLimitOffersPrices()));
                dayPriceDescText.setVisibility(GONE);
                monthPriceDescText.setVisibility(GONE);
                daySymbolText.setVisibility(GONE);
                dayPriceRootView.setVisibility(GONE);
                // setTextSize with a plain float uses scaled pixels, so the offer price is drawn
                // at 26sp and its currency symbol at 11sp.
                priceText.setTextSize(26f);
                currencySymbolText.setTextSize(11f);
                typeText.setText(TextHelper.getText(""));
            } else if (jian) {
                priceText.setText(String.valueOf(priceConfig.getJianLouPrices()));
                dayPriceDescText.setVisibility(GONE);
                monthPriceDescText.setVisibility(GONE);
                daySymbolText.setVisibility(GONE);
                dayPriceRootView.setVisibility(GONE);
                priceText.setTextSize(26f);
                currencySymbolText.setTextSize(11f);
                typeText.setText(TextHelper.getText(""));
            } else {
                priceText.setText(String.valueOf(priceConfig.getConstPrice()));
            }
            // This runs for every type-1 path, including the two where the description was just
            // hidden.
            dayPriceDescText.setText(TextHelper.getText(""));
            userLikeText.setVisibility(VISIBLE);
        } else if (priceType == 2) {
            // The pattern comes from TextHelper. Its formatted result is then placed into a second
            // TextHelper template through String.format, which runs without an explicit locale, as
            // the DefaultLocale suppression notes.
            DecimalFormat df = new DecimalFormat(TextHelper.getText(""));
            priceText.setText(String.valueOf(priceConfig.getOneYearPrice()));
            typeText.setText(TextHelper.getText(""));
            // monthly share of the yearly price
            if ((priceConfig.getOneYearPrice() / 12f) < 0.1f) {
                dayPriceDescText.setText(TextHelper.getText(""));
            } else {
                dayPriceDescText.setText(String.format(TextHelper.getText(""), df.format(priceConfig.getOneYearPrice() / 12f)));
            }
            userLikeText.setVisibility(INVISIBLE);
        } else {
            DecimalFormat df = new DecimalFormat(TextHelper.getText(""));
            typeText.setText(TextHelper.getText(""));
            priceText.setText(String.valueOf(priceConfig.getOneMonthPrice()));
            // The full monthly price is formatted and inserted into a template, with no division
            // by a period.
            dayPriceDescText.setText(String.format(TextHelper.getText(""), df.format(priceConfig.getOneMonthPrice())));
            userLikeText.setVisibility(INVISIBLE);
        }
    }

    /**
     * Re-reads the VipManager flags through updatePrices. It does not reapply the selection
     * colours.
     */
    public void refresh() {
        updatePrices();
    }

    public interface PriceSelectListener {
        void onSelect(int type);
    }
}
