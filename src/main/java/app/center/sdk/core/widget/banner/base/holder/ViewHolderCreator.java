package app.center.sdk.core.widget.banner.base.holder;

/** Makes a view holder for each banner page. */
public interface ViewHolderCreator<VH extends BannerViewHolder> {
    VH createViewHolder();
}
