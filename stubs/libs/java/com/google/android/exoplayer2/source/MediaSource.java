/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2), whose API of that age is not served on
 * Maven Central. A player is a renderer: this one decodes and shows nothing, it only opens its
 * source and reports to its listeners. See SimpleExoPlayer.
 */
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
