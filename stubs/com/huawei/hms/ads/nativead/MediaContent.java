// Stand-in for Huawei Ads' MediaContent: a native ad's image or video.
package com.huawei.hms.ads.nativead;

public class MediaContent {
}
