/*
 * Gives ViewBinding access to a NestedScrollView root held in a public field; getRoot returns it
 * directly without any view lookup.
 */
package com.dl.huanle.voice.change.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class LdFragMeNewBinding implements ViewBinding {

    @NonNull
    public NestedScrollView rootView;

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
