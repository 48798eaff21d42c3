/*
 * Backs a voice-type detail screen: it requests audio focus when built, toggles a stored selected
 * flag and counter for each voice, and loads the detail list from the voice's URL.
 * updateVoiceCount flips the flag in PrefCounter, moves the count by one and reports both to the
 * host. loadVoiceDetail cancels earlier requests, then parses the JSON array response into item
 * beans tagged with the first-level id. It hands the host a copy of the list and closes the dialog
 * when the request finishes.
 */
package app.voice.presenter;

import com.dl.huanle.voice.bean.VoiceTypeDetailItemBean;
import com.dl.huanle.voice.bean.VoiceTypeDetailParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.util.AudioFocusManager;
import app.ads.util.PrefCounter;
import app.device.util.DebugLog;
import app.device.util.JsonUtils;
import app.device.util.StatisticsHelper;
import app.device.util.ToastUtil;
import app.net.api.HttpRequests;
import app.net.call.callback.ResponseCallback;
import app.net.call.error.ApiException;
import app.ui.presenter.BasePresenter;
import app.util.strings.StringDecoder;
import app.voice.callback.VoiceToggleCallback;

public class VoiceTypeDetailPresenter extends BasePresenter<VoiceToggleCallback> {

    public VoiceTypeDetailPresenter(VoiceToggleCallback host) {
        super(host);
        bindActivity();
    }

    public final void bindActivity() {
        AudioFocusManager.getInstance().requestAudioFocus(getActivity());
    }

    public void updateVoiceCount(VoiceTypeDetailParams mRequestParams) {
        int id = mRequestParams.getVoiceInfo().getVoiceTwoId();
        // The flag and the count are both keyed by the second-level voice id, so each voice
        // toggles independently.
        boolean isSelected = PrefCounter.getFlag(id);
        int count = PrefCounter.getOrCreateValue(id);
        isSelected = !isSelected;
        // Example: a stored flag of false with count 5 becomes true with count 6; toggling again
        // returns it to false with 5.
        if (isSelected) {
            //选中
            count++;
        } else {
            //取消选中
            count--;
        }

        PrefCounter.saveValue(id, count);
        PrefCounter.saveFlag(id, isSelected);
        if (isAlive()) {
            host.onToggle(count, isSelected);
        }
    }

    public void loadVoiceDetail(VoiceTypeDetailParams mRequestParams) {
        cancelRequests();
        String voiceTwoUrl = mRequestParams.getVoiceInfo().getVoiceTwoUrl();
        HttpRequests.getInstance().sendRequestWithFlag(voiceTwoUrl, null, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                List<VoiceTypeDetailItemBean> list = new ArrayList<>();
                // If parsing fails part way, the items parsed so far are kept and still delivered
                // to the host after the error is reported and the toast is shown.
                try {
                    JSONArray jsonArray = new JSONArray(s);
                    int length = jsonArray.length();
                    for (int j = 0; j < length; j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        VoiceTypeDetailItemBean record = JsonUtils.fromJson(jsonObject.toString(), VoiceTypeDetailItemBean.class);
                        // Each item is tagged with the first-level id from the request params.
                        record.setVoiceOneId(mRequestParams.getVoiceOneId());
                        list.add(record);
                    }

                } catch (Exception e) {
                    StatisticsHelper.reportError(e);
                    ToastUtil.showAlternate(StringDecoder.decode(""));
                    e.printStackTrace();
                }

                if (VoiceTypeDetailPresenter.this.isAlive()) {
                    // The host gets a new list copied from the parsed one, not the list the parser
                    // built.
                    host.onListLoaded(new ArrayList<>(list));
                }
                DebugLog.debug(StringDecoder.decode("") + list.size());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                VoiceTypeDetailPresenter.this.closeDialog();
            }

            @Override
            public void onError(ApiException e) {
            }
        }, null, true);
    }

}
