package app.service.connect;

import android.content.Context;
import android.content.ServiceConnection;

import java.lang.ref.WeakReference;

import app.service.connect.binding.ServiceBinder;

public class ServiceHolder {
    public static WeakReference<Context> contextRef;
    public static ServiceConnection connection;
    public static boolean bound;
    public static ServiceBinder binder;
}
