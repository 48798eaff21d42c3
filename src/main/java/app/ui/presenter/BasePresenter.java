/*
 * Base class for presenters that talk to a HostView. Each forwarding call reaches the host only
 * while isAlive finds a host whose activity exists and is not finishing. After detach clears the
 * host, these calls do nothing.
 */
package app.ui.presenter;

import android.app.Activity;
import android.content.Context;

public abstract class BasePresenter<T extends HostView> {
    public T host;

    public BasePresenter(T host) {
        setHost(host);
    }

    public final void setHost(T host) {
        this.host = host;
    }

    public boolean isAlive() {
        return host != null && getActivity() != null && !getActivity().isFinishing();
    }

    public Activity getActivity() {
        // Needs a non-null host; isAlive checks host before it calls this.
        return host.getActivity();
    }

    public Context getContext() {
        if (host == null) {
            return null;
        }
        return host.getApplicationContext();
    }

    public void closeDialog()
    {
        if (!isAlive()) return;
        host.closeDialog();
    }

    public void detach() {
        clearHost();
    }
    public void cancelRequests()
    {
        if (!isAlive()) return;
        host.cancelAll();
    }

    public final void clearHost() {
        host = null;
    }

    public void showToast(String msg, boolean cancelable) {
        if (!isAlive()) return;
        host.showToast(msg, cancelable);
    }

}
