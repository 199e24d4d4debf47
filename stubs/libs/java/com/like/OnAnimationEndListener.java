/*
 * Stand-in for the Like Button library (com.like), which is not served: a labelled view that
 * toggles liked on a tap, calls liked or unLiked, then onAnimationEnd. setLiked changes the state
 * without calling the listeners. Liked shows red, not liked grey.
 */
package com.like;

public interface OnAnimationEndListener {
    void onAnimationEnd(LikeButton likeButton);
}
