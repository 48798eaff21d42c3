package sdk.listener;

import com.sdk.globals.payment.bean.ServerConfigInfo;

import app.mvp.base.BaseView;

/** View of the price presenter. */
public interface ServerConfigListener extends BaseView<Object> {
    void onServerConfigLoaded(ServerConfigInfo serverConfigInfo);
}
