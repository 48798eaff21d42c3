/*
 * Calls the timer's onSuccess first, then shows a toast through ToastUtil.
 */
package app.ads.util;

import app.device.util.ToastUtil;
import app.util.strings.StringDecoder;

public class SuccessNotifier {

    public static void notifySuccess(String source, IntervalTimer timer) {
        timer.onSuccess();
        ToastUtil.showAlternate(StringDecoder.decode(""));
    }
}
