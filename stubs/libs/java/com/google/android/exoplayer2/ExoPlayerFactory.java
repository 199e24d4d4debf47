/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2), whose API of that age is not served on
 * Maven Central. A player is a renderer: this one decodes and shows nothing, it only opens its
 * source and reports to its listeners. See SimpleExoPlayer.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector, DefaultLoadControl loadControl) {
        return new SimpleExoPlayer();
    }
}
