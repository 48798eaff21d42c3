package app.service.connect;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.info.collect.ErrorLogger;

public final class CallbackRegistry {

    public static final Map<String, ResultListener> callbacks = new ConcurrentHashMap<>();

    public interface ResultListener {
        void onResult(int i, String text, Bundle bundle);
    }

    public static void dispatchResult(String text, int i, String text2, Bundle bundle) {
        ResultListener resultListener = callbacks.remove(text);
        if (resultListener != null) {
            try {
                resultListener.onResult(i, text2, bundle);
            } catch (Throwable e) {
                ErrorLogger.log(e);
            }
        }
    }
}
