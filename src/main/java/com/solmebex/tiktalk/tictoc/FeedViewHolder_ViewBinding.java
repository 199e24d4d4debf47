/*
 * Copies the views of one feed item into a FeedViewHolder's fields, and later clears them. The
 * constructor looks up each of the 43 views by resource id in the source view, checks its type and
 * stores it on the target holder. unbind sets those same 43 fields to null and forgets the target,
 * so one binding can be cleared only once. The holder fields without @BindView, covering the ad
 * objects, adView, the player and the attach listener, are touched by neither method.
 */
package com.solmebex.tiktalk.tictoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.leo.simplearcloader.SimpleArcLoader;
import com.like.LikeButton;
import com.solmebex.tiktalk.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder, so a caller that keeps the object returned by ButterKnife.bind can later
 * release the holder's views through it.
 */
public class FeedViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it becomes null once unbind has run, and that is
   * how a second unbind is detected.
   */
  private FeedViewHolder target;

  /**
   * Marked to run on the UI thread, where view hierarchies are read. The quoted text in each
   * lookup goes into the exception message when the id is missing or the view has another type.
   * The first failing lookup stops the constructor, so earlier fields are already set and later
   * ones are still null.
   */
  @UiThread
  public FeedViewHolder_ViewBinding(FeedViewHolder target, View source) {
    // Kept so that unbind can reach the same holder and null the fields set below.
    this.target = target;

    target.playerview = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerview'", SimpleExoPlayerView.class);
    // layFram is looked up second here even though the holder declares it later; each lookup reads
    // its own id, so the order only decides which missing id gets reported first.
    target.layFram = Utils.findRequiredViewAsType(source, R.id.layFram, "field 'layFram'", FrameLayout.class);
    // The id and the field name differ, and the message quotes the field, so a missing id here is
    // reported as field 'ivavatar'.
    target.ivavatar = Utils.findRequiredViewAsType(source, R.id.circle_image_view_item_video_user_follow, "field 'ivavatar'", CircleImageView.class);
    target.img_follow_indicator = Utils.findRequiredViewAsType(source, R.id.img_follow_indicator, "field 'img_follow_indicator'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_shares = Utils.findRequiredViewAsType(source, R.id.txt_shares, "field 'txt_shares'", TextView.class);
    target.txt_download = Utils.findRequiredViewAsType(source, R.id.txt_download, "field 'txt_download'", TextView.class);
    target.txt_views = Utils.findRequiredViewAsType(source, R.id.txt_views, "field 'txt_views'", TextView.class);
    target.txt_comments = Utils.findRequiredViewAsType(source, R.id.txt_comments, "field 'txt_comments'", TextView.class);
    target.txt_likes = Utils.findRequiredViewAsType(source, R.id.txt_likes, "field 'txt_likes'", TextView.class);
    target.text_view_sad_activity_video = Utils.findRequiredViewAsType(source, R.id.text_view_sad_activity_video, "field 'text_view_sad_activity_video'", TextView.class);
    target.text_view_angry_activity_video = Utils.findRequiredViewAsType(source, R.id.text_view_angry_activity_video, "field 'text_view_angry_activity_video'", TextView.class);
    target.text_view_haha_activity_video = Utils.findRequiredViewAsType(source, R.id.text_view_haha_activity_video, "field 'text_view_haha_activity_video'", TextView.class);
    target.text_view_love_activity_video = Utils.findRequiredViewAsType(source, R.id.text_view_love_activity_video, "field 'text_view_love_activity_video'", TextView.class);
    target.text_view_like_activity_video = Utils.findRequiredViewAsType(source, R.id.text_view_like_activity_video, "field 'text_view_like_activity_video'", TextView.class);
    target.text_view_woow_activity_video = Utils.findRequiredViewAsType(source, R.id.text_view_woow_activity_video, "field 'text_view_woow_activity_video'", TextView.class);
    target.like_botton_share_activity_video = Utils.findRequiredViewAsType(source, R.id.like_botton_share_activity_video, "field 'like_botton_share_activity_video'", LikeButton.class);
    target.like_button_download_activity_video = Utils.findRequiredViewAsType(source, R.id.like_button_download_activity_video, "field 'like_button_download_activity_video'", LikeButton.class);
    target.like_botton_comment_activity_gif = Utils.findRequiredViewAsType(source, R.id.like_botton_comment_activity_gif, "field 'like_botton_comment_activity_gif'", LikeButton.class);
    target.like_button_reaction_activity_video = Utils.findRequiredViewAsType(source, R.id.like_button_reaction_activity_video, "field 'like_button_reaction_activity_video'", LikeButton.class);
    target.like_button_fav_activity_video = Utils.findRequiredViewAsType(source, R.id.like_button_fav_activity_video, "field 'like_button_fav_activity_video'", LikeButton.class);
    target.like_button_angry_activity_video = Utils.findRequiredViewAsType(source, R.id.like_button_angry_activity_video, "field 'like_button_angry_activity_video'", LikeButton.class);
    target.like_button_like_activity_video = Utils.findRequiredViewAsType(source, R.id.like_button_like_activity_video, "field 'like_button_like_activity_video'", LikeButton.class);
    target.like_button_love_activity_video = Utils.findRequiredViewAsType(source, R.id.like_button_love_activity_video, "field 'like_button_love_activity_video'", LikeButton.class);
    target.like_button_sad_activity_video = Utils.findRequiredViewAsType(source, R.id.like_button_sad_activity_video, "field 'like_button_sad_activity_video'", LikeButton.class);
    target.like_button_woow_activity_video = Utils.findRequiredViewAsType(source, R.id.like_button_woow_activity_video, "field 'like_button_woow_activity_video'", LikeButton.class);
    target.like_button_haha_activity_video = Utils.findRequiredViewAsType(source, R.id.like_button_haha_activity_video, "field 'like_button_haha_activity_video'", LikeButton.class);
    // The type check expects the support-library CardView, so the layout must use that class or a
    // subclass of it.
    target.card_view_reactions = Utils.findRequiredViewAsType(source, R.id.card_view_reactions, "field 'card_view_reactions'", CardView.class);
    target.progress_bar_activity_video = Utils.findRequiredViewAsType(source, R.id.progress_bar_activity_video, "field 'progress_bar_activity_video'", ProgressBar.class);
    target.text_view_progress_activity_video = Utils.findRequiredViewAsType(source, R.id.text_view_progress_activity_video, "field 'text_view_progress_activity_video'", TextView.class);
    target.linear_layout_reactions_loading = Utils.findRequiredViewAsType(source, R.id.linear_layout_reactions_loading, "field 'linear_layout_reactions_loading'", LinearLayout.class);
    target.relative_layout_progress_activity_video = Utils.findRequiredViewAsType(source, R.id.relative_layout_progress_activity_video, "field 'relative_layout_progress_activity_video'", RelativeLayout.class);
    target.layHDSD = Utils.findRequiredViewAsType(source, R.id.layHDSD, "field 'layHDSD'", RelativeLayout.class);
    // Unlike the LikeButton fields above, this one is checked as a plain ImageView, so the layout
    // may use an ImageView or any subclass under this id.
    target.like_botton_hdSd = Utils.findRequiredViewAsType(source, R.id.like_botton_hdSd, "field 'like_botton_hdSd'", ImageView.class);
    target.tvHD = Utils.findRequiredViewAsType(source, R.id.tvHD, "field 'tvHD'", TextView.class);
    target.exo_pause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'exo_pause'", ImageView.class);
    target.exo_play = Utils.findRequiredViewAsType(source, R.id.exo_play, "field 'exo_play'", ImageView.class);
    target.simple_arc_loader_exo = Utils.findRequiredViewAsType(source, R.id.simple_arc_loader_exo, "field 'simple_arc_loader_exo'", SimpleArcLoader.class);
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    target.rdr_hd = Utils.findRequiredViewAsType(source, R.id.rdr_hd, "field 'rdr_hd'", TextView.class);
    target.rdr_sd = Utils.findRequiredViewAsType(source, R.id.rdr_sd, "field 'rdr_sd'", TextView.class);
    // The id native_ad_container feeds the field nativeAdContainer, so errors name the field
    // rather than the id.
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'nativeAdContainer'", LinearLayout.class);
    // The last lookup; img_report_more is stored as img_report.
    target.img_report = Utils.findRequiredViewAsType(source, R.id.img_report_more, "field 'img_report'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the field can be cleared first while the holder is still
    // reachable for nulling.
    FeedViewHolder target = this.target;
    // A second call throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so this binding no longer keeps the holder reachable and the check
    // above trips on any later call.
    this.target = null;

    // After this, code that reads these holder fields gets null, so unbind must come only after
    // the holder is finished with its views.
    target.playerview = null;
    target.layFram = null;
    target.ivavatar = null;
    target.img_follow_indicator = null;
    target.txt_title = null;
    target.txt_shares = null;
    target.txt_download = null;
    target.txt_views = null;
    target.txt_comments = null;
    target.txt_likes = null;
    target.text_view_sad_activity_video = null;
    target.text_view_angry_activity_video = null;
    target.text_view_haha_activity_video = null;
    target.text_view_love_activity_video = null;
    target.text_view_like_activity_video = null;
    target.text_view_woow_activity_video = null;
    target.like_botton_share_activity_video = null;
    target.like_button_download_activity_video = null;
    target.like_botton_comment_activity_gif = null;
    target.like_button_reaction_activity_video = null;
    target.like_button_fav_activity_video = null;
    target.like_button_angry_activity_video = null;
    target.like_button_like_activity_video = null;
    target.like_button_love_activity_video = null;
    target.like_button_sad_activity_video = null;
    target.like_button_woow_activity_video = null;
    target.like_button_haha_activity_video = null;
    target.card_view_reactions = null;
    target.progress_bar_activity_video = null;
    target.text_view_progress_activity_video = null;
    target.linear_layout_reactions_loading = null;
    target.relative_layout_progress_activity_video = null;
    target.layHDSD = null;
    target.like_botton_hdSd = null;
    target.tvHD = null;
    target.exo_pause = null;
    target.exo_play = null;
    target.simple_arc_loader_exo = null;
    target.img_thumb = null;
    target.rdr_hd = null;
    target.rdr_sd = null;
    target.nativeAdContainer = null;
    // Exactly the 43 fields the constructor set; player, attachListener, adView and the ad objects
    // keep whatever values they hold.
    target.img_report = null;
  }
}
