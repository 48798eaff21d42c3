/*
 * Loads the voice type list from the locally cached JSON on the calling thread. Each array element
 * is read as a string and parsed into a detail bean. Every bean is marked with click state 1 and
 * passed to the host through onDataLoaded, or onRefresh runs when nothing was parsed. The dialog
 * is closed either way.
 */
package app.voice.presenter;

import com.dl.huanle.voice.bean.VoiceTypeDetailItemBean;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.ads.util.VoiceTypeCache;
import app.device.util.DebugLog;
import app.device.util.JsonUtils;
import app.ui.presenter.BasePresenter;
import app.util.strings.StringDecoder;
import app.voice.callback.VoiceRefreshCallback;

//音色presenter
public class VoiceTypePresenter extends BasePresenter<VoiceRefreshCallback> {

    public VoiceTypePresenter(VoiceRefreshCallback callback) {
        super(callback);
    }

    public void load() {
        cancelRequests();
        String cloudJsonString = VoiceTypeCache.getJson();
        // Logs the raw cached JSON after a decoded prefix before any parsing.
        DebugLog.debugLong(StringDecoder.decode("") + cloudJsonString);
        List<BaseItemBean> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(cloudJsonString);
            for (int i = 0, n = array.length(); i < n; i++) {
                // getString returns a nested object as its JSON text, which is then parsed again
                // per element.
                String content = array.getString(i);
                VoiceTypeDetailItemBean bean = JsonUtils.fromJson(content, VoiceTypeDetailItemBean.class);
                // Elements that fail to convert are skipped, so the list can be shorter than the
                // array.
                if (bean != null) {
                    bean.setClickState(1);
                    items.add(bean);
                }
            }
        } catch (JSONException e) {
            // A malformed array stops the loop, but beans parsed before the error are still shown.
            e.printStackTrace();
        }
        // An empty list, whether from no cache, an empty array or a parse error, asks the host to
        // refresh.
        if (items.size() == 0) {
            host.onRefresh();
            closeDialog();
        } else {
            host.onDataLoaded(items);
            closeDialog();
        }

    }
}
