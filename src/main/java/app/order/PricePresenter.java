/*
 * Loads server configuration through the shared ServerConfigLoader and forwards it to the view
 * only when it carries price configuration. A loading indicator with a looked-up message is shown
 * first and hidden in both callbacks. A null result, a result without price config and a request
 * error each show a long toast instead.
 */
package app.order;

import com.sdk.globals.payment.bean.ServerConfigInfo;

import app.mvp.base.BasePresenter;
import app.net.core.BaseHandler;
import app.net.error.ApiException;
import sdk.listener.ServerConfigListener;
import app.logging.ServerConfigLoader;
import app.logging.ToastUtil;
import app.center.text.TextHelper;

/**
 * Drives loading of price configuration.
 */
public class PricePresenter extends BasePresenter<ServerConfigListener> {

    public PricePresenter(ServerConfigListener listener) {
        super(listener);
    }

    /** Fetches price configuration via the shared loader. */
    public void loadPriceConfig() {
        showLoading(TextHelper.getText(""));
        ServerConfigLoader.INSTANCE.fetchServerConfig(true, new BaseHandler<ServerConfigInfo>() {
            @Override
            public void handle(ServerConfigInfo result) {
                hideLoading();
                // A result lacking price config is treated like a failure, so the view never
                // receives a config without one.
                if (result != null && result.getPriceConfig() != null) {
                    // This guards against a view detached while the request was in flight.
                    if (isViewAttached()) {
                        view.onServerConfigLoaded(result);
                    }
                } else {
                    ToastUtil.showLongToast(TextHelper.getText(""));
                }
            }

            @Override
            public void handle(ApiException error) {
                hideLoading();
                ToastUtil.showLongToast(TextHelper.getText(""));
            }
        });
    }
}
