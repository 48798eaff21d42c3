/*
 * View contract that receives a list of items to display.
 */
package app.voice.callback;

import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.ui.presenter.HostView;

public interface VoiceItemsCallback extends HostView {
    void showItems(List<BaseItemBean> items);
}
