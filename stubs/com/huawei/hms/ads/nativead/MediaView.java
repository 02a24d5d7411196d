// Stand-in for Huawei Ads' MediaView: shows a plain grey block where the ad's media would be.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent content) {
        setBackgroundColor(Color.LTGRAY);
    }
}
