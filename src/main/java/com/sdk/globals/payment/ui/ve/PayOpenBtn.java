/*
 * Purchase button that shows the original price, the final price, a period label and an optional
 * coupon line for one of three plan types. setPriceType stores the type, refreshes the coupon
 * line, and fills the texts from the PriceConfig read from PaymentSdk. getFinalPrice works out the
 * payable amount from the plan type, the user's VIP mode and flags, and any red package coupon.
 * updateView reapplies the stored type, so every refresh re-reads the shared state in PaymentSdk,
 * VipManager and PromptSettings.
 */
package com.sdk.globals.payment.ui.ve;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.payment.R;

import app.logging.VipManager;
import app.logging.PriceRounder;
import app.logging.PromptSettings;
import app.center.payment.core.sdk.PaymentSdk;
import app.center.text.TextHelper;

public class PayOpenBtn extends FrameLayout {

    public TextView prePriceTv;
    public TextView triggerPriceTv;
    public TextView triggerDateTv;
    public TextView couponsTv;
    public View priceRoot;
    //2  每年
    //3  每月
    public int type = 1;

    public PayOpenBtn(Context context) {

        super(context);
        initView(context);

    }

    public PayOpenBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PayOpenBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {

        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // this FrameLayout's only child.
        View rootView = LayoutInflater.from(context).inflate(R.layout.pay_view_open_btn, this, false);
        prePriceTv = rootView.findViewById(R.id.pay_view_vip_open_pre_price_tv);
        triggerPriceTv = rootView.findViewById(R.id.pay_view_vip_open_trigger_price_tv);
        triggerDateTv = rootView.findViewById(R.id.pay_view_vip_open_trigger_date_tv);
        couponsTv = rootView.findViewById(R.id.pay_view_vip_open_trigger_coupons_tv);
        priceRoot = rootView.findViewById(R.id.pay_view_vip_open_pre_price_root);

        addView(rootView);
    }

    public void updateView() {
        setPriceType(this.type);
    }

    public void setPriceType(int type) {
        this.type = type;
        updateCouponView();
        // getPaymentConfig is dereferenced without a check; only a null PriceConfig is handled,
        // and it yields prices of 0.
        PriceConfig priceConfig = PaymentSdk.getInstance().getPaymentConfig().getPriceConfig();

        float targetPrice = 0;
        if (type == 1) {
            targetPrice = priceConfig == null ? 0 : priceConfig.getPreConstPrice();
            triggerDateTv.setText(TextHelper.getText(""));
        } else if (type == 2) {
            targetPrice = priceConfig == null ? 0 : priceConfig.getPreOneYearPrice();
            triggerDateTv.setText(TextHelper.getText(""));
        } else if (type == 3) {
            targetPrice = priceConfig == null ? 0 : priceConfig.getPreOneMonthPrice();
            triggerDateTv.setText(TextHelper.getText(""));
        }

        // The final amount goes through PriceRounder, while prePriceTv below shows the original
        // price as a raw float.
        triggerPriceTv.setText(TextHelper.getText("") + PriceRounder.format(getFinalPrice()) + TextHelper.getText(""));
        prePriceTv.setText(TextHelper.getText("") + targetPrice);

        // With no PriceConfig, the price views keep whatever visibility they already had.
        if (priceConfig != null) {
            if (priceConfig.getIsShowPriceBtn() || VipManager.isVipFlag() || VipManager.isAutoRenew()) {
                triggerPriceTv.setVisibility(VISIBLE);
                priceRoot.setVisibility(VISIBLE);
            } else {
                triggerPriceTv.setVisibility(GONE);
                priceRoot.setVisibility(GONE);
            }
        }

    }

    public final void updateCouponView() {
        boolean couponIsShow = false;
        RedPackageConfig redPackageConfig = PaymentSdk.getInstance().getPaymentConfig().getRedPackageConfig();
        // The coupon line shows only when the red package is open and not rated, and it has either
        // been dismissed or is in show mode.
        if (RedPackageConfig.RedPackageHelper.open(redPackageConfig)) {
            boolean dismiss = PromptSettings.INSTANCE.isDismissed();
            boolean isRate = PromptSettings.INSTANCE.isRated();
            if ((dismiss || RedPackageConfig.RedPackageHelper.isInShowMode(redPackageConfig)) && !isRate) {
                couponIsShow = true;
            }
        }

        if (couponIsShow) {
            couponsTv.setVisibility(VISIBLE);
            String price = String.valueOf(RedPackageConfig.RedPackageHelper.getCouponPrice(redPackageConfig));
            couponsTv.setText(String.format(getContext().getString(R.string.voice_vip_bottom_coupons_desc), price));
        } else {
            couponsTv.setVisibility(GONE);
        }
    }

    private float getFinalPrice() {
        // Mode 2 or 3 picks the price of the plan the user already holds, and that price is
        // subtracted below; any other mode subtracts nothing.
        int vipType = VipManager.getVipMode();
        PriceConfig priceConfig = PaymentSdk.getInstance().getPaymentConfig().getPriceConfig();
        if (priceConfig == null) return 0;
        float vipPrice = 0;
        if (vipType == 2) {
            vipPrice = priceConfig.getOneYearPrice();
        } else if (vipType == 3) {
            vipPrice = priceConfig.getOneMonthPrice();
        }
        float finalRice = 0;
        //剪绿配置
        boolean vip = VipManager.isVipFlag();
        boolean jian = VipManager.isAutoRenew();
        if (type == 1) {
            // For type 1, the base is the limit-offer price when the VIP flag is set, else the
            // JianLou price when auto-renew is on, else the constant price.
            finalRice = vip ? priceConfig.getLimitOffersPrices() : jian ? priceConfig.getJianLouPrices() : priceConfig.getConstPrice();
            // For example, a base of 100 with a held monthly price of 30 gives 70.
            finalRice = finalRice - vipPrice;
        } else if (type == 2) {
            // For types 2 and 3, the difference is kept only when it is positive; otherwise the
            // price is 0.
            if (priceConfig.getOneYearPrice() > vipPrice) {
                finalRice = priceConfig.getOneYearPrice() - vipPrice;
            } else {
                finalRice = 0;
            }
        } else if (type == 3) {
            if (priceConfig.getOneMonthPrice() > vipPrice) {
                finalRice = priceConfig.getOneMonthPrice() - vipPrice;
            } else {
                finalRice = 0;
            }
        }

        if (finalRice < 0) finalRice = 0;

        RedPackageConfig redPackageConfig = PaymentSdk.getInstance().getPaymentConfig().getRedPackageConfig();
        if (RedPackageConfig.RedPackageHelper.open(redPackageConfig)) {
            boolean dismiss = PromptSettings.INSTANCE.isDismissed();
            boolean isRate = PromptSettings.INSTANCE.isRated();
            // The coupon is subtracted only when the prompt was dismissed, not rated, and not in
            // show mode. In show mode the coupon line is displayed, but its amount is not deducted
            // here.
            if (dismiss && !isRate && !RedPackageConfig.RedPackageHelper.isInShowMode(redPackageConfig)) {
                finalRice -= RedPackageConfig.RedPackageHelper.getCouponPrice(redPackageConfig);
                if (finalRice < 0) {
                    // A coupon at least as large as the price gives 0.1 rather than 0; a price of
                    // 5 with a coupon of 8 gives 0.1, and so does a price already at 0.
                    finalRice = 0.1f;
                }
            }
        }

        return finalRice;
    }

}
