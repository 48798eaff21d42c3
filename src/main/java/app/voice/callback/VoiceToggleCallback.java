package app.voice.callback;

import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.ui.presenter.HostView;

public interface VoiceToggleCallback extends HostView {
    void onToggle(int position, boolean enabled);

    void onListLoaded(List<BaseItemBean> items);
}
