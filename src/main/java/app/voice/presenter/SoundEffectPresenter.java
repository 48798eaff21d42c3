/*
 * Shows the sound effect list. The effect config comes either from the static cached string or
 * from AssetLoader. It is decoded with StringCodec, parsed into a sound list bean, and each effect
 * gets an icon by its position before the host receives the items. If the config fails to parse or
 * has no effects, the host is not called.
 */
package app.voice.presenter;

import android.text.TextUtils;

import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;
import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.ArrayList;
import java.util.List;

import app.ads.retry.asset.AssetLoader;
import app.device.util.JsonUtils;
import app.device.util.StringCodec;
import app.net.call.callback.ResponseCallback;
import app.net.call.error.ApiException;
import app.ui.presenter.BasePresenter;
import app.voice.callback.VoiceItemsCallback;

//音效presenter
public class SoundEffectPresenter extends BasePresenter<VoiceItemsCallback> {
    /**
     * Icons are paired with effects by index, so effect i gets entry i. These sixteen entries
     * cover effects 0 to 15.
     */
    public static final int[] effectImageResIds = new int[]{
            R.drawable.ic_rain_change,
            R.drawable.ic_bus_change,
            R.drawable.ic_nightclub_change,
            R.drawable.ic_constructionsite_change,
            R.drawable.ic_heartbeat_change,
            R.drawable.ic_horror_change,
            R.drawable.ic_scream_change,
            R.drawable.ic_thunder_change,
            R.drawable.ic_funny_change,
            R.drawable.ic_classroom_change,
            R.drawable.ic_cheerful_change,
            R.drawable.ic_waves_change,
            R.drawable.ic_train_change,
            R.drawable.ic_firework_change,
            R.drawable.ic_market_change,
            R.drawable.ic_narration_change
    };
    /**
     * When non-empty, loadEffects parses this string directly and makes no request.
     */
    public static String cachedSoundEffectsJson = "";

    public SoundEffectPresenter(VoiceItemsCallback callback) {
        super(callback);
    }

    public void loadEffects() {
        if (TextUtils.isEmpty(cachedSoundEffectsJson)) {
            AssetLoader.requestConfig(new ResponseCallback<String>() {

                @Override
                public void onError(ApiException exception) {

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(String s) {
                    parseEffects(s);
                }
            });
        }else {
            parseEffects(cachedSoundEffectsJson);
        }
    }

    /**
     * Expects the StringCodec-encoded form of the config, which is the same for the network reply
     * and the cached string. A null bean, a null list or an empty list returns without calling the
     * host.
     */
    private void parseEffects(String string) {
        List<BaseItemBean> items = new ArrayList<>();
        String json = StringCodec.decodeText(string);
        VoiceAdjustPersonSoundListBean soundListBean = JsonUtils.fromJson(json, VoiceAdjustPersonSoundListBean.class);
        if (soundListBean != null) {
            List<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> soundEffects = soundListBean.getSoundEffectsList();
            if (soundEffects != null && soundEffects.size() > 0) {
                for (int i = 0; i < soundEffects.size(); i++) {
                    VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean adjustPersonSoundInfoBean = soundEffects.get(i);
                    // Indexes the icon table by position, so a seventeenth effect would read past
                    // its end.
                    adjustPersonSoundInfoBean.setImageResId(effectImageResIds[i]);
                    items.add(adjustPersonSoundInfoBean);
                }
                // Guards against the host having been cleared by the time an asynchronous reply
                // arrives.
                if (host != null) {
                    host.showItems(items);
                }
            }
        }
    }
}
