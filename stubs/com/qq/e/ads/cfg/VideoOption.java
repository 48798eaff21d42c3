// Stand-in for the Tencent GDT (Youlianghui) ad SDK com.qq.e, which no registry serves: only the members the app calls; no ad is ever served.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
