/*
 * One shared logger that prefixes messages with an sdk name and sub-tag and writes them under one
 * fixed tag.
 */
package downloader.util;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;

public class DownloadLogger {


    /**
     * Holder of the Singleton instance of {@link DownloadLogger}.
     */
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first used, which the outer getInstance triggers.
         */
        public static DownloadLogger _instance = new DownloadLogger();

        public static DownloadLogger getInstance() {
            return _instance;
        }
    }


    public DownloadLogger() {

    }

    public static DownloadLogger getInstance() {
        return InstanceHolder.getInstance();
    }


    public void log(String sdkName, String subTag, String msg) {
        StringBuilder finalLog = new StringBuilder();
        // Both names must be non-empty, else the message goes out with no prefix; for example
        // ("a", "b", "hi") gives "sdk:a.b:hi".
        if (!TextUtils.isEmpty(sdkName) && !TextUtils.isEmpty(subTag)) {
            finalLog.append(String.format("sdk:%s.%s:", sdkName, subTag));
        }
        finalLog.append(msg);
        mq.c("[TTDownloaderLogger]", finalLog.toString());
    }


    public void logTag(String sdkName, String subTag, String msg) {
        // Formats the prefix but writes nothing out.
        if (!TextUtils.isEmpty(sdkName) && !TextUtils.isEmpty(subTag)) {
            String.format("sdk:%s.%s:", sdkName, subTag);
        }
    }

}
