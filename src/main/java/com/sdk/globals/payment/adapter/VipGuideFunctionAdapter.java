package com.sdk.globals.payment.adapter;

import android.widget.LinearLayout;

import com.sdk.globals.payment.bean.VipUserFunctionConfig.VipFunctionDetailBean;

import java.util.List;

/** VIP functions in the grid of the pay guide page. */
public class VipGuideFunctionAdapter extends VipFunctionAdapter {
    public VipGuideFunctionAdapter(List<VipFunctionDetailBean> list) {
        super(list, LinearLayout.HORIZONTAL, 28);
    }
}
