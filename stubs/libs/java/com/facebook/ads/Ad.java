/*
 * Stand-in for the Audience Network ad SDK (com.facebook.ads): the served SDK needs libraries that
 * are not served here and its ad service can not be reached. loadAd() answers onAdLoaded on the
 * main thread with a plain stand-in ad; everything else only holds state.
 */
package com.facebook.ads;

public interface Ad {
}
