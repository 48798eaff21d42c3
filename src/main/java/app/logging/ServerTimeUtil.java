/*
 * Fetches the current time from the server, records it in PaymentSdk through recordTime, then
 * hands the raw response to the caller's handler. fetchServerDetail reads epoch millis from a
 * nested data bean. If that request fails, it falls back to syncServerTime, which is
 * fetchServerTime. That path parses a formatted sysTime2 string in a fixed time zone. In both
 * paths the time is recorded before callback.handle runs, and a null callback is allowed.
 */
package app.logging;

import com.sdk.globals.payment.bean.ServerTimeDataBean;
import com.sdk.globals.payment.bean.ServerTimeDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.net.RequestSender;
import app.net.core.BaseHandler;
import app.net.error.ApiException;
import payment.api.AppEnv.PaymentSdk;

import static app.center.text.TextHelper.getText;

public class ServerTimeUtil {
    /**
     * Takes a raw BaseHandler and forwards it unchanged, which lets fetchServerDetail use it as
     * its fallback target.
     */
    public static void syncServerTime(final BaseHandler callback) {
        fetchServerTime(callback);
    }

    public static void fetchServerTime(final BaseHandler<ServerTimeDataBean> callback) {
        RequestSender.getInstance().enqueueRequest(getText(""), null, new BaseHandler<ServerTimeDataBean>() {
            @Override
            public void handle(ServerTimeDataBean data) {
                if (data != null) {
                    try {
                        String sysTime2 = data.getSysTime2();
                        SimpleDateFormat sdf = new SimpleDateFormat(getText(""), Locale.getDefault());
                        sdf.setTimeZone(TimeZone.getTimeZone(getText("")));
                        // A null or unparsable sysTime2 lands in the catch below, where it is only
                        // logged, and the callback still receives data.
                        Date utcDate = sdf.parse(sysTime2);
                        PaymentSdk.getInstance().recordTime(utcDate.getTime(), getText(""));
                    } catch (Exception e) {
                        LogHelper.logError(getText("") + e.getMessage());
                    }
                }
                if (callback != null) {
                    callback.handle(data);
                }
            }

            @Override
            public void onError(ApiException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        }, ServerTimeDataBean.class);
    }

    public static void fetchServerDetail(final BaseHandler<ServerTimeDataBean> callback) {
        RequestSender.getInstance().enqueueRequest(getText(""), null, new BaseHandler<ServerTimeDataBean>() {
            @Override
            public void handle(ServerTimeDataBean data) {
                if (data != null) {
                    ServerTimeDetailBean dataBean = data.getData();
                    if (dataBean != null) {
                        long currentTime = dataBean.getCurrentTime();
                        PaymentSdk.getInstance().recordTime(currentTime, getText(""));
                    }
                }
                if (callback != null) {
                    callback.handle(data);
                }
            }

            @Override
            public void onError(ApiException error) {
                // Falls back to the sysTime2 request, so the caller's callback sees that request's
                // result or error in place of this one.
                syncServerTime(callback);
            }
        }, ServerTimeDataBean.class);
    }
}
