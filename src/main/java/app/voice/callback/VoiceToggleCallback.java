/*
 * View contract receiving a count with a selected flag, and a loaded item list.
 */
package app.voice.callback;

import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.ui.presenter.HostView;

public interface VoiceToggleCallback extends HostView {
    void onToggle(int count, boolean selected);

    void onListLoaded(List<BaseItemBean> items);
}
