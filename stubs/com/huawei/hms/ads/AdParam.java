// Stand-in for Huawei Ads' AdParam; it also holds the ad ids whose loads fail, for every ad kind.
package com.huawei.hms.ads;

import java.util.HashMap;
import java.util.Map;

public class AdParam {
    /** Ad id -> the error code its loads fail with, set by tests and the example; other ids load. */
    public static final Map<String, Integer> failingAdIds = new HashMap<>();

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
