package sdk.listener;

import com.sdk.globals.payment.bean.ServerConfigInfo;

/** View of the price presenter. */
public interface ServerConfigListener extends PayView {
    void onServerConfigLoaded(ServerConfigInfo serverConfigInfo);
}
