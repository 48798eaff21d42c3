package sdk.listener;

import app.core.ActivityHub;
import app.mvp.base.BaseView;

/** View of a payment presenter; showLoading shows or hides the shared loading dialog. */
public interface PayView extends BaseView<Object> {
    @Override
    default void showLoading(boolean show) {
        if (show) {
            ActivityHub.getInstance().showLoading(getActivity(), "");
        } else {
            ActivityHub.getInstance().hideLoading();
        }
    }
}
