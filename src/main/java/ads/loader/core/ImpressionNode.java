/*
 * Extends AdNode with the AdBase it was loaded from and records an impression for it. report shows
 * the ad and, when a slot config is present, bumps two frequency counters for the ad key and slot
 * unit index. It then sends a tracking event, and any exception is logged and swallowed.
 */
package ads.loader.core;

import mox.spx.adnqs.AdNode;

import ad.controller.AdSession;
import ad.controller.AdBase;
import ad.controller.AdChannel;
import ad.controller.AdFrequencyHelper;
import ad.controller.AdReporter;
import ad.controller.AppLog;
import ad.controller.PrefsStore;
import ad.controller.StringDecoder;

public class ImpressionNode extends AdNode {

    public AdBase info;

    public ImpressionNode(String adKey, String placementID, AdChannel callback,String spaceId, AdBase info) {
        super(adKey, placementID, callback, spaceId);
        this.info = info;
    }

    @Override
    public int getFormType() {
        // The form type comes from the wrapped AdBase, so info must be set before this is called.
        return info.getType();
    }

    public void report() {
        try {
            // attrs is null when info.request or its slotConfig is null; counting is then skipped,
            // and tracking receives a null slot config.
            AdSession attrs = info == null ? null :
                    (info.request == null ? null : info.request.slotConfig);
            info.show();

            if (attrs != null) {
                // 数量
                AdFrequencyHelper.incrementCounter(getAdKey(), attrs.unitIndex);

                // 次数
                String key = AdFrequencyHelper.countKeyPrefix + StringDecoder.decode("") + getAdKey() + StringDecoder.decode("") + attrs.unitIndex;
                // Read-modify-write on PrefsStore: a stored 4 becomes 5, and a missing key reads
                // as 0 and becomes 1.
                int value = PrefsStore.getInt(
                        AdFrequencyHelper.countKeyPrefix + StringDecoder.decode("") + getAdKey() + StringDecoder.decode("") + attrs.unitIndex, 0);
                PrefsStore.putInt(key, value + 1);
            }

            StringDecoder.decode("");
            // The tracking event carries the ad key, the inherited config's name, the placement id
            // and the slot config.
            AdReporter.track(this.adKey, this.config.name, this.getPlacementId(), attrs);

        } catch (Exception e) {
            AppLog.error(StringDecoder.decode("") + e.getMessage());
        }
    }

}
