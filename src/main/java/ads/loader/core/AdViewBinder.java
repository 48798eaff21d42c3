/*
 * Lets a loaded ad attach its view to a container the caller supplies; the container may be null.
 */
package ads.loader.core;

import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

public abstract class AdViewBinder {
     public abstract void bindView(@Nullable ViewGroup container);
}
