/*
 * Requests a voice list from a given API path and passes its items, with the caller's voice id, to
 * a VoiceItemPositionCallback host. The response is parsed as VoiceDataBean.VoiceListBean. A null
 * bean, a missing or empty list, or a request error produces no callback. The host is only called
 * while the presenter is alive.
 */
package app.voice.presenter;

import com.dl.huanle.voice.bean.VoiceDataBean;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.ArrayList;
import java.util.List;

import app.device.util.DebugLog;
import app.net.api.HttpRequests;
import app.net.call.callback.ResponseCallback;
import app.net.call.error.ApiException;
import app.ui.presenter.BasePresenter;
import app.util.strings.StringDecoder;
import app.voice.callback.VoiceItemPositionCallback;

public class VoiceListPresenter extends BasePresenter<VoiceItemPositionCallback> {

    public VoiceListPresenter(VoiceItemPositionCallback view) {
        super(view);
    }

    public void loadVoices(String apiPath, int voiceId) {
        HttpRequests.getInstance().sendRequestWithFlag(apiPath, null, new ResponseCallback<VoiceDataBean.VoiceListBean>() {

            @Override
            public void onSuccess(VoiceDataBean.VoiceListBean bean) {
                // Logs the bean before any checks, so a null response is recorded too.
                DebugLog.debugSecondary(StringDecoder.decode("") + bean);
                if (bean == null) {
                    return;
                }
                List<? extends BaseItemBean> voiceList = bean.getVoiceOneList();
                if (voiceList == null || voiceList.size() == 0) {
                    return;
                }
                // Copying into a List<BaseItemBean> turns the wildcard list into the exact type
                // that onItemPicked takes.
                List<BaseItemBean> newList = new ArrayList<>(voiceList);
                // Stores the requested id on the response bean; the list passed on was already
                // copied, so only the bean changes.
                bean.setVoiceOneId(voiceId);
                // Skips the host once the presenter is no longer alive when the response arrives.
                if (VoiceListPresenter.this.isAlive()) {
                    DebugLog.debugSecondary(StringDecoder.decode("") + newList);
                    VoiceListPresenter.this.host.onItemPicked(newList, voiceId);
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        }, VoiceDataBean.VoiceListBean.class, true);
    }
}
