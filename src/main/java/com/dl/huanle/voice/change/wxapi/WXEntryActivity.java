/*
 * Receives WeChat callbacks: onCreate and onNewIntent pass the intent to the SDK's IWXAPI, which
 * calls onReq or onResp on this activity. Only a login response is rebroadcast inside the app, and
 * each callback then finishes the activity so it does not stay on screen.
 */
package com.dl.huanle.voice.change.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.center.text.TextHelper;
import sdk.core.PaymentSdk;

/**
 * WeChat returns the result of a login (SendAuth) here; it is broadcast with the error code and the auth
 * code, under the action and keys WxLoginFragment listens for.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when this activity instance
        // is reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = PaymentSdk.getInstance().getWxApi();
        // When there is no API object or the SDK does not handle the intent, the activity closes
        // at once.
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            Intent result = new Intent(TextHelper.getText(""));
            // setPackage limits delivery of the broadcast to receivers in this app.
            result.setPackage(getPackageName());
            result.putExtra(TextHelper.getText(""), resp.errCode);
            result.putExtra(TextHelper.getText(""), ((SendAuth.Resp) resp).code);
            sendBroadcast(result);
        }
        finish();
    }
}
