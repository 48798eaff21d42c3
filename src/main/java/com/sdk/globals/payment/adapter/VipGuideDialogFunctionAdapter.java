package com.sdk.globals.payment.adapter;

import android.widget.LinearLayout;

import com.sdk.globals.payment.bean.VipUserFunctionConfig.VipFunctionDetailBean;

import java.util.List;

/** VIP functions in the grid of the guide price dialog. */
public class VipGuideDialogFunctionAdapter extends VipFunctionAdapter {
    public VipGuideDialogFunctionAdapter(List<VipFunctionDetailBean> list) {
        super(list, LinearLayout.VERTICAL, 28);
    }
}
