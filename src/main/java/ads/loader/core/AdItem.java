/*
 * Holds one ad event record: a message text plus, when built from an AdSession, the session's
 * token, name and extra as slotId, placementId and appId, together with an AdChannel and an
 * AdErrorCode. toString picks either a full formatted line or the bare text, so the record can be
 * logged whether or not the session details were supplied.
 */
package ads.loader.core;

import android.text.TextUtils;

import ad.controller.AdSession;
import ad.controller.AdChannel;
import ad.controller.AdErrorCode;
import ad.controller.StringDecoder;

/**
 * 广告 item
 */
public class AdItem {
    public String slotId;
    public String placementId;
    public String appId;
    public String text;

    public String label = null;

    public void attach(AdItem item){}
    public void setLabel(String label) {
        this.label = label;
    }
    public String getLabel() {
        // Returns an empty string instead of null, so callers can concatenate the label without a
        // null check.
        return label == null ? "" : label;
    }

    public AdErrorCode node;
    public AdChannel callback;

    public AdErrorCode getNode() {
        return node;
    }

    @Override
    public String toString() {
        // The detailed form is used only when placementId and appId are non-empty and callback,
        // node and text are non-null; a record made with the one-argument constructor always takes
        // the else branch, since node and callback stay null.
        if (!TextUtils.isEmpty(placementId) &&
                !TextUtils.isEmpty(appId) &&
                callback != null &&
                node != null &&
                text != null) {
            // Arguments go in the order text, error code, channel name, placementId, appId,
            // slotId, which is the order positional specifiers in the pattern receive them.
            return String.format(StringDecoder.decode(""),
                    text, node.code, callback.name, placementId, appId, slotId);
        } else {
            return text == null ? StringDecoder.decode("") : text;
        }
    }

    public AdItem(String text) {
        this.text = text;
    }

    public AdItem(AdSession attrs, AdChannel callback, AdErrorCode node, String text) {
        this(attrs, callback, node, text, null);
    }

    public AdItem(AdSession attrs, AdChannel callback, AdErrorCode node, String text, AdItem item) {
        // attrs must be non-null; its token, name and extra fill slotId, placementId and appId.
        this.slotId = attrs.getToken();
        this.placementId = attrs.getName();
        this.appId = attrs.getExtra();
        this.callback = callback;
        this.node = node;
        this.text = text;
    }

}
