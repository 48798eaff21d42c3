/*
 * Keeps a list of voice items in a named store obtained from SharedPrefsHelper with the
 * application context. They are held under one key as a JSON array whose elements are JSON strings
 * of single items. Each method reads the whole stored string again and parses it, and saveAll and
 * updateItem write the full array back. Items are matched only by id. countCachedFiles is
 * separate: it counts files in a storage directory whose path contains a marker string.
 */
package app.ads.util;

import android.content.Context;
import android.text.TextUtils;

import app.device.util.DebugLog;
import app.device.util.JsonUtils;
import app.device.util.StatisticsHelper;
import app.startup.ApplicationHolder;
import app.reflect.StringResources;

import com.dl.huanle.voice.bean.VoiceTypeDetailItemBean;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 语音类型缓存
 */
public class VoiceTypeCache {

    /**
     * The store name and the key together locate the single array that every method here reads or
     * writes.
     */
    public static final String STORE_NAME = StringResources.StringDecoder
            .decode("");

    public static final String KEY = StringResources.StringDecoder.decode("");

    /**
     * Returns the number of stored elements, and 0 when nothing is stored or the value fails to
     * parse.
     */
    public static int getCount() {
        // 获取 Application 的 context
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        try {
            String json = SharedPrefsHelper.getNamedInstance(STORE_NAME, context).getString(KEY);
            if (TextUtils.isEmpty(json)) {
                return 0;
            }
            JSONArray jsonArray = new JSONArray(json);
            return jsonArray.length();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 统计缓存文件数量
     */
    public static int countCachedFiles() {
        // listFiles returns null when the directory is missing or is not a directory, and that
        // case counts as zero.
        File[] files = new File(StoragePaths.getSubDirPath()).listFiles();
        if (files == null || files.length == 0) {
            return 0;
        }
        int count = 0;
        for (File file : files) {
            // The match runs on the full absolute path, so a marker inside a parent directory name
            // would count every file.
            if (file.getAbsolutePath().contains(StringResources.StringDecoder
                    .decode(""))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the stored string unparsed, so callers must handle empty or malformed values.
     */
    public static String getJson() {
        // 获取 Application 的 context
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        return SharedPrefsHelper.getNamedInstance(STORE_NAME, context).getString(KEY);
    }

    /**
     * Parses the elements one by one and returns true on the first id match. A JSON parse error
     * ends the scan with false.
     */
    public static boolean contains(int type, int id) {
        // 获取 Application 的 context
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        String json = SharedPrefsHelper.getNamedInstance(STORE_NAME, context).getString(KEY);
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        JSONArray array;
        try {
            array = new JSONArray(json);
            for (int i = 0, len = array.length(); i < len; i++) {
                String item = array.getString(i);
                VoiceTypeDetailItemBean itemInfo = JsonUtils.fromJson(item,
                        VoiceTypeDetailItemBean.class);
                if (itemInfo != null && itemInfo.getId() == id) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Appends without checking for duplicates, so saving an item already stored adds a second
     * element with the same id.
     */
    public static void saveAll(int type, List<VoiceTypeDetailItemBean> items) {
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        String json = SharedPrefsHelper.getNamedInstance(STORE_NAME, context).getString(KEY);
        JSONArray array;
        if (TextUtils.isEmpty(json)) {
            array = new JSONArray();
        } else {
            try {
                array = new JSONArray(json);
            } catch (JSONException e) {
                DebugLog.debugLong(StringResources.StringDecoder.decode("") + e.getMessage());
                e.printStackTrace();
                array = new JSONArray();
            }
        }
        for (VoiceTypeDetailItemBean item : items) {
            // Null entries in items are skipped rather than stored.
            if (item == null) {
                continue;
            }
            array.put(JsonUtils.toJson(item));
        }
        String newArray = array.toString();
        SharedPrefsHelper.getNamedInstance(STORE_NAME, context).putString(KEY, newArray);
    }

    /**
     * item must be non-null, since both branches read it. Adding appends without a duplicate
     * check, and removing deletes the first element with the same id.
     */
    public static void updateItem(int type, VoiceTypeDetailItemBean item, boolean add) {
        // 获取 Application 的 context
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        String json = SharedPrefsHelper.getNamedInstance(STORE_NAME, context).getString(KEY);
        JSONArray array = new JSONArray();
        if (TextUtils.isEmpty(json)) {
            array = new JSONArray();
            if (add) {
                array.put(JsonUtils.toJson(item));
            }
        } else {
            try {
                array = new JSONArray(json);
                if (!add) {
                    for (int i = 0, len = array.length(); i < len; i++) {
                        String itemJson = array.getString(i);
                        DebugLog.logDebug(StringResources.StringDecoder.decode("") +
                                itemJson);
                        VoiceTypeDetailItemBean itemInfo = JsonUtils.fromJson(itemJson,
                                VoiceTypeDetailItemBean.class);
                        if (itemInfo != null && itemInfo.getId() == item.getId()) {
                            // The break is needed because remove shifts later elements and len is
                            // now stale. Only the first match goes, e.g. ids [1,2,1] minus id 1
                            // leaves [2,1].
                            array.remove(i);
                            break;
                        }
                    }
                } else {
                    array.put(JsonUtils.toJson(item));
                }
            } catch (JSONException e) {
                StatisticsHelper.reportError(e);
                e.printStackTrace();
            }
        }
        String newArray = array.toString();
        SharedPrefsHelper.getNamedInstance(STORE_NAME, context).putString(KEY, newArray);
    }

}
