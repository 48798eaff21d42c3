/*
 * View contract for a refresh request and for receiving a loaded item list.
 */
package app.voice.callback;

import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.ui.presenter.HostView;

public interface VoiceRefreshCallback extends HostView {
    void onRefresh();
    void onDataLoaded(List<BaseItemBean> items);
}
