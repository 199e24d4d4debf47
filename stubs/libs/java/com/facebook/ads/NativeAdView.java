/*
 * Stand-in for the Audience Network ad SDK (com.facebook.ads): the served SDK needs libraries that
 * are not served here and its ad service can not be reached. loadAd() answers onAdLoaded on the
 * main thread with a plain stand-in ad; everything else only holds state.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }

    /**
     * A plain view with the advertiser name in the given colours.
     */
    public static View render(Context context, NativeAd nativeAd, Type type, NativeAdViewAttributes attributes) {
        TextView view = new TextView(context);
        view.setText(nativeAd.getAdvertiserName());
        view.setBackgroundColor(attributes.getBackgroundColor());
        view.setTextColor(attributes.getTitleTextColor());
        return view;
    }
}
