/*
 * Stand-in for the Audience Network ad SDK (com.facebook.ads): the served SDK needs libraries that
 * are not served here and its ad service can not be reached. loadAd() answers onAdLoaded on the
 * main thread with a plain stand-in ad; everything else only holds state.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, AdIconView adIconView, List<View> clickableViews) {
        registeredView = view;
    }
}
