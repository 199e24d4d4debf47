/*
 * Stand-in for the Audience Network ad SDK (com.facebook.ads): the served SDK needs libraries that
 * are not served here and its ad service can not be reached. loadAd() answers onAdLoaded on the
 * main thread with a plain stand-in ad; everything else only holds state. The AdChoices mark is a
 * small grey word, readable on the ads' white background.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(Color.DKGRAY);
        setPadding(8, 0, 8, 0);
    }
}
