/*
 * View contract for a reload request and for receiving an item list once ready.
 */
package app.voice.callback;

import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.ui.presenter.HostView;

public interface VoiceReloadCallback extends HostView {
    void onReload();

    void onDataReady(List<BaseItemBean> items);
}
