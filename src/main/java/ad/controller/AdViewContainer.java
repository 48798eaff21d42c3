/*
 * Places a prepared ad view into a container supplied by the caller, and reports failure through
 * the load callback when either side is missing.
 */
package ad.controller;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.loader.core.AdViewBinder;

/**
 * Binds a ready ad view into a container
 */
public final class AdViewContainer extends AdViewBinder {
   public final View view;
   public final BaseAdLoader2.AdLoadCallback listener;


   public AdViewContainer(@Nullable View view, @NotNull BaseAdLoader2.AdLoadCallback listener) {
      super();

      this.view = view;
      this.listener = listener;
   }

   /**
    * Binds loaded ad
    *
    * @param parent parent view
    */
   @Override
   public void bindView(@Nullable ViewGroup parent) {
      // Without both a parent and a view, nothing is bound, the parent keeps its current children,
      // and onError is the only signal.
      if (parent == null || view == null) {
         listener.onError(StringDecoder.decode(""));
         return;
      }
      // Existing children are removed first so the ad view becomes the parent's only child and is
      // sized to fill it.
      parent.removeAllViews();
      view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      parent.addView(view);
      AppLog.info(StringDecoder.decode(""));
   }
}
