/*
 * Holds the views of one page in a RecyclerView video feed. The constructor hands the inflated
 * item view to ButterKnife, which fills every @BindView field by finding its id in that view and
 * checking its type. A layout that lacks one of these ids, or holds a view of another type under
 * it, makes construction throw. The fields without @BindView, covering the two native ad objects,
 * adView, the player and the attach listener, are not touched by binding and stay null until other
 * code assigns them.
 */
package com.solmebex.tiktalk.tictoc;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.leo.simplearcloader.SimpleArcLoader;
import com.like.LikeButton;
import com.solmebex.tiktalk.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The fields are protected or package-private, not private, because the binding class in this
 * package writes them directly.
 */
public class FeedViewHolder extends RecyclerView.ViewHolder {
    /**
     * The view that shows the video; player further down is a separate field that binding does not
     * set.
     */
    @BindView(R.id.player)
    protected SimpleExoPlayerView playerview;
    /**
     * The field name differs from the id, and binding errors for this id name the field, ivavatar.
     */
    @BindView(R.id.circle_image_view_item_video_user_follow)
    protected CircleImageView ivavatar;
    @BindView(R.id.img_follow_indicator)
    protected ImageView img_follow_indicator;
    @BindView(R.id.txt_title)
    protected TextView txt_title;
    @BindView(R.id.txt_shares)
    protected TextView txt_shares;
    @BindView(R.id.txt_download)
    protected TextView txt_download;
    @BindView(R.id.txt_views)
    protected TextView txt_views;
    @BindView(R.id.txt_comments)
    protected TextView txt_comments;
    @BindView(R.id.txt_likes)
    protected TextView txt_likes;
    @BindView(R.id.text_view_sad_activity_video)
    protected TextView text_view_sad_activity_video;
    @BindView(R.id.text_view_angry_activity_video)
    protected TextView text_view_angry_activity_video;
    @BindView(R.id.text_view_haha_activity_video)
    protected TextView text_view_haha_activity_video;
    @BindView(R.id.text_view_love_activity_video)
    protected TextView text_view_love_activity_video;
    @BindView(R.id.text_view_like_activity_video)
    protected TextView text_view_like_activity_video;
    @BindView(R.id.text_view_woow_activity_video)
    protected TextView text_view_woow_activity_video;
    @BindView(R.id.like_botton_share_activity_video)
    protected LikeButton like_botton_share_activity_video;
    @BindView(R.id.like_button_download_activity_video)
    protected LikeButton like_button_download_activity_video;
    @BindView(R.id.like_botton_comment_activity_gif)
    protected LikeButton like_botton_comment_activity_gif;
    @BindView(R.id.like_button_reaction_activity_video)
    protected LikeButton like_button_reaction_activity_video;
    @BindView(R.id.like_button_fav_activity_video)
    protected LikeButton like_button_fav_activity_video;
    @BindView(R.id.like_button_angry_activity_video)
    protected LikeButton like_button_angry_activity_video;
    @BindView(R.id.like_button_like_activity_video)
    protected LikeButton like_button_like_activity_video;
    @BindView(R.id.like_button_love_activity_video)
    protected LikeButton like_button_love_activity_video;
    @BindView(R.id.like_button_sad_activity_video)
    protected LikeButton like_button_sad_activity_video;
    @BindView(R.id.like_button_woow_activity_video)
    protected LikeButton like_button_woow_activity_video;
    @BindView(R.id.like_button_haha_activity_video)
    protected LikeButton like_button_haha_activity_video;
    @BindView(R.id.card_view_reactions)
    protected CardView card_view_reactions;
    @BindView(R.id.progress_bar_activity_video)
    protected ProgressBar progress_bar_activity_video;
    @BindView(R.id.text_view_progress_activity_video)
    protected TextView text_view_progress_activity_video;
    @BindView(R.id.linear_layout_reactions_loading)
    protected LinearLayout linear_layout_reactions_loading;
    @BindView(R.id.relative_layout_progress_activity_video)
    protected RelativeLayout relative_layout_progress_activity_video;
    @BindView(R.id.layFram)
    protected FrameLayout layFram;
    @BindView(R.id.layHDSD)
    protected RelativeLayout layHDSD;
    @BindView(R.id.like_botton_hdSd)
    protected ImageView like_botton_hdSd;
    @BindView(R.id.tvHD)
    protected TextView tvHD;
    /**
     * These use the ids exo_pause and exo_play, the same ids ExoPlayer's own control layout uses.
     */
    @BindView(R.id.exo_pause)
    protected ImageView exo_pause;
    @BindView(R.id.exo_play)
    protected ImageView exo_play;
    @BindView(R.id.simple_arc_loader_exo)
    protected SimpleArcLoader simple_arc_loader_exo;

    @BindView(R.id.img_thumb)
    protected ImageView img_thumb;
    /**
     * Package-private like the fields that follow, which still lets the binding class in the same
     * package write them.
     */
    @BindView(R.id.rdr_hd)
    TextView rdr_hd;
    @BindView(R.id.rdr_sd)
    TextView rdr_sd;

    @BindView(R.id.native_ad_container)
    LinearLayout nativeAdContainer;
    @BindView(R.id.img_report_more)
    ImageView img_report;
    /**
     * The two ad objects and adView have no binding, so they start null.
     */
    NativeAd nativeAd;
    NativeBannerAd nativeBannerAd;
    protected LinearLayout adView;

    /**
     * Public and unbound; it is null until other code creates a player for this page.
     */
    public SimpleExoPlayer player;
    /** The attach listener of the latest bind, which the next bind replaces. */
    View.OnAttachStateChangeListener attachListener;

    /**
     * Every view field reads null until the ButterKnife.bind call below returns.
     */
    public FeedViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind finds FeedViewHolder_ViewBinding and runs its constructor with this
        // holder and itemView.
        ButterKnife.bind(this, itemView);
    }
}
