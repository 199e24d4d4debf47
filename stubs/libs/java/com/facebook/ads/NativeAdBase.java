/*
 * Stand-in for the Audience Network ad SDK (com.facebook.ads): the served SDK needs libraries that
 * are not served here and its ad service can not be reached. loadAd() answers onAdLoaded on the
 * main thread with a plain stand-in ad; everything else only holds state.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    protected View registeredView;

    protected NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Never calls onError or onMediaDownloaded, which the SDK may call.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdLoaded(NativeAdBase.this);
            }
        });
    }

    public String getAdvertiserName() {
        return "Stand-in ad " + placementId;
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void unregisterView() {
        registeredView = null;
    }
}
