/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2), whose API of that age is not served on
 * Maven Central. A player is a renderer: this one decodes and shows nothing, it only opens its
 * source and reports to its listeners. See SimpleExoPlayer.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A clip at a file path (no scheme, or file:) or at an http(s) URL.
 */
public class ExtractorMediaSource implements MediaSource {
    private final Uri uri;

    public interface EventListener {
    }

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
    }

    /**
     * Reads the whole clip; a clip that can not be opened or holds no bytes fails.
     */
    public void read() throws IOException {
        String scheme = uri.getScheme();
        InputStream in = scheme == null || scheme.equals("file")
                ? new FileInputStream(uri.getPath()) : new URL(uri.toString()).openStream();
        try {
            long total = 0;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                total += n;
            }
            if (total == 0) throw new EOFException("Empty clip: " + uri);
        } finally {
            in.close();
        }
    }
}
