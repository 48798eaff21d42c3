/*
 * Builds the voice-effect item list shown by a VoiceEffectsCallback host. loadEffects uses
 * cachedEffectsJson when it is non-empty, otherwise requests the config through AssetLoader; both
 * paths end in parseEffects. parseEffects decodes the text, parses it into a sound-effects list,
 * sets each entry's icon from the static effectIconMap and hands the list to the host. A request
 * error, a parse that yields null or an empty list means the host is never called.
 */
package app.voice.presenter;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;
import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.presenter.BasePresenter;
import app.ads.retry.asset.AssetLoader;
import app.device.util.JsonUtils;
import app.device.util.StringCodec;
import app.net.call.callback.ResponseCallback;
import app.net.call.error.ApiException;
import app.voice.callback.VoiceEffectsCallback;

public class VoiceEffectPresenter extends BasePresenter<VoiceEffectsCallback> {
    /**
     * Maps effect id to drawable resource and is filled once in the static initializer, so it is
     * ready before any parse; ids not present fall back to ic_normal_change.
     */
    public static SparseIntArray effectIconMap;
    /**
     * Static and shared by all instances; loadEffects does not write the response back here, so
     * while it stays empty each call makes a new config request.
     */
    public static String cachedEffectsJson = "";

    public VoiceEffectPresenter(VoiceEffectsCallback view) {
        super(view);
    }

    public void loadEffects() {
        if (TextUtils.isEmpty(cachedEffectsJson)) {
            AssetLoader.requestConfigSafely(new ResponseCallback<String>() {

                @Override
                public void onSuccess(String response) {
                    VoiceEffectPresenter.this.parseEffects(response);
                }

                @Override
                public void onError(ApiException apiException) {
                    // Ignore errors
                }
            });
        } else {
            this.parseEffects(cachedEffectsJson);
        }
    }

    public final void parseEffects(String json) {
        List<BaseItemBean> itemList = new ArrayList<>();

        // The raw text goes through StringCodec.decodeText before JSON parsing; a null result ends
        // the call without notifying the host.
        VoiceAdjustPersonSoundListBean listBean = JsonUtils.fromJson(StringCodec.decodeText(json), VoiceAdjustPersonSoundListBean.class);
        if (listBean == null) return;

        List<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> effectsList = listBean.getSoundEffectsList();
        if (effectsList == null || effectsList.size() <= 0) return;

        for (int i = 0; i < effectsList.size(); i++) {
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean soundInfo = effectsList.get(i);
            // Example: id 1003 gets ic_pr_1003, while an id such as 42 with no entry gets the
            // default ic_normal_change.
            int resId = effectIconMap.get(soundInfo.getId(), R.drawable.ic_normal_change);
            // The parsed bean itself is changed and added, so the host receives those same objects
            // with their icon already set.
            soundInfo.setImageResId(resId);
            itemList.add(soundInfo);
        }

        // The host may have been cleared by the time parsing finishes, so it is checked before
        // notifying.
        if (this.host != null) {
            this.host.onEffectsLoaded(itemList);
        }
    }

    static {
        effectIconMap = new SparseIntArray();
        effectIconMap.put(0, R.drawable.ic_normal_change);
        effectIconMap.put(1, R.drawable.ic_pr_luoli);
        effectIconMap.put(2, R.drawable.ic_pr_dashu);
        effectIconMap.put(3, R.drawable.ic_pr_jingsong);
        effectIconMap.put(4, R.drawable.ic_pr_gaoguai);
        effectIconMap.put(5, R.drawable.ic_pr_kongling);
        effectIconMap.put(6, R.drawable.ic_pr_hechangtuan);
        effectIconMap.put(7, R.drawable.ic_pr_chanyin);
        effectIconMap.put(1001, R.drawable.ic_pr_1001);
        effectIconMap.put(1002, R.drawable.ic_pr_1002);
        effectIconMap.put(1003, R.drawable.ic_pr_1003);
        effectIconMap.put(1004, R.drawable.ic_pr_1004);
    }
}
