/*
 * Callbacks for a left swipe and for releasing or setting up a player.
 */
package com.solmebex.tiktalk.interfaces;

public interface InterfaceLeftSwip {
    void leftSwip();

    void releasePlayer();

    void initializePlayer();
}
