package com.dl.huanle.voice.change.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import payment.flow.PaymentManager;

/** WeChat returns the result of a payment here (handled as in WXEntryActivity); it goes to PaymentManager.onWechatResponse. */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        PaymentManager.onWechatResponse(resp);
        finish();
    }
}
