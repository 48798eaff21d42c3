/*
 * View contract that VoiceListPresenter calls with a loaded item list and the requested id.
 */
package app.voice.callback;

import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.ui.presenter.HostView;

public interface VoiceItemPositionCallback extends HostView {
    void onItemPicked(List<BaseItemBean> items, int selectedId);
}
