/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2), whose API of that age is not served on
 * Maven Central. A player is a renderer: this one decodes and shows nothing, it only opens its
 * source and reports to its listeners. See SimpleExoPlayer.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * prepare() reads the whole source off the main thread, then reports STATE_BUFFERING and
 * STATE_READY to the listeners on the main thread, or onPlayerError (TYPE_SOURCE) when the source
 * can not be read. While ready, playing and in REPEAT_MODE_ALL, every pass through the clip
 * (CLIP_DURATION_MS on the main looper clock) ends in onPositionDiscontinuity() and starts again.
 * stop() and release() end it; reports of an earlier prepare are dropped.
 */
public class SimpleExoPlayer implements Player {
    public static final long CLIP_DURATION_MS = 5000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private int state = STATE_IDLE;
    private int generation;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            for (EventListener listener : listeners) {
                listener.onPositionDiscontinuity();
            }
            schedulePass();
        }
    };

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        schedulePass();
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        for (EventListener listener : listeners) {
            listener.onRepeatModeChanged(repeatMode);
        }
        schedulePass();
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        final ExtractorMediaSource source = (ExtractorMediaSource) mediaSource;
        final int prepared = ++generation;
        main.removeCallbacks(loop);
        setState(prepared, STATE_BUFFERING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    source.read();
                    setState(prepared, STATE_READY);
                } catch (final IOException e) {
                    onMain(prepared, new Runnable() {
                        @Override
                        public void run() {
                            state = STATE_IDLE;
                            for (EventListener listener : listeners) {
                                listener.onPlayerError(ExoPlaybackException.createForSource(e));
                            }
                        }
                    });
                }
            }
        }).start();
    }

    public void stop() {
        generation++;
        state = STATE_IDLE;
        main.removeCallbacks(loop);
    }

    public void release() {
        stop();
        listeners.clear();
    }

    private void setState(final int prepared, final int newState) {
        onMain(prepared, new Runnable() {
            @Override
            public void run() {
                state = newState;
                for (EventListener listener : listeners) {
                    listener.onPlayerStateChanged(playWhenReady, newState);
                }
                schedulePass();
            }
        });
    }

    /** Runs a report on the main thread unless a later prepare, stop or release came first. */
    private void onMain(final int prepared, final Runnable report) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (prepared == generation) report.run();
            }
        });
    }

    private void schedulePass() {
        main.removeCallbacks(loop);
        if (state == STATE_READY && playWhenReady && repeatMode == REPEAT_MODE_ALL) {
            main.postDelayed(loop, CLIP_DURATION_MS);
        }
    }
}
