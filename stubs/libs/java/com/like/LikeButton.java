/*
 * Stand-in for the Like Button library (com.like), which is not served: a labelled view that
 * toggles liked on a tap, calls liked or unLiked, then onAnimationEnd. setLiked changes the state
 * without calling the listeners. Liked shows red, not liked grey.
 */
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LikeButton extends TextView implements View.OnClickListener {
    private boolean liked;
    private OnLikeListener likeListener;
    private OnAnimationEndListener animationEndListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setOnClickListener(this);
        setLiked(false);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setOnAnimationEndListener(OnAnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        setBackgroundColor(liked ? 0xFFD32F2F : 0xFF616161);
    }

    @Override
    public void onClick(View v) {
        setLiked(!liked);
        if (likeListener != null) {
            if (liked) likeListener.liked(this);
            else likeListener.unLiked(this);
        }
        if (animationEndListener != null) animationEndListener.onAnimationEnd(this);
    }
}
