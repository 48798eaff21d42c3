package adsdk.model;

import ads.loader.core.ImpressionNode;

/** A loaded interstitial / full-screen ad: show() shows it and counts the impression. */
public class LoadedAd {
    public final ImpressionNode node;

    public LoadedAd(ImpressionNode node) {
        this.node = node;
    }

    public void show() {
        if (node != null) {
            node.report();
        }
    }
}
