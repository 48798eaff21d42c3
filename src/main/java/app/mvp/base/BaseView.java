/*
 * Contract a presenter calls to show loading, reach the activity and release resources.
 */
package app.mvp.base;

import android.app.Activity;

public interface BaseView<T> {
    void showLoading(boolean show);
    Activity getActivity();
    void releaseResources();
}
