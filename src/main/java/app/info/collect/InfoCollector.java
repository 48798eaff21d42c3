package app.info.collect;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.pay.sdk.core.config.UpgradeWarning;
import app.pay.sdk.core.device.DeviceIdProvider;
import app.pay.sdk.core.log.AdEventLogger;
import app.pay.sdk.core.packet.BasePacket;
import app.deviceid.payload.EmptyPayload;
import app.deviceid.payload.Packet;
import app.deviceid.payload.StringPayload;
import app.pay.sdk.core.runtime.AdReport;
import app.pay.sdk.core.runtime.AppContextHolder;

public class InfoCollector {
    public static BasePacket collectInfo() {
        try {
            long now = System.currentTimeMillis();
            BasePacket header = Packet.build("", now, new StringPayload(AppContextHolder.getInstance().downloadParams()), (short) (int) AdEventLogger.AppVersion.getVersionCode(AppContextHolder.getInstance().getContext()), new EmptyPayload());
            return header;
        } catch (Exception e) {
            try {
                return Packet.createEmpty();
            } catch (Exception ignored) {
                return null;
            }
        }
    }

    public static HashMap<String, String> buildInfoMap(AdReport adReport) {
        HashMap<String, String> out = new HashMap<>();
        try {
            BasePacket packet = collectInfo();
            JSONObject json = new JSONObject();
            Context ctx = adReport != null ? adReport.getContext() : null;
            // fall back to the application context
            if (ctx == null) {
                ctx = AppContextHolder.getInstance().getContext().getApplicationContext();
            }
            String pkg = AppPaths.getAppId(adReport, ctx);
            String name2 = DeviceIdProvider.getDeviceId(adReport, ctx);
            json.put("", packet != null ? packet.getContent() : "");
            json.put("", adReport == null ? "" : adReport.blockedApps);
            json.put("", String.valueOf(AppPaths.getDeviceType()));
            json.put("", String.valueOf(AppPaths.getPackageList(AppPaths.getPackageListKey())));
            json.put("", String.valueOf(adReport == null ? "" : adReport.flag));
            json.put("", pkg);
            json.put("", name2);
            out.put("", json.toString());
            AdEventLogger.log(adReport, "", "", "" + (packet != null ? packet.getContent() : "") + "" + pkg);
        } catch (Exception e) {
            AdEventLogger.log(adReport, "", "", e);
        }
        return out;
    }

    public static JSONObject parseJson(AdReport adReport, JSONObject json) {
        if (json == null) return null;
        String raw = json.optString("");
        try {
            return !TextUtils.isEmpty(raw) ? new JSONObject(raw) : null;
        } catch (JSONException e) {
            AdEventLogger.log(adReport, "", "", e);
            return null;
        }
    }

    public static void mergeJson(AdReport adReport, JSONObject json, JSONObject patch) {
        if (json == null || patch == null) return;
        try {
            json.putOpt("", patch);
        } catch (JSONException e) {
            AdEventLogger.log(adReport, "", "", e);
        }
    }

    public static void appendInfo(AdReport adReport, HashMap<String, String> map) {
        JSONObject cfg = UpgradeWarning.getInstance().getConfig();
        if (map == null || cfg == null) return;
        AdEventLogger.log(adReport, "", "", cfg.optString(""));
        map.putAll(AppPaths.toMap(cfg));
    }
}
