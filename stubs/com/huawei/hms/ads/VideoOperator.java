// Stand-in for Huawei Ads' VideoOperator: the stand-in ads carry no video.
package com.huawei.hms.ads;

public class VideoOperator {
    public boolean hasVideo() {
        return false;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
    }

    public abstract static class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoEnd() {
        }
    }
}
