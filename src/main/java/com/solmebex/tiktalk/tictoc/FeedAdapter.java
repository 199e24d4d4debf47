/*
 * Binds a vertical feed of video posts to a RecyclerView. A post gets a new ExoPlayer only when
 * its item view is attached on the first load or next to the item set up last, and slots whose
 * post has no id show native ads. Each attach copies the post's id, reaction total and download
 * URL into shared adapter fields, and the like, share, download and comment handlers read those
 * fields rather than their own item. Many helpers also act on the static feedViewHolder, the
 * holder last bound or last reporting a player state change. Server calls go through Retrofit,
 * favorites and downloads persist through local storage classes, and downloads run as AsyncTasks
 * whose progress and busy flag show on feedViewHolder.
 */
package com.solmebex.tiktalk.tictoc;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.like.LikeButton;
import com.like.OnAnimationEndListener;
import com.like.OnLikeListener;
import com.solmebex.tiktalk.Adapters.FullScreen_Comment_List_Adapter;
import com.solmebex.tiktalk.App;
import com.solmebex.tiktalk.Provider.DownloadStorage;
import com.solmebex.tiktalk.Provider.FavoritesStorage;
import com.solmebex.tiktalk.Provider.PrefManager;
import com.solmebex.tiktalk.R;
import com.solmebex.tiktalk.api.apiClient;
import com.solmebex.tiktalk.api.apiRest;
import com.solmebex.tiktalk.config.Global;
import com.solmebex.tiktalk.interfaces.InterfaceLeftSwip;
import com.solmebex.tiktalk.model.ApiResponse;
import com.solmebex.tiktalk.model.Comment;
import com.solmebex.tiktalk.model.Constant;
import com.solmebex.tiktalk.model.Status;
import com.solmebex.tiktalk.ui.Activities.FullscreenActivity3;
import com.solmebex.tiktalk.ui.Activities.LoginActivity;
import com.solmebex.tiktalk.ui.Activities.UserActivity;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also the InterfaceLeftSwip target that the constructor registers in Global, so outside code can
 * open the current post's author, release the shared player or force a rebind through this
 * adapter.
 */
public class FeedAdapter extends RecyclerView.Adapter<FeedViewHolder> implements InterfaceLeftSwip {
    /**
     * Thresholds for format. floorEntry picks the largest power of 1000 that is not above the
     * value, and that entry's letter becomes the suffix.
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();
    static {
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }
    /**
     * Comments of the sheet opened last. One list is shared by every comment sheet: it is cleared
     * on each successful load and appended to when a comment is posted.
     */
    private ArrayList<Comment> commentList = new ArrayList<>();
    /**
     * Adapter over commentList. It is recreated on every load result, failures included, so
     * addComment_new always has one to notify.
     */
    private FullScreen_Comment_List_Adapter fullScreen_comment_adapter;
    private Context mContext;
    private List<Status> mPostList;
    /**
     * Adapter position from the latest onViewAttachedToWindow. The ad error, close and skip
     * handlers scroll to curremtPos + 1, and leftSwip reads the post at it.
     */
    private int curremtPos=0;
    /**
     * isLoadFirstTime lets an attach be set up whatever lastPos is; only a post with an id clears
     * it. isDistroyFirstTime makes the first detach release its player without checking positions.
     */
    private boolean isLoadFirstTime=true,isDistroyFirstTime=true;
    /**
     * Static, so every adapter instance shares it and it outlives the adapter. It holds the holder
     * bound most recently or whose player last changed state, and reaction, progress and comment
     * count updates all write to it.
     */
    public static FeedViewHolder feedViewHolder;
    PrefManager prefManager;
    private ExtractorMediaSource videoSource;
    /**
     * Position given by the caller. It is read only on detach and set to -1 after the first
     * release.
     */
    int passPos;
    /**
     * Directory that prefetched videos are written to by DownloadFileForCache and looked up in by
     * initPlayer. The constructor builds it under external storage.
     */
    String dir_pathForCache ="";
    /**
     * URLs of the three posts after the one playing, in the preferred quality, chosen by
     * initPlayer. forCache fetches only the first two.
     */
    private String nextUrl1="",nextUrl2="",nextUrl3="";
    private boolean isFirstTimeCatchLoad=false;
    /**
     * Action tags passed to the download tasks. onPostExecute and share switch on them to show a
     * toast, open an unrestricted chooser, or limit the share intent to one fixed app package.
     */
    private static final String DOWNLOAD_ID = "com.android.download";
    private static final String SHARE_ID = "com.android.all";
    private static final String SHARE_ID_FB = "com.android.fb";
    private static final String SHARE_ID_IN = "com.android.in";
    private static final String SHARE_ID_WA = "com.android.wa";
    /**
     * Process-wide cookie handler that accepts cookies only from the server that set them. The
     * constructor installs it, and it applies to the URLConnection requests made by the download
     * tasks.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;
    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
    /**
     * Position of the item last set up on attach, or -1 before any. An attach is acted on only
     * when its position differs from this by exactly one, or while isLoadFirstTime holds.
     */
    private int lastPos=-1;
    /**
     * True while a DownloadFileFromURL runs. Share and download taps do nothing until
     * onPostExecute clears it.
     */
    private Boolean downloading = false;
    /**
     * File saved by the last download. It is set only at the very end of a successful
     * doInBackground, so null tells onPostExecute that the download failed.
     */
    private String path;
    /**
     * Local path taken from the post on attach. onPostExecute shares it when a download ends
     * without a path.
     */
    private String local;
    /**
     * Original URL of the post last set up, which the HD toggle also plays. Every share and
     * download entry downloads from it, whatever quality is playing.
     */
    private String urlToDownload;
    /**
     * Id of the post last set up on attach. Reaction calls, setReaction's preference key and saved
     * download names all use it, so they follow the latest attach rather than the item that was
     * tapped.
     */
    int id;
    /**
     * Sum of the six reaction counts of the post last set up. Each add or delete changes it
     * locally by one, and setReaction shows it in txt_likes.
     */
    private int reaction_count;
    /**
     * Comment count from the last comment load. Each posted comment adds one to it before it is
     * shown.
     */
    private int comments = 0;
    /**
     * Video cache proxy, built once in the constructor through getProxy.
     */
    private HttpProxyCacheServer proxy;

    /**
     * Keeps the caller's list itself, so later changes to it reach getItemCount. Registers the
     * adapter as the global swipe and player callback, and installs the shared cookie handler only
     * if a different one is the default. Builds the cache path as the external storage root plus
     * /Android/data/<package>/cache/.
     */
    public FeedAdapter(Context context, List<Status> mPostList,int passPos) {
        this.mPostList = mPostList;
        this.mContext = context;
        this.passPos = passPos;
        prefManager = new PrefManager(mContext);
        Global.interfaceLeftSwip = this;
        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER)
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        proxy = getProxy(context);
        dir_pathForCache = Environment.getExternalStorageDirectory()+ "/Android/data/"+ context.getApplicationContext().getPackageName() +"/cache/";
    }

    /**
     * Lazy getter: the first call builds the proxy from mContext, and later calls return the same
     * instance.
     */
    public HttpProxyCacheServer getProxy(Context context) {
        return proxy == null ? (proxy = newProxy()) : proxy;
    }

    /**
     * The proxy keeps at most five cached files.
     */
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(mContext)
                .maxCacheFilesCount(5).build();
    }

    @NonNull
    @Override
    public FeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ads and posts use the same full-screen video layout. onViewAttachedToWindow decides what
        // each item shows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_video,parent,false);
        return new FeedViewHolder(view);
    }

    /**
     * Binding only records the holder and installs an attach listener. Content, handlers and the
     * player are set up when the view is attached, and the player is released on detach.
     */
    @Override
    public void onBindViewHolder(final @NonNull FeedViewHolder holder, final int position) {
        // Recorded even though this item may not be on screen yet. The player's state listener
        // reassigns it once playback reports.
        feedViewHolder = holder;
        Log.e("holderPos = ",""+holder.getAdapterPosition());
        // Read with the bind-time position. The listener below captures both, so it still uses
        // this post and position if the item later moves.
        final Status postitem = mPostList.get(position);
        // Binding happens ahead of display, so the player is set up in the attach listener rather
        // than here. Each bind replaces the attach listener of the holder's previous bind.
        holder.itemView.removeOnAttachStateChangeListener(holder.attachListener);
        holder.itemView.addOnAttachStateChangeListener(holder.attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Log.e("tag-->>","tag="+v.getTag()+"<<>>  pos"+holder.getAdapterPosition());
                // Set on every attach, including attaches that are then skipped, so ad scrolls and
                // leftSwip use the newest attached position.
                curremtPos=position;
                // Compares with the last set-up position. Example: with lastPos 4, an attach at 5
                // gives -1 and an attach at 3 gives 1, and both are set up. A jump to 7 gives -3
                // and is ignored, so that view keeps only its bound state and gets no player.
                final int diff = lastPos - position;
                Log.e("diff-->>",""+lastPos+"-"+position+" = ans-->>"+diff);
                if (isLoadFirstTime || diff == -1 || diff == 1) {
                    try {
                        // A post without an id marks an ad slot. The quality toggle is hidden and
                        // a full-screen native ad of type 0 is requested, which inflateAd builds.
                        // isLoadFirstTime is not cleared on this path.
                        if (postitem.getId() == null) {
                            holder.layHDSD.setVisibility(View.GONE);
                            loadNativeAd(holder, 0);
                            Log.e("posAssign=>","1->lastPos-->>"+lastPos+"__________position=="+position);
                            // lastPos follows this attach; the same update happens for real posts
                            // below.
                            if (position != lastPos) {
                                lastPos = position;
                            }
                        } else {
                            // Real post: the ad container is hidden before the post fills the
                            // shared fields.
                            holder.layHDSD.setVisibility(View.VISIBLE);
                            holder.nativeAdContainer.setVisibility(View.GONE);
                            Log.e("posAssign=>","2->lastPos-->>"+lastPos+"__________position=="+position);
                            if (position != lastPos) {
                                lastPos = position;
                            }
                            isLoadFirstTime=false;
                            // From here on, the shared fields describe this post. Handlers of
                            // other items that read id, urlToDownload or local now act on this
                            // post.
                            id = postitem.getId();
                            // Example: haha 1, like 10, love 2, woow 0, sad 0 and angry 1 give 14,
                            // which format shows as "14".
                            reaction_count = postitem.getHaha() + postitem.getLike() +
                                    postitem.getLove() + postitem.getWoow() + postitem.getSad() +
                                    postitem.getAngry();
                            holder.txt_title.setText("" + postitem.getTitle());
                            // Both the share counter and the download counter show the post's
                            // download figure.
                            holder.txt_shares.setText(format(postitem.getDownloads()));
                            holder.txt_download.setText(format(postitem.getDownloads()));
                            urlToDownload = postitem.getOriginal();
                            local = postitem.getLocal();
                            holder.txt_likes.setText(format(reaction_count));
                            holder.txt_views.setText(format(postitem.getViews()));
                            holder.txt_comments.setText(format(postitem.getComments()));

                            holder.text_view_like_activity_video.setText(FeedAdapter.format(postitem.getLike()));
                            holder.text_view_love_activity_video.setText(FeedAdapter.format(postitem.getLove()));
                            holder.text_view_angry_activity_video.setText(FeedAdapter.format(postitem.getAngry()));
                            holder.text_view_haha_activity_video.setText(FeedAdapter.format(postitem.getHaha()));
                            holder.text_view_woow_activity_video.setText(FeedAdapter.format(postitem.getWoow()));
                            holder.text_view_sad_activity_video.setText(FeedAdapter.format(postitem.getSad()));

                            // The avatar shows the profile drawable while loading and on error.
                            // The thumbnail has no fallback and stays visible until the player
                            // reaches READY.
                            Picasso.with(mContext.getApplicationContext())
                                    .load(postitem.getUserimage())
                                    .error(R.drawable.profile)
                                    .placeholder(R.drawable.profile)
                                    .into(holder.ivavatar);
                            Picasso.with(mContext.getApplicationContext())
                                    .load(postitem.getThumbnail())
                                    .into(holder.img_thumb);
                            // view like
                            checkFollower(holder.img_follow_indicator, postitem.getUserid());
                            // The follow icon is filled later by checkFollower's callback. The
                            // favourite button is set at once from local storage.
                            CheckFavourite(holder.like_button_fav_activity_video, postitem.getId());
                            //follow event
                            holder.ivavatar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    follow(holder.img_follow_indicator, postitem.getUserid());
                                }
                            });
                            // Share button: when its animation ends it is reset and, unless a
                            // download is already running, the original file is downloaded and
                            // offered through an unrestricted chooser. FullscreenActivity3.isSHARE
                            // is set to 1 first.
                            holder.like_botton_share_activity_video.setOnAnimationEndListener(new OnAnimationEndListener() {
                                @Override
                                public void onAnimationEnd(LikeButton likeButton) {
                                    holder.like_botton_share_activity_video.setLiked(false);
                                    if (!downloading) {
                                        FullscreenActivity3.isSHARE = 1;
                                        // From Honeycomb on, AsyncTask's default executor is
                                        // serial, so the thread pool is named to let this task run
                                        // beside the cache downloads. Older releases only have
                                        // execute.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                            // Arguments are read by index in doInBackground: URL,
                                            // title, extension, an int position, the action tag,
                                            // then the post.
                                            new DownloadFileFromURL().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                                    urlToDownload,postitem.getTitle(),postitem.getExtension(),0,SHARE_ID, postitem);
                                        } else
                                            new DownloadFileFromURL().execute(
                                                    urlToDownload,postitem.getTitle(),postitem.getExtension(),0,SHARE_ID, postitem);
                                    }
                                }
                            });
                            // Download button: same path as share but with DOWNLOAD_ID, so
                            // onPostExecute shows a confirmation toast instead of a chooser.
                            holder.like_button_download_activity_video.setOnAnimationEndListener(new OnAnimationEndListener() {
                                @Override
                                public void onAnimationEnd(LikeButton likeButton) {
                                    holder.like_button_download_activity_video.setLiked(false);
                                    if (!downloading) {
                                        FullscreenActivity3.isSHARE = 1;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                            new DownloadFileFromURL().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                                    urlToDownload,postitem.getTitle(),postitem.getExtension(),0,DOWNLOAD_ID, postitem);
                                        } else
                                            new DownloadFileFromURL().execute(
                                                    urlToDownload,postitem.getTitle(),postitem.getExtension(),0,DOWNLOAD_ID, postitem);
                                    }
                                }
                            });
                            // The comment button is a plain trigger. It is unliked at once and
                            // opens a new comment sheet for this post, whose list loads from the
                            // server.
                            holder.like_botton_comment_activity_gif.setOnLikeListener(new OnLikeListener() {
                                @Override
                                public void liked(LikeButton likeButton) {
                                    FullscreenActivity3.isSHARE = 1;
                                    holder.like_botton_comment_activity_gif.setLiked(false);
                                    final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
                                    dialog.setContentView(R.layout.bottom_sheet_comment);
                                    PrepareCommentDialogActions(dialog, postitem);
                                    dialog.show();
                                }
                                @Override
                                public void unLiked(LikeButton likeButton) {
                                    holder.like_botton_comment_activity_gif.setLiked(false);
                                }
                            });
                            // Both states of the reaction button just reveal the reaction card.
                            // Picking one of the six reactions hides it again.
                            holder.like_button_reaction_activity_video.setOnLikeListener(new OnLikeListener() {
                                @Override
                                public void liked(LikeButton likeButton) {
                                    holder.like_botton_comment_activity_gif.setLiked(false);
                                    holder.card_view_reactions.setVisibility(View.VISIBLE);
                                }
                                @Override
                                public void unLiked(LikeButton likeButton) {
                                    holder.like_botton_comment_activity_gif.setLiked(false);
                                    holder.card_view_reactions.setVisibility(View.VISIBLE);
                                }
                            });
                            // Both states toggle storage through favorite, so what is stored
                            // follows the post, not the button. CheckFavourite set the starting
                            // state above.
                            holder.like_button_fav_activity_video.setOnLikeListener(new OnLikeListener() {
                                @Override
                                public void liked(LikeButton likeButton) {
                                    favorite(postitem);
                                }
                                @Override
                                public void unLiked(LikeButton likeButton) {
                                    favorite(postitem);
                                }
                            });
                            // Liking calls addLike with the shared id, which first deletes any
                            // other stored reaction. Unliking deletes the like on the server and
                            // clears every highlight. setReaction stores nothing for "none", so
                            // the preference is written here.
                            holder.like_button_like_activity_video.setOnLikeListener(new OnLikeListener() {
                                @Override
                                public void liked(LikeButton likeButton) {
                                    addLike(id);
                                    holder.card_view_reactions.setVisibility(View.GONE);
                                }
                                @Override
                                public void unLiked(LikeButton likeButton) {
                                    deleteLike(id);
                                    setReaction("none");
                                    prefManager.setString("reaction_" + id, "none");
                                    holder.card_view_reactions.setVisibility(View.GONE);
                                }
                            });
                            // Love button, with the same add and delete pattern as the like
                            // button.
                            holder.like_button_love_activity_video.setOnLikeListener(new OnLikeListener() {
                                @Override
                                public void liked(LikeButton likeButton) {
                                    addLove(id);
                                    holder.card_view_reactions.setVisibility(View.GONE);
                                }
                                @Override
                                public void unLiked(LikeButton likeButton) {
                                    deleteLove(id);
                                    setReaction("none");
                                    prefManager.setString("reaction_" + id, "none");
                                    holder.card_view_reactions.setVisibility(View.GONE);
                                }
                            });
                            // Woow button, with the same add and delete pattern.
                            holder.like_button_woow_activity_video.setOnLikeListener(new OnLikeListener() {
                                @Override
                                public void liked(LikeButton likeButton) {
                                    addWoow(id);
                                    holder.card_view_reactions.setVisibility(View.GONE);
                                }
                                @Override
                                public void unLiked(LikeButton likeButton) {
                                    deleteWoow(id);
                                    setReaction("none");
                                    prefManager.setString("reaction_" + id, "none");
                                    holder.card_view_reactions.setVisibility(View.GONE);
                                }
                            });
                            // Angry button, with the same add and delete pattern.
                            holder.like_button_angry_activity_video.setOnLikeListener(new OnLikeListener() {
                                @Override
                                public void liked(LikeButton likeButton) {
                                    addAngry(id);
                                    holder.card_view_reactions.setVisibility(View.GONE);
                                }
                                @Override
                                public void unLiked(LikeButton likeButton) {
                                    deleteAngry(id);
                                    setReaction("none");
                                    prefManager.setString("reaction_" + id, "none");
                                    holder.card_view_reactions.setVisibility(View.GONE);
                                }
                            });
                            // Sad button, with the same add and delete pattern.
                            holder.like_button_sad_activity_video.setOnLikeListener(new OnLikeListener() {
                                @Override
                                public void liked(LikeButton likeButton) {
                                    addSad(id);
                                    holder.card_view_reactions.setVisibility(View.GONE);
                                }
                                @Override
                                public void unLiked(LikeButton likeButton) {
                                    deleteSad(id);
                                    setReaction("none");
                                    prefManager.setString("reaction_" + id, "none");
                                    holder.card_view_reactions.setVisibility(View.GONE);
                                }
                            });
                            // Haha button, with the same add and delete pattern.
                            holder.like_button_haha_activity_video.setOnLikeListener(new OnLikeListener() {
                                @Override
                                public void liked(LikeButton likeButton) {
                                    addHaha(id);
                                    holder.card_view_reactions.setVisibility(View.GONE);
                                }
                                @Override
                                public void unLiked(LikeButton likeButton) {
                                    deleteHaha(id);
                                    setReaction("none");
                                    prefManager.setString("reaction_" + id, "none");
                                    holder.card_view_reactions.setVisibility(View.GONE);
                                }
                            });
                            // Opens the share sheet. Its entries download and share, react or
                            // report, and its handlers use the shared id and urlToDownload.
                            holder.img_report.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
                                    dialog.setContentView(R.layout.bottom_sheet_share);
                                    PrepareDialogActions(dialog, holder, postitem);
                                    dialog.show();
                                }
                            });
                            // HD toggle. The running player is released first, because initPlayer
                            // puts a new one on the holder. If the post has no original URL, the
                            // SD stream plays and quality 1 is stored, so the toggle and the
                            // preference show what actually plays.
                            holder.rdr_hd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (holder.player != null) {
                                        holder.player.setPlayWhenReady(false);
                                        holder.player.stop();
                                        holder.player.release();
                                        holder.playerview.getPlayer().stop();
                                    }
                                    if (postitem.getOriginal().equalsIgnoreCase("")) {
                                        initPlayer(holder, position, postitem.getSd_video(), postitem);
                                        holder.rdr_sd.setBackground(mContext.getResources().getDrawable(R.drawable.toggle_bg_active_sd));
                                        holder.rdr_hd.setBackground(mContext.getResources().getDrawable(R.drawable.toogle_bg_inactive_hd));
                                        prefManager.setInt("quality", 1);
                                    } else {
                                        initPlayer(holder, position, postitem.getOriginal(), postitem);
                                        holder.rdr_hd.setBackground(mContext.getResources().getDrawable(R.drawable.toggle_bg_active_hd));
                                        holder.rdr_sd.setBackground(mContext.getResources().getDrawable(R.drawable.toogle_bg_inactive_sd));
                                        prefManager.setInt("quality", 0);
                                    }
                                }
                            });
                            // SD toggle, mirroring HD: an empty SD URL falls back to the original
                            // and stores quality 0.
                            holder.rdr_sd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (holder.player != null) {
                                        holder.player.setPlayWhenReady(false);
                                        holder.player.stop();
                                        holder.player.release();
                                        holder.playerview.getPlayer().stop();
                                    }
                                    if (postitem.getSd_video().equalsIgnoreCase("")) {
                                        initPlayer(holder, position, postitem.getOriginal(), postitem);
                                        holder.rdr_hd.setBackground(mContext.getResources().getDrawable(R.drawable.toggle_bg_active_hd));
                                        holder.rdr_sd.setBackground(mContext.getResources().getDrawable(R.drawable.toogle_bg_inactive_sd));
                                        prefManager.setInt("quality", 0);
                                    } else {
                                        initPlayer(holder, position, postitem.getSd_video(), postitem);
                                        holder.rdr_sd.setBackground(mContext.getResources().getDrawable(R.drawable.toggle_bg_active_sd));
                                        holder.rdr_hd.setBackground(mContext.getResources().getDrawable(R.drawable.toogle_bg_inactive_hd));
                                        prefManager.setInt("quality", 1);
                                    }
                                }
                            });

                            // Starts playback in the stored quality: 0 prefers the original URL
                            // and any other value the SD one. Example: preference 0 with an empty
                            // original plays SD and rewrites the preference to 1, so the next post
                            // also prefers SD.
                            if (prefManager.getIntForSDHD("quality") == 0) {
                                if (postitem.getOriginal().equalsIgnoreCase("")) {
                                    initPlayer(holder, position, postitem.getSd_video(), postitem);
                                    holder.rdr_sd.setBackground(mContext.getResources().getDrawable(R.drawable.toggle_bg_active_sd));
                                    holder.rdr_hd.setBackground(mContext.getResources().getDrawable(R.drawable.toogle_bg_inactive_hd));
                                    prefManager.setInt("quality", 1);
                                } else {
                                    initPlayer(holder, position, postitem.getOriginal(), postitem);
                                    holder.rdr_hd.setBackground(mContext.getResources().getDrawable(R.drawable.toggle_bg_active_hd));
                                    holder.rdr_sd.setBackground(mContext.getResources().getDrawable(R.drawable.toogle_bg_inactive_sd));
                                    prefManager.setInt("quality", 0);
                                }
                            } else {
                                if (postitem.getSd_video().equalsIgnoreCase("")) {
                                    initPlayer(holder, position, postitem.getOriginal(), postitem);
                                    holder.rdr_hd.setBackground(mContext.getResources().getDrawable(R.drawable.toggle_bg_active_hd));
                                    holder.rdr_sd.setBackground(mContext.getResources().getDrawable(R.drawable.toogle_bg_inactive_sd));
                                    prefManager.setInt("quality", 0);
                                } else {
                                    initPlayer(holder, position, postitem.getSd_video(), postitem);
                                    holder.rdr_sd.setBackground(mContext.getResources().getDrawable(R.drawable.toggle_bg_active_sd));
                                    holder.rdr_hd.setBackground(mContext.getResources().getDrawable(R.drawable.toogle_bg_inactive_hd));
                                    prefManager.setInt("quality", 1);
                                }
                            }
                        }
                        // Posts whose orientation is not "P" get a banner ad, at most once per
                        // holder because nativeBannerAd is kept. "P" posts hide the container. Any
                        // exception here, such as a null orientation, hides it too.
                        try {
                            if (!postitem.getOrientation().equalsIgnoreCase("P")) {
                                if (holder.nativeBannerAd == null) {
                                    loadNativeBannerAd(holder, 1);
                                }
                            } else {
                                holder.nativeAdContainer.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            holder.nativeAdContainer.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Log.i("errrrrr", "" + e);
                        holder.nativeAdContainer.setVisibility(View.GONE);
                    }
                }
            }
            // Releases the player when the view leaves the window. The first detach always
            // releases and sets passPos to -1. Bound positions are never -1, so every later detach
            // with a player releases too.
            @Override
            public void onViewDetachedFromWindow(View v) {
                if(holder.player!=null) {
                    if(isDistroyFirstTime||(position != passPos ||position==0)) {
                        isDistroyFirstTime=false;
                        passPos = -1;
                        holder.player.setPlayWhenReady(false);
                        holder.player.stop();
                        holder.player.release();
                        // The view still points at the player just released, so its stop call is
                        // wrapped and any error is only logged.
                        if(holder.playerview != null) {
                            try {
                                holder.playerview.getPlayer().stop();
                            } catch (Exception e) {
                                Log.e("error-->>",e.toString());
                            }
                        }
                    }
                }
                Log.e("playerDestroy-->>",""+position);
            }
        });

    }

    /**
     * Wires the comment sheet's send and close buttons and loads its comments. The list is shown
     * and the empty image hidden before the reply arrives, and the callback then sets both by
     * result.
     */
    private void PrepareCommentDialogActions(final BottomSheetDialog dialog, final Status postitem) {
        ImageView image_button_comment_add = dialog.findViewById(R.id.image_button_comment_add);
        image_button_comment_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addComment_new(dialog, postitem.getId());
            }
        });

        ImageView image_view_comment_box_close = dialog.findViewById(R.id.image_view_comment_box_close);
        image_view_comment_box_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        ListView list_view_comment = dialog.findViewById(R.id.list_view_comment);
        list_view_comment.setVisibility(View.VISIBLE);
        final ImageView imageView_empty_comment = dialog.findViewById(R.id.imageView_empty_comment);
        imageView_empty_comment.setVisibility(View.GONE);

        // A Retrofit service is created per call. enqueue delivers the reply on the main thread on
        // Android, so the callback can touch views.
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<List<Comment>> call = apiInterface.getComments(postitem.getId());
        retrofit2.Callback<List<Comment>> DataFetchCallback = new Callback<List<Comment>>() {

            @Override
            public void onResponse(Call<List<Comment>> call, retrofit2.Response<List<Comment>> response) {
                if (response.isSuccessful()) {
                    // The shared list is cleared before refilling, so comments of a sheet opened
                    // earlier do not mix into this one.
                    commentList.clear();
                    int size = response.body().size();
                    // Stored so addComment_new counts on from here. The count is also written to
                    // feedViewHolder, the shared holder, which need not be the item that opened
                    // the sheet.
                    comments = size;
                    FeedAdapter.feedViewHolder.txt_comments.setText("" + format(size));
                    ((TextView)dialog.findViewById(R.id.text_view_comment_box_count)).setText(size+" "+mContext.getString(R.string.comments));
                    // Items are copied one by one, and then a new adapter replaces the old one.
                    if (response.body().size() != 0) {
                        for (int i = 0; i < response.body().size(); i++) {
                            commentList.add(response.body().get(i));
                        }
                        fullScreen_comment_adapter = new FullScreen_Comment_List_Adapter(commentList, mContext);
                        list_view_comment.setAdapter(fullScreen_comment_adapter);
                        dialog.findViewById(R.id.progress_bar_comment_list).setVisibility(View.GONE);
                        list_view_comment.setVisibility(View.VISIBLE);
                        imageView_empty_comment.setVisibility(View.GONE);
                    }else {
                        // An adapter is still created on an empty result or on failure, so
                        // addComment_new can call notifyDataSetChanged without it being null; here
                        // it is also set, so a first comment shows in the list.
                        fullScreen_comment_adapter = new FullScreen_Comment_List_Adapter(commentList, mContext);
                        list_view_comment.setAdapter(fullScreen_comment_adapter);
                        dialog.findViewById(R.id.progress_bar_comment_list).setVisibility(View.GONE);
                        list_view_comment.setVisibility(View.GONE);
                        imageView_empty_comment.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a non-2xx reply, the list keeps its last contents and the progress bar
                    // stays visible.
                    fullScreen_comment_adapter = new FullScreen_Comment_List_Adapter(commentList, mContext);
                    Toast.makeText(mContext, "success not", Toast.LENGTH_SHORT).show();
                }
                // ListView gets setNestedScrollingEnabled from Lollipop on, so the call is
                // guarded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    list_view_comment.setNestedScrollingEnabled(false);
                }
            }
            @Override
            public void onFailure(Call<List<Comment>> call, Throwable throwable) {
                // On failure, the progress bar stays shown and the list keeps its contents. An
                // adapter still exists, so a posted comment can notify it.
                fullScreen_comment_adapter = new FullScreen_Comment_List_Adapter(commentList, mContext);
                Log.i("errrrr",""+throwable.fillInStackTrace());
            }

        };
        call.enqueue(DataFetchCallback);

    }

    /**
     * Posts the typed comment on post postId as Base64 of its UTF-8 bytes. If the user is not
     * logged in, the login screen is opened instead.
     */
    public void addComment_new(final BottomSheetDialog dialog, int postId){
        final PrefManager prefManager = new PrefManager(mContext);
        // Posting needs LOGGED to be "TRUE". Otherwise the login screen opens and nothing is sent.
        if(prefManager.getString("LOGGED").toString().equals("TRUE")){
            String comment = "";
            try {
                // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so the sent
                // text carries line breaks. Example: "hi" becomes "aGk=" followed by a newline.
                comment = Base64.encodeToString(((EditText)dialog.findViewById(R.id.edit_text_comment_add)).getText().toString().getBytes("UTF-8"), Base64.DEFAULT);
            } catch (UnsupportedEncodingException e) {
                // Every Java platform supports UTF-8, so this branch exists only to satisfy the
                // checked exception. It would send the raw text.
                comment =  ((EditText)dialog.findViewById(R.id.edit_text_comment_add)).getText().toString();
                e.printStackTrace();
            }
            // The progress indicator replaces the send button until either callback restores it,
            // which blocks a second send while one is pending.
            dialog.findViewById(R.id.progress_bar_comment_add).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.image_button_comment_add).setVisibility(View.GONE);
            apiRest apiInterface = apiClient.getClient().create(apiRest.class);
            Call<ApiResponse> call = apiInterface.addCommentImage(prefManager.getString("ID_USER").toString(), postId, comment);
            call.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, retrofit2.Response<ApiResponse> response) {
                    if (response.isSuccessful()) {
                        // Only code 200 in the body counts as success. Any other code shows the
                        // server's message.
                        if (response.body().getCode() == 200) {
                            // comments counts on from the number of comments the sheet loaded.
                            comments++;
                            feedViewHolder.txt_comments.setText(""+comments);
                            ((TextView)dialog.findViewById(R.id.text_view_comment_box_count)).setText(feedViewHolder.txt_comments.getText()+" "+mContext.getResources().getString(R.string.comments));
                            dialog.findViewById(R.id.list_view_comment).setVisibility(View.VISIBLE);
                            dialog.findViewById(R.id.imageView_empty_comment).setVisibility(View.GONE);

                            Toasty.success(mContext,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                            ((EditText)dialog.findViewById(R.id.edit_text_comment_add)).setText("");
                            // The new comment is rebuilt from the reply's name/value pairs, and
                            // names that are absent keep these defaults. A missing id leaves "",
                            // which Integer.parseInt rejects with a NumberFormatException.
                            String id = "",content = "",image = "",user = "",trusted="false";
                            for(int i = 0;i < response.body().getValues().size();i++){
                                if(response.body().getValues().get(i).getName().equals("id"))
                                    id = response.body().getValues().get(i).getValue();
                                if(response.body().getValues().get(i).getName().equals("content"))
                                    content = response.body().getValues().get(i).getValue();
                                if(response.body().getValues().get(i).getName().equals("user"))
                                    user = response.body().getValues().get(i).getValue();
                                if(response.body().getValues().get(i).getName().equals("trusted"))
                                    trusted = response.body().getValues().get(i).getValue();
                                if(response.body().getValues().get(i).getName().equals("image"))
                                    image = response.body().getValues().get(i).getValue();
                            }
                            Comment comment = new Comment();
                            comment.setId(Integer.parseInt(id));
                            comment.setUser(user);
                            comment.setContent(content);
                            comment.setImage(image);
                            comment.setEnabled(true);
                            comment.setTrusted(trusted);
                            // The timestamp is the localized "now" string, not a server time.
                            comment.setCreated(mContext.getResources().getString(R.string.now_time));
                            commentList.add(comment);
                            // The shared list backs the sheet's adapter, so this notify shows the
                            // appended comment.
                            fullScreen_comment_adapter.notifyDataSetChanged();
                        } else {
                            Toasty.error(mContext,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    try{
                        // With more than one item, the list is scrolled by count - 1. scrollListBy
                        // needs KitKat, and any error is only logged.
                        if(((ListView)dialog.findViewById(R.id.list_view_comment)).getAdapter().getCount()>1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                ((ListView)dialog.findViewById(R.id.list_view_comment)).scrollListBy(((ListView)dialog.findViewById(R.id.list_view_comment)).getAdapter().getCount()-1);
                            }
                        }
                    }catch (Exception e){
                        Log.i("erereree",""+e.getStackTrace());
                    }
                    // Runs whatever the outcome. On a non-2xx reply, this and restoring the send
                    // button are the only effects.
                    fullScreen_comment_adapter.notifyDataSetChanged();
                    dialog.findViewById(R.id.progress_bar_comment_add).setVisibility(View.GONE);
                    dialog.findViewById(R.id.image_button_comment_add).setVisibility(View.VISIBLE);
                }
                @Override
                public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                    dialog.findViewById(R.id.progress_bar_comment_add).setVisibility(View.GONE);
                    dialog.findViewById(R.id.image_button_comment_add).setVisibility(View.VISIBLE);
                }
            });
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Wires the share sheet. The share entries start DownloadFileFromURL with a tag that names the
     * target, the react entries use the shared id, and report only shows a toast.
     */
    private void PrepareDialogActions(final BottomSheetDialog dialog, final FeedViewHolder holder, final Status postitem) {

        ImageView img_fb = dialog.findViewById(R.id.img_fb);
        img_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resets the post's share button and, unless a download is running, downloads the
                // video and shares it with the target fixed by SHARE_ID_FB. This entry does not
                // dismiss the sheet.
                holder.like_botton_share_activity_video.setLiked(false);
                if (!downloading) {
                    FullscreenActivity3.isSHARE=1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        new DownloadFileFromURL().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                urlToDownload,postitem.getTitle(),postitem.getExtension(),0,SHARE_ID_FB, postitem);
                    } else
                        new DownloadFileFromURL().execute(
                                urlToDownload,postitem.getTitle(),postitem.getExtension(),0,SHARE_ID_FB, postitem);
                }
            }
        });
        // Same download and share with SHARE_ID_WA. The sheet closes right after the task starts,
        // without waiting for it.
        ImageView img_wapp = dialog.findViewById(R.id.img_wapp);
        img_wapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.like_botton_share_activity_video.setLiked(false);
                if (!downloading) {
                    FullscreenActivity3.isSHARE=1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        new DownloadFileFromURL().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                urlToDownload,postitem.getTitle(),postitem.getExtension(),0,SHARE_ID_WA, postitem);
                    } else
                        new DownloadFileFromURL().execute(
                                urlToDownload,postitem.getTitle(),postitem.getExtension(),0,SHARE_ID_WA, postitem);
                }
                dialog.dismiss();
            }
        });
        // Same download and share with SHARE_ID_IN.
        ImageView img_instgram = dialog.findViewById(R.id.img_insta);
        img_instgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.like_botton_share_activity_video.setLiked(false);
                if (!downloading) {
                    FullscreenActivity3.isSHARE=1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        new DownloadFileFromURL().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                urlToDownload,postitem.getTitle(),postitem.getExtension(),0,SHARE_ID_IN, postitem);
                    } else
                        new DownloadFileFromURL().execute(
                                urlToDownload,postitem.getTitle(),postitem.getExtension(),0,SHARE_ID_IN, postitem);
                }
                dialog.dismiss();
            }
        });
        // Same with SHARE_ID, which leaves the choice of target app to the chooser.
        ImageView img_other = dialog.findViewById(R.id.img_other);
        img_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.like_botton_share_activity_video.setLiked(false);
                if (!downloading) {
                    FullscreenActivity3.isSHARE=1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        new DownloadFileFromURL().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                urlToDownload,postitem.getTitle(),postitem.getExtension(),0,SHARE_ID, postitem);
                    } else
                        new DownloadFileFromURL().execute(
                                urlToDownload,postitem.getTitle(),postitem.getExtension(),0,SHARE_ID, postitem);
                }
                dialog.dismiss();
            }
        });
        // Like from the sheet goes through addLike_share, which fills this icon on success. The
        // sheet closes without waiting for the reply.
        ImageView img_like = dialog.findViewById(R.id.img_like);
        img_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLike_share(id, dialog.findViewById(R.id.img_like));
                dialog.dismiss();
            }
        });
        // Dislike deletes the like on the server and clears the highlights. The stored reaction
        // becomes "none" here, because setReaction stores nothing for it.
        ImageView img_dislike = dialog.findViewById(R.id.img_dislike);
        img_dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deleteLike_share(id, dialog.findViewById(R.id.img_dislike));
                setReaction("none");
                prefManager.setString("reaction_" + id, "none");
                dialog.dismiss();
            }
        });
        ImageView img_report = dialog.findViewById(R.id.img_report_share);
        img_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(mContext, "working", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }
    /**
     * Requests a full-screen native ad for an ad slot. On load, type 1 renders the SDK's
     * 300-height template into the container, and other types build the custom layout through
     * inflateAd. On error the feed scrolls past the slot to curremtPos + 1.
     */
    private void loadNativeAd(final FeedViewHolder holder, final int adtype)   {
        // A new ad object replaces the holder's previous one. The check in onAdLoaded drops
        // results for any older object.
        holder.nativeAd = new NativeAd(mContext, mContext.getString(R.string.FACEBOOK_ADS_NATIVE_PLACEMENT_ID));
        holder.nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("weerewerer", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                TicTocHomeFragment.recyclerView.scrollToPosition(curremtPos + 1);
                Log.e("erwrererereer", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("dffgdfddgdf", "Native ad is loaded and ready to be displayed!");
                if (holder.nativeAd == null || holder.nativeAd != ad) {
                    // Ignore an ad that is not the holder's current one
                    return;
                }
                if(adtype==1){
                    NativeAdViewAttributes attributes=new NativeAdViewAttributes()
                            .setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark))
                            .setTitleTextColor(Color.WHITE)
                            .setDescriptionTextColor(Color.WHITE)
                            .setButtonColor(Color.WHITE);

                    final View adView = NativeAdView.render(mContext, holder.nativeAd, NativeAdView.Type.HEIGHT_300,attributes);
                    holder.nativeAdContainer.addView(adView);
                    holder.nativeAdContainer.setVisibility(View.VISIBLE);
                }else{
                    FeedAdapter.this.inflateAd(holder.nativeAd, holder);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("", "Native ad impression logged!");
            }
        });
        // Initiate a request to load an ad.
        holder.nativeAd.loadAd();
    }

    /**
     * Requests a banner ad for a post whose orientation is not "P". Only a result for the holder's
     * current banner is shown, through inflateAdBanner, and errors are only logged.
     */
    private void loadNativeBannerAd (final FeedViewHolder holder, final int adType){
        holder.nativeBannerAd = new NativeBannerAd(mContext, mContext.getString(R.string.FACEBOOK_ADS_NATIVE_BANNER_PLACEMENT_ID));
        holder.nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("weerewerer", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("erwrererereer", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (holder.nativeBannerAd == null || holder.nativeBannerAd != ad) {
                    // Ignore an ad that is not the holder's current one
                    return;
                }else{
                    inflateAdBanner(holder.nativeBannerAd, holder);
                }
            }
            @Override
            public void onAdClicked(Ad ad) {
                Log.d("", "Native ad clicked!");
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("", "Native ad impression logged!");
            }
        });
        // Initiate a request to load an ad.
        holder.nativeBannerAd.loadAd();
    }

    /**
     * Builds the banner layout into the item's ad container. It adds the AdChoices icon, the
     * advertiser name, social context, sponsored label and call to action, then registers the
     * views for interaction.
     */
    private void inflateAdBanner(NativeBannerAd nativeBannerAd, FeedViewHolder holder) {

        // Detaches the ad from any view it was registered with before the new layout is
        // registered.
        nativeBannerAd.unregisterView();
        nativeBannerAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Add the Ad view into the ad container.

        holder.nativeAdContainer.setVisibility(View.VISIBLE);
        holder.adView = (LinearLayout)
                inflater.inflate(R.layout.native_banner_ad_layout, holder.nativeAdContainer, false);
        holder.nativeAdContainer.addView(holder.adView);
        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = holder.adView.findViewById(R.id.ad_choices_container);
        // The AdChoices view is inserted at index 0, ahead of any other child of its container.
        AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = holder.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = holder.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = holder.adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = holder.adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = holder.adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action, so the layout does
        // not shift.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button take clicks; the icon is passed separately as the icon
        // view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                holder.adView, nativeAdIcon, clickableViews);
    }
    /**
     * Builds the custom full-screen ad layout into the item's container and registers its media,
     * icon, title and call to action. Its close icon and skip text both scroll the feed to
     * curremtPos + 1.
     */
    private void inflateAd(NativeAd nativeAd, final FeedViewHolder holder) {

        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflate the Ad view.
        holder.nativeAdContainer.setVisibility(View.VISIBLE);
        // Inflated with attachToRoot false, so the container's layout params apply, then added
        // explicitly.
        holder.adView = (LinearLayout) inflater.inflate(R.layout.native_ads_like_full_screen, holder.nativeAdContainer, false);
        holder.nativeAdContainer.addView(holder.adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = holder.adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = holder.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = holder.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = holder.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = holder.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = holder.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = holder.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = holder.adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registers the whole ad view with its media and icon views; clicks are taken only by the
        // views in clickableViews.
        nativeAd.registerViewForInteraction(holder.adView, nativeAdMedia, nativeAdIcon, clickableViews);

        ImageView img_cancel = holder.adView.findViewById(R.id.imgClose);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads curremtPos at click time, so it reflects any item attached since the ad
                // appeared.
                TicTocHomeFragment.recyclerView.scrollToPosition(curremtPos + 1);
            }
        });
        TextView tv_skip = holder.adView.findViewById(R.id.tvSkip);
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TicTocHomeFragment.recyclerView.scrollToPosition(curremtPos + 1);
            }
        });
    }

    /**
     * Builds a new player for videoUrl on the holder, starts looping playback and prefetches the
     * next posts into the cache directory.
     */
    private void initPlayer(final FeedViewHolder holder, int position, final String videoUrl, final Status postitem) {
        // Prefetches the posts after this one. Example: with 10 posts and position 5, pos is 6 and
        // the URLs come from posts 6, 7 and 8. At position 8, get(10) throws after nextUrl1 is
        // set, the catch swallows it, and forCache is not called.
        int pos=position+1;
        try{
            // Uses the same preference as playback: 0 picks original URLs and any other value SD
            // ones.
            if(prefManager.getIntForSDHD("quality") == 0){
                nextUrl1=mPostList.get(pos).getOriginal() ;
                nextUrl2=mPostList.get(pos+1).getOriginal() ;
                nextUrl3=mPostList.get(pos+2).getOriginal() ;
            }else{
                nextUrl1=mPostList.get(pos).getSd_video() ;
                nextUrl2=mPostList.get(pos+1).getSd_video() ;
                nextUrl3=mPostList.get(pos+2).getSd_video() ;
            }
            forCache(mPostList.get(pos),mPostList.get(pos+1),mPostList.get(pos+2));
        }catch (Exception e){}
        // 1. Create a default TrackSelector
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // A new selector and player are made on every call, and this assignment replaces the
        // holder's reference. The quality toggles release the old player before calling.
        holder.player = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector);
        //  2. Produces DataSource instances through which media data is loaded.
        DefaultBandwidthMeter bandwidthMeter1 = new DefaultBandwidthMeter();
        // The data sources carry the app name in the user agent and report to their own bandwidth
        // meter, separate from the selector's.
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, mContext.getString(R.string.app_name)), bandwidthMeter1);
        //  3. This is the actual extractor our source uses.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // This is the same cache file name DownloadFileForCache writes, "title_.ext" with slashes
        // replaced by "_", so a prefetched file is played from disk.
        // One file per setup, so a later setup for another post cannot change which file an error
        // deletes.
        final File fileForPlay=new File(dir_pathForCache + postitem.getTitle().toString().replace("/", "_")+"_"+"."+String.valueOf(postitem.getExtension()).replace("/", "_"));
        // A finished prefetch plays from disk. The Uri is a bare path, which ExoPlayer's default
        // data source reads as a local file. The proxy URL is only logged, and playback here does
        // not pass through the proxy.
        if(fileForPlay.exists()){
            Log.e("playUrl",holder.getAdapterPosition()+">>"+getProxy(mContext) .getProxyUrl(videoUrl));
// This is the MediaSource representing the media to be played.
            videoSource = new ExtractorMediaSource(Uri.parse(fileForPlay.getAbsolutePath()),
                    dataSourceFactory, new DefaultExtractorsFactory(), null, null);

        }else {

            // Without a cached file, the video streams straight from the given URL.
            Log.e("playUrl", holder.getAdapterPosition() + ">>" + videoUrl);

            videoSource = new ExtractorMediaSource(Uri.parse(videoUrl),
                    dataSourceFactory, extractorsFactory, null, null);
        }
        // Clearing first detaches the view from any earlier player before the new one is attached.
        holder.playerview.setPlayer(null);
        holder.playerview.requestFocus();
        holder.playerview.setPlayer(holder.player);
        // "P" posts use RESIZE_MODE_FILL, which stretches the video to the whole view regardless
        // of aspect ratio. Other posts keep their aspect and match the width. A null orientation
        // leaves the view's current mode.
        if (postitem.getOrientation() != null) {
            if (postitem.getOrientation().equalsIgnoreCase("P"))
                holder.playerview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            else
                holder.playerview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        }

        // prepare starts loading, playWhenReady starts playback once enough is buffered, and
        // REPEAT_MODE_ALL loops the single source indefinitely.
        holder.player.prepare(videoSource);

        holder.player.prepare(videoSource);
        holder.player.setPlayWhenReady(true);//run file/link when ready to play.
        holder.player.setRepeatMode(Player.REPEAT_MODE_ALL);//loop the video
        Log.e("playPos-->>",videoUrl+"<<>>"+position);

        // onTouch returns true for every event, so the player view's own tap handling never runs
        // and the gesture detector decides instead.
        holder.playerview.setOnTouchListener(new View.OnTouchListener() {
            private GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Double tap likes with the shared id and toggles the favourite. A second
                    // double tap therefore removes the post from favorites while sending the like
                    // again.
                    Log.d("TEST", "onDoubleTap");
                    addLike(id);
                    favorite(postitem);
                    return super.onDoubleTap(e);
                }
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    Log.d("TEST", "onSingleTap");
                    // A single tap that is confirmed not to be part of a double tap shows the
                    // controls.
                    holder.playerview.showController();
                    return false;
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        // Drives the loader and thumbnail from playback state, posts views, and recovers from
        // errors.
        holder.player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {}
            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
            @Override
            public void onLoadingChanged(boolean isLoading) {}
            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Log.e("onPlaybackParamet-->>","onPlaybackParametersChanged");
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Log.e("onRepeatModeChanged-->>","onRepeatModeChanged");
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                {
                    // READY hides the loader and the thumbnail. BUFFERING shows both again and
                    // hides the pause control, so a stall shows the thumbnail rather than a frozen
                    // frame.
                    if (playbackState == Player.STATE_READY) {
                        holder.simple_arc_loader_exo.setVisibility(View.GONE);
                        holder.img_thumb.setVisibility(View.GONE);
                    }
                    if (playbackState == Player.STATE_BUFFERING) {
                        holder.simple_arc_loader_exo.setVisibility(View.VISIBLE);
                        holder.exo_pause.setVisibility(View.GONE);
                        holder.img_thumb.setVisibility(View.VISIBLE);
                    }
                }
                Log.e("PlayerState-->>",""+playbackState);
                // Every state change makes this holder the shared one, so reaction and progress
                // updates go to the item whose player reported last.
                feedViewHolder=holder;

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // The cache file is deleted first, so a damaged prefetch is not picked again. The
                // player is then prepared again from the network URL.
                deleteFile(fileForPlay);
                switch (error.type) {
                    case ExoPlaybackException.TYPE_SOURCE:
                        Log.e("LOG_TAG", "An error occurred. Type SOURCE: " + error.getSourceException().toString());
                        break;
                    case ExoPlaybackException.TYPE_RENDERER:
                        Log.e("LOG_TAG", "An error occurred. Type RENDERER: " + error.getRendererException().toString());
                        break;
                    case ExoPlaybackException.TYPE_UNEXPECTED:
                        Log.e("LOG_TAG", "An error occurred. Type UNEXPECTED: " + error.getUnexpectedException().toString());
                        break;
                    default:
                        Log.e("LOG_TAG", "An error occurred. Type OTHER ERROR.");
                        break;
                }
                videoSource = new ExtractorMediaSource(Uri.parse(videoUrl),
                        dataSourceFactory, new DefaultExtractorsFactory(), null, null);
                // Passing true, true resets position and state, so playback starts over from the
                // beginning of the stream.
                holder.player.prepare(videoSource, true, true);
            }

            // Called when playback jumps, which includes each wrap of the looping video, so a view
            // is posted once per pass as well as on seeks.
            @Override
            public void onPositionDiscontinuity() {
                Log.e("onPositionDisconti-->>","onPositionDiscontinuity");
                addViewAPI(postitem.getId());
            }
        });

    }

    /**
     * Starts background downloads of the next two posts into the cache directory. A null URL is
     * skipped; nextUrl3 is not fetched here.
     */
    private void forCache(Status status,Status status1,Status status2) {
        if (nextUrl1 != null)
                new DownloadFileForCache().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        nextUrl1, status.getTitle(), status.getExtension(), 0, SHARE_ID, status);
        if (nextUrl2 != null)
                new DownloadFileForCache().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        nextUrl2, status1.getTitle(), status1.getExtension(), 0, SHARE_ID, status1);
    }

    /**
     * Deletes only an existing file; the result of delete is ignored.
     */
    private void deleteFile(File file) {
        if(file.exists()) {
            file.delete();
        }
    }

    /**
     * Builds a player without controls on the shared holder's view. It is returned prepared and,
     * with ExoPlayer's default playWhenReady of false, not yet playing.
     */
    private SimpleExoPlayer setupPlayer(String videoUrl) {
        feedViewHolder.playerview.setUseController(false);

        SimpleExoPlayer player = newSimpleExoPlayer();
        feedViewHolder.playerview.setPlayer(player);

        MediaSource videoSource = newVideoSource(videoUrl);
        player.prepare(videoSource);

        return player;
    }

    /**
     * Player with adaptive track selection and the default load control.
     */
    private SimpleExoPlayer newSimpleExoPlayer() {
        DefaultBandwidthMeter defaults = new DefaultBandwidthMeter();
        TrackSelection.Factory trackSelectionFactoryAdptv = new AdaptiveTrackSelection.Factory(defaults);
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(trackSelectionFactoryAdptv);
        DefaultLoadControl defaultLoadControl = new DefaultLoadControl();

        return ExoPlayerFactory.newSimpleInstance(mContext, defaultTrackSelector, defaultLoadControl);
    }

    /**
     * Media source for a URL, with a fixed application string in the user agent.
     */
    private MediaSource newVideoSource(String videoUrl) {
        DefaultBandwidthMeter defaults = new DefaultBandwidthMeter();
        String applicationName = "AndroidVideoCache sample";
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(mContext,
                Util.getUserAgent(mContext, applicationName), defaults);
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();

        return new ExtractorMediaSource(Uri.parse(videoUrl),
                defaultDataSourceFactory, defaultExtractorsFactory, null, null);
    }

    /**
     * Background download of one post into the cache directory, named title_.ext with no id.
     * Errors are swallowed and nothing is reported back. Its share and storage helpers match those
     * of DownloadFileFromURL.
     */
    class DownloadFileForCache extends AsyncTask<Object, String, String> {
        private String old = "-100";
        private int position;
        private boolean runing = true;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.v("prepost","ok");
        }
        /**
         * True only when the path exists and is a directory; a plain file with that name counts as
         * missing.
         */
        public boolean dir_exists(String dir_path)
        {
            boolean ret = false;
            File dir = new File(dir_path);
            if(dir.exists() && dir.isDirectory())
            {
                ret = true;
            }
            return ret;
        }
        /**
         * Cancellation only clears runing, which the copy loop checks just to write a log line.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            runing = false;
        }

        private String share_app;

        /**
         * Post passed as the last argument; the share and storage helpers read its fields.
         */
        com.solmebex.tiktalk.model.Status status;

        /**
         * Arguments are read by index: URL, title, extension, an int, action tag, post. A wrong
         * type at any index throws ClassCastException, which the catch swallows.
         */
        @Override
        protected String doInBackground(Object... f_url) {
            int count;
            try {
                URL url = new URL((String) f_url[0]);
                String fileName = (String) f_url[1];
                String fileExt = (String) f_url[2];
                position = (int) f_url[3];
                share_app = (String) f_url[4];
                status = (com.solmebex.tiktalk.model.Status) f_url[5];
                Log.v("v", (String) f_url[0]);
                // This connection asks for identity encoding and is used for the length. The bytes
                // are read through a second connection opened by url.openStream().
                URLConnection connection = url.openConnection();
                connection.setRequestProperty("Accept-Encoding", "identity");
                // getContentLength returns -1 when the length is unknown, and progress is then not
                // published.
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();
                Log.v("lenghtOfFile", "" + lenghtOfFile);
                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                fileExt = String.valueOf(fileExt).replace("/", "_");
                if(!dir_exists(dir_pathForCache)){
                    File file =  new File(dir_pathForCache);

                    if(file.mkdirs()){
                        Log.v("dir","is created 1");
                    }else{
                        Log.v("dir","not created 1");
                    }
                    if(file.mkdir()){
                        Log.v("dir","is created 2");
                    }else{
                        Log.v("dir","not created 2");
                    }

                }else{
                    Log.v("dir","is exist");
                }

                // A finished file is not downloaded again, although the stream is still opened and
                // closed. Example: title "a/b" with extension "mp4" is checked as a_b_.mp4 in the
                // cache directory.
                if (!(new File(dir_pathForCache + fileName.toString().replace("/", "_")+"_"+"."+fileExt)).exists()) {
                    Log.v("dir", "file is exist");

                    OutputStream output = new FileOutputStream(dir_pathForCache + fileName.toString().replace("/", "_")+"_"+"."+fileExt+".part");


                    byte data[] = new byte[1024];

                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        // Example: 512,000 of 2,048,000 bytes gives 25. total is a long, so total
                        // * 100 cannot overflow for any int length.
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        if (lenghtOfFile > 0)
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                        // writing data to file
                        output.write(data, 0, count);
                        if (!runing) {
                            Log.v("v", "not rurning");
                        }
                    }
                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    // Written under a temporary name, so only a whole file takes the real one.
                    new File(dir_pathForCache + fileName.toString().replace("/", "_")+"_"+"."+fileExt+".part").renameTo(new File(dir_pathForCache + fileName.toString().replace("/", "_")+"_"+"."+fileExt));
                }
                input.close();

                // The file is handed to the media scanner and a broadcast is also sent: a
                // single-file scan from KitKat on, or a media-mounted broadcast for the whole
                // storage before that.
                MediaScannerConnection.scanFile(mContext.getApplicationContext(), new String[]{dir_pathForCache + fileName.toString().replace("/", "_")+"_"+"."+fileExt}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(dir_pathForCache + fileName.toString().replace("/", "_")+"_"+"."+fileExt)));
                    mContext.sendBroadcast(intent);
                } else {
                    Intent intent = new Intent(
                            Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                    mContext.sendBroadcast(intent);
                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(String file_url) {
        }
        /**
         * Counts a share at most once per post on this device. The key id + "_share" is set to
         * "true" before the call, so a failed call is not repeated. Logged-out users send user 0
         * and an empty token.
         */
        public void addShare(Integer id) {
            PrefManager prefManager = new PrefManager(mContext);

            Integer user = 0;

            String token = "";
            if (prefManager.getString("LOGGED").toString().equals("TRUE")) {
                user = Integer.parseInt(prefManager.getString("ID_USER"));
                token = prefManager.getString("TOKEN_USER");
            }

            if (prefManager.getString(id + "_share").equals("true")) {

            } else {
                prefManager.setString(id + "_share", "true");
                apiRest apiInterface = apiClient.getClient().create(apiRest.class);
                Call<Integer> call = apiInterface.addShare(id, user, token);
                call.enqueue(new Callback<Integer>() {
                    @Override
                    public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable throwable) {

                    }
                });
            }
        }
        /**
         * Appends a copy of status to the stored downloads unless an entry with the outer id field
         * already exists. The copy takes its id from that field and its path from local, and a
         * null stored list counts as empty.
         */
        public void AddDownloadLocal(String local) {
            DownloadStorage downloadStorage = new DownloadStorage(mContext);
            //Load preference value
            List<com.solmebex.tiktalk.model.Status> downloads = downloadStorage.loadImagesFavorites();
            Boolean exist = false;

            //If there are no stored downloads yet, create a new empty List
            if (downloads == null) {
                downloads = new ArrayList<com.solmebex.tiktalk.model.Status>();
            }

            for (int i1 = 0; i1 < downloads.size(); i1++) {
                if (downloads.get(i1).getId().equals(id)) {
                    exist = true;

                }
            }
            if (!exist) {
                List<com.solmebex.tiktalk.model.Status> newDownloads = new ArrayList<com.solmebex.tiktalk.model.Status>();

                for (int i = 0; i < downloads.size(); i++) {
                    newDownloads.add(downloads.get(i));
                }
                com.solmebex.tiktalk.model.Status a1 = new com.solmebex.tiktalk.model.Status();
                a1.setId(id);
                a1.setTitle(status.getTitle());
                a1.setDescription(status.getDescription());
                a1.setDownloads(status.getDownloads());
                a1.setViews(status.getViews());
                a1.setThumbnail(status.getThumbnail());
                a1.setOriginal(status.getOriginal());
                a1.setUser(status.getUser());
                a1.setUserid(status.getUserid());
                a1.setTags(status.getTags());
                a1.setReview(status.getReview());
                a1.setUserimage(status.getUserimage());
                a1.setComments(status.getComments());
                a1.setComment(status.getComment());
                a1.setCreated(status.getCreated());
                a1.setExtension(status.getExtension());
                a1.setType(status.getType());
                a1.setKind(status.getKind());
                a1.setLike(status.getLike());
                a1.setLove(status.getLove());
                a1.setAngry(status.getAngry());
                a1.setSad(status.getSad());
                a1.setHaha(status.getHaha());
                a1.setWoow(status.getWoow());
                a1.setLocal(local);
                newDownloads.add(a1);

                downloadStorage.storeImage(newDownloads);
            }

        }
        /**
         * Confirmation toast for the download tag; the file is already saved by then.
         */
        private void download(){

            Toasty.success(mContext,
                    mContext.getResources().getString(R.string.images_downloaded), Toast.LENGTH_SHORT, true).show();
        }

        /**
         * Shares the file at local through the app's FileProvider, whose authority is the package
         * name plus ".provider". The intent carries a link text, uses the post's type as MIME
         * type, and grants read access to the receiver. If no app can take it, an error toast
         * shows.
         */
        public void share(String local,String share){
            Uri path;
            path = FileProvider.getUriForFile( mContext,
                    mContext.getApplicationContext().getPackageName() + ".provider", new File(local));

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Each app tag maps to one fixed package; SHARE_ID and any other tag leave the target
            // to the chooser.
            switch (share) {
                case SHARE_ID_FB:
                    shareIntent.setPackage("com.facebook.orca");
                    break;
                case SHARE_ID_WA:
                    shareIntent.setPackage("com.whatsapp");
                    break;
                case SHARE_ID_IN:
                    shareIntent.setPackage("com.instagram.android");
                    break;
            }

            shareIntent.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(R.string.download_more_from_link));
            shareIntent.putExtra(Intent.EXTRA_STREAM, path);
            shareIntent.setType(status.getType());
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                mContext.startActivity(Intent.createChooser(shareIntent, mContext.getResources().getString(R.string.share_via) + " " + mContext.getResources().getString(R.string.app_name)));
            } catch (ActivityNotFoundException ex) {
                Toasty.error(mContext.getApplicationContext(),
                        mContext.getResources().getString(R.string.app_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }
    }
    public void addViewAPI(int id) {
        Log.i("passID==>>",""+id);
        PrefManager prefManager = new PrefManager(mContext);

        Integer user = 0;
        String token = "";
        if (prefManager.getString("LOGGED").toString().equals("TRUE")) {
            user = Integer.parseInt(prefManager.getString("ID_USER"));
            token = prefManager.getString("TOKEN_USER");
        }
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.addView(id, user, token, Constant.adID);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                Log.i("response",""+response);

            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                Log.i("response",""+throwable.getLocalizedMessage());

            }
        });
    }
    /**
     * Short display of a count. Examples: 999 gives "999"; 1234 gives truncated 12 and "1.2k";
     * 1000 gives truncated 10 and "1k"; 15,000 gives truncated 150 and "15k"; 2,500,000 gives
     * "2.5M"; -1234 gives "-1.2k".
     */
    public static String format(long value) {
        // Long.MIN_VALUE cannot be negated in a long, so it is formatted as MIN_VALUE + 1, which
        // can be.
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + format(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case
        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // No decimal is shown from 10 units up (truncated 100 or more) or when the tenths digit is
        // 0, so 1000 gives "1k", not "1.0k".
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }
    /**
     * Ad slots count too, since they are posts without an id in the same list.
     */
    @Override
    public int getItemCount() {
        return mPostList.size();
    }
    /**
     * Downloads a post into StatusVideos on external storage, then shares it or confirms it
     * according to the action tag. It sets and clears the shared downloading flag that gates taps,
     * and shows progress on the shared holder.
     */
    class DownloadFileFromURL extends AsyncTask<Object, String, String> {

        private String old = "-100";
        private int position;
        private boolean runing = true;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This sets the flag that blocks further share and download taps until onPostExecute
            // clears it. path is cleared so that a failed download is not taken for an earlier one.
            setDownloading(true);
            path = null;

            Log.v("prepost","ok");
        }
        public boolean dir_exists(String dir_path)
        {
            boolean ret = false;
            File dir = new File(dir_path);
            if(dir.exists() && dir.isDirectory())
            {
                ret = true;
            }
            return ret;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            runing = false;
        }

        private String share_app;
        com.solmebex.tiktalk.model.Status status;

        @Override
        protected String doInBackground(Object... f_url) {
            int count;
            try {
                URL url = new URL((String) f_url[0]);
                String fileName = (String) f_url[1];
                String fileExt = (String) f_url[2];
                position = (int) f_url[3];
                share_app = (String) f_url[4];
                status = (com.solmebex.tiktalk.model.Status) f_url[5];
                Log.v("v", (String) f_url[0]);
                URLConnection connection = url.openConnection();
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();
                Log.v("lenghtOfFile", "" + lenghtOfFile);
                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                fileExt = String.valueOf(fileExt).replace("/", "_");
                // The name is the title with "/" as "_", then "_", the shared id and the
                // extension. Example: title "a/b", id 42 and extension "mp4" give
                // StatusVideos/a_b_42.mp4. id is read while the task runs.
                String root= Environment.getExternalStorageDirectory().toString();
                String dir_path = root + "/StatusVideos/";
                if(!dir_exists(dir_path)){
                    File file =  new File(dir_path);

                    if(file.mkdirs()){
                        Log.v("dir","is created 1");
                    }else{
                        Log.v("dir","not created 1");
                    }
                    if(file.mkdir()){
                        Log.v("dir","is created 2");
                    }else{
                        Log.v("dir","not created 2");
                    }

                }else{
                    Log.v("dir","is exist");
                }

                // An existing file is reused: the copy is skipped, but path is still set below, so
                // the share goes ahead with that file.
                if (!(new File(dir_path + fileName.toString().replace("/", "_")+"_"+id+"."+fileExt)).exists()) {
                    Log.v("dir", "file is exist");

                    OutputStream output = new FileOutputStream(dir_path + fileName.toString().replace("/", "_")+"_"+id+"."+fileExt+".part");


                    byte data[] = new byte[1024];

                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        if (lenghtOfFile > 0)
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                        // writing data to file
                        output.write(data, 0, count);
                        if (!runing) {
                            Log.v("v", "not rurning");
                        }
                    }
                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    // Written under a temporary name, so only a whole file takes the real one.
                    new File(dir_path + fileName.toString().replace("/", "_")+"_"+id+"."+fileExt+".part").renameTo(new File(dir_path + fileName.toString().replace("/", "_")+"_"+id+"."+fileExt));
                }
                input.close();

                MediaScannerConnection.scanFile(mContext.getApplicationContext(), new String[]{dir_path + fileName.toString().replace("/", "_")+"_"+id+"."+fileExt}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(dir_path + fileName.toString().replace("/", "_")+"_"+id+"."+fileExt)));
                    mContext.sendBroadcast(intent);
                } else {
                    Intent intent = new Intent(
                            Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                    mContext.sendBroadcast(intent);
                }

                // Set only after every step above has succeeded; any exception leaves path null,
                // as onPreExecute set it.
                path = dir_path + fileName.toString().replace("/", "_")+"_"+id+"."+fileExt;

            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {

            try {
                // Repeated percentages are dropped. Example: with 1024-byte reads of a
                // 2,048,000-byte file, one percent takes 20 reads, and only the first of them
                // updates the bar.
                if (progress[0].equals(old)) {

                } else {
                    old = progress[0];

                    Log.v("download", progress[0] + "%");
                    // Calling setDownloading(true) again keeps the overlay on the shared holder,
                    // which may have changed since onPreExecute.
                    setDownloading(true);
                    setProgressValue(Integer.parseInt(progress[0]));
                }
            } catch (Exception e){}

        }

        @Override
        protected void onPostExecute(String file_url) {
            // The flag is cleared first, so taps work again whatever the outcome.
            setDownloading(false);
            // No path means the download failed. If the post has a local path, that file is shared
            // or the download toast shows; otherwise a failure toast shows through the application
            // instance.
            if (path==null) {

                if (local != null) {
                    switch (share_app) {
                        case SHARE_ID_WA:
                            share(local,share_app);
                            break;
                        case SHARE_ID_IN:
                            share(local,share_app);
                            break;
                        case SHARE_ID_FB:
                            share(local,share_app);
                            break;
                        case SHARE_ID:
                            share(local,share_app);
                            break;
                        case DOWNLOAD_ID:
                            download();
                            break;
                    }
                } else {
                    try {
                        Toasty.error(App.getInstance(),
                                mContext.getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT, true).show();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                // On success, the share is counted once per post, the file is added to the stored
                // downloads, and then it is shared or confirmed.
                addShare(id);
                AddDownloadLocal(path);

                switch (share_app) {
                    case SHARE_ID_WA:
                        share(path,share_app);
                        break;
                    case SHARE_ID_IN:
                        share(path,share_app);
                        break;
                    case SHARE_ID_FB:
                        share(path,share_app);
                        break;
                    case SHARE_ID:
                        share(path,share_app);
                        break;
                    case DOWNLOAD_ID:
                        download();
                        break;
                }
            }

        }
        /**
         * Same once-per-post share count as in DownloadFileForCache, keyed by id + "_share".
         */
        public void addShare(Integer id) {
            PrefManager prefManager = new PrefManager(mContext);

            Integer user = 0;
            String token = "";
            if (prefManager.getString("LOGGED").toString().equals("TRUE")) {
                user = Integer.parseInt(prefManager.getString("ID_USER"));
                token = prefManager.getString("TOKEN_USER");
            }

            if (prefManager.getString(id + "_share").equals("true")) {

            } else {
                prefManager.setString(id + "_share", "true");
                apiRest apiInterface = apiClient.getClient().create(apiRest.class);
                Call<Integer> call = apiInterface.addShare(id, user, token);
                call.enqueue(new Callback<Integer>() {
                    @Override
                    public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable throwable) {

                    }
                });
            }
        }
        /**
         * Same as DownloadFileForCache's version: entries are deduplicated by the shared id, and
         * the copy is stored with the saved path.
         */
        public void AddDownloadLocal(String local) {
            DownloadStorage downloadStorage = new DownloadStorage(mContext);
            //Load preference value
            List<com.solmebex.tiktalk.model.Status> downloads = downloadStorage.loadImagesFavorites();
            Boolean exist = false;

            //If there are no stored downloads yet, create a new empty List
            if (downloads == null) {
                downloads = new ArrayList<com.solmebex.tiktalk.model.Status>();
            }

            for (int i1 = 0; i1 < downloads.size(); i1++) {
                if (downloads.get(i1).getId().equals(id)) {
                    exist = true;

                }
            }
            if (!exist) {
                List<com.solmebex.tiktalk.model.Status> newDownloads = new ArrayList<com.solmebex.tiktalk.model.Status>();

                for (int i = 0; i < downloads.size(); i++) {
                    newDownloads.add(downloads.get(i));
                }
                com.solmebex.tiktalk.model.Status a1 = new com.solmebex.tiktalk.model.Status();
                a1.setId(id);
                a1.setTitle(status.getTitle());
                a1.setDescription(status.getDescription());
                a1.setDownloads(status.getDownloads());
                a1.setViews(status.getViews());
                a1.setThumbnail(status.getThumbnail());
                a1.setOriginal(status.getOriginal());
                a1.setUser(status.getUser());
                a1.setUserid(status.getUserid());
                a1.setTags(status.getTags());
                a1.setReview(status.getReview());
                a1.setUserimage(status.getUserimage());
                a1.setComments(status.getComments());
                a1.setComment(status.getComment());
                a1.setCreated(status.getCreated());
                a1.setExtension(status.getExtension());
                a1.setType(status.getType());
                a1.setKind(status.getKind());
                a1.setLike(status.getLike());
                a1.setLove(status.getLove());
                a1.setAngry(status.getAngry());
                a1.setSad(status.getSad());
                a1.setHaha(status.getHaha());
                a1.setWoow(status.getWoow());
                a1.setLocal(local);
                newDownloads.add(a1);

                downloadStorage.storeImage(newDownloads);
            }

        }
        /**
         * Confirmation toast for the download tag.
         */
        private void download(){

            Toasty.success(mContext,
                    mContext.getResources().getString(R.string.images_downloaded), Toast.LENGTH_SHORT, true).show();
        }

        /**
         * Same share intent as in DownloadFileForCache: FileProvider Uri, optional fixed package,
         * post type as MIME type, and a chooser.
         */
        public void share(String local,String share){
            Uri path;
            path = FileProvider.getUriForFile( mContext,
                    mContext.getApplicationContext().getPackageName() + ".provider", new File(local));

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            switch (share) {
                case SHARE_ID_FB:
                    shareIntent.setPackage("com.facebook.orca");
                    break;
                case SHARE_ID_WA:
                    shareIntent.setPackage("com.whatsapp");
                    break;
                case SHARE_ID_IN:
                    shareIntent.setPackage("com.instagram.android");
                    break;
            }

            shareIntent.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(R.string.download_more_from_link));
            shareIntent.putExtra(Intent.EXTRA_STREAM, path);
            shareIntent.setType(status.getType());
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                mContext.startActivity(Intent.createChooser(shareIntent, mContext.getResources().getString(R.string.share_via) + " " + mContext.getResources().getString(R.string.app_name)));
            } catch (ActivityNotFoundException ex) {
                Toasty.error(mContext.getApplicationContext(),
                        mContext.getResources().getString(R.string.app_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }
    }
    /**
     * Shows whether the current user follows the post's author. With no stored user id, the add
     * icon shows and no request is made. Otherwise a "follow" value of "true" picks the done icon
     * and any other value the add icon, and the view is enabled after any reply.
     */
    private void checkFollower(final ImageView img_follow, Integer id) {
        PrefManager prefManager = new PrefManager(mContext);
        if (prefManager.getString("ID_USER").length() != 0) {
            apiRest apiInterface = apiClient.getClient().create(apiRest.class);
            Call<ApiResponse> call = apiInterface.getUser(id, Integer.valueOf(prefManager.getString("ID_USER")));
            call.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, retrofit2.Response<ApiResponse> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getValues().size(); i++) {

                            if (response.body().getValues().get(i).getName().equals("follow")) {

                                if (response.body().getValues().get(i).getValue().equals("true")) {
                                    img_follow.setImageResource(R.drawable.ic_done_follow);
                                } else {
                                    img_follow.setImageResource(R.drawable.ic_add_follow);
                                }
                            }
                        }
                    }
                    img_follow.setEnabled(true);
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                    img_follow.setEnabled(true);
                }
            });
        } else {
            img_follow.setImageResource(R.drawable.ic_add_follow);
        }
    }
    /**
     * Sets the favourite button from local storage: liked when any stored favourite has this id,
     * otherwise unliked. A null list counts as empty.
     */
    private void CheckFavourite(LikeButton like_button_fav, Integer passId) {
        List<Status> contents = new FavoritesStorage(mContext).loadImagesFavorites();

        if (contents == null) {
            contents = new ArrayList<Status>();
        }
        Boolean exist = false;
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).getId().equals(passId))
                exist = true;
        }
        if (!exist) {
            like_button_fav.setLiked(false);
        } else {
            like_button_fav.setLiked(true);
        }
    }

    /**
     * Toggles following the author. The icon is disabled during the call. Code 200 shows the done
     * icon and leaves it disabled, 202 or any other code shows the add icon and enables it, and a
     * non-2xx reply leaves it disabled. When logged out, the login screen opens instead.
     */
    public void follow(final ImageView img_follow, Integer id) {
        PrefManager prefManager = new PrefManager(mContext);
        if (prefManager.getString("LOGGED").toString().equals("TRUE")) {
            img_follow.setEnabled(false);
            String user = prefManager.getString("ID_USER");
            String token = prefManager.getString("TOKEN_USER");
            apiRest apiInterface = apiClient.getClient().create(apiRest.class);
            Call<ApiResponse> call = apiInterface.follow(id, Integer.parseInt(user), token);
            call.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, retrofit2.Response<ApiResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getCode().equals(200))
                            img_follow.setImageResource(R.drawable.ic_done_follow);
                        else if (response.body().getCode().equals(202)) {
                            img_follow.setImageResource(R.drawable.ic_add_follow);
                            img_follow.setEnabled(true);
                        } else {
                            img_follow.setImageResource(R.drawable.ic_add_follow);
                            img_follow.setEnabled(true);
                        }
                    }

                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                    img_follow.setEnabled(true);
                }
            });
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);

        }

    }

    /**
     * Opens the user screen for the author of the post at curremtPos, the item attached last.
     */
    @Override
    public void leftSwip() {
        Intent intent=new Intent(mContext, UserActivity.class);
        intent.putExtra("id",mPostList.get(curremtPos).getUserid());
        intent.putExtra("name",mPostList.get(curremtPos).getUser());
        intent.putExtra("image",mPostList.get(curremtPos).getUserimage());
        mContext.startActivity(intent);
    }

    /**
     * Releases only the shared holder's player; other holders keep theirs.
     */
    @Override
    public void releasePlayer() {
        if(feedViewHolder.player!=null) {

            feedViewHolder.player.setPlayWhenReady(false);
            feedViewHolder.player.stop();
            feedViewHolder.player.release();
            feedViewHolder.playerview.getPlayer().stop();
        }
    }

    /**
     * Rebinds every item. Players are set up again only by the attach listeners that the rebind
     * installs.
     */
    @Override
    public void initializePlayer() {
        notifyDataSetChanged();
    }
    /**
     * Shows or hides the progress overlay on the shared holder, and sets the flag that share and
     * download taps check.
     */
    public void setDownloading(Boolean download) {
        if (download) {
            feedViewHolder.relative_layout_progress_activity_video.setVisibility(View.VISIBLE);
        } else {
            feedViewHolder.relative_layout_progress_activity_video.setVisibility(View.GONE);
        }
        downloading = download;
    }

    /**
     * value is the percentage passed from onProgressUpdate, shown on the bar and as the
     * downloading label followed by "value %".
     */
    public void setProgressValue(int value) {
        feedViewHolder.progress_bar_activity_video.setProgress(value);
        feedViewHolder.text_view_progress_activity_video.setText(mContext.getResources().getString(R.string.downloading) + " " + value + " %");
    }
    /**
     * Toggles the post in local favorites. If it is absent, a copy is appended; if present, every
     * entry with the same id is dropped.
     */
    public void favorite(Status postitem){

        FavoritesStorage favoritesStorage = new FavoritesStorage(mContext);
        //Load preference value
        List<Status> favorites = favoritesStorage.loadImagesFavorites();
        Boolean exist = false;

        //If there is no stored favorites yet, create a new empty List
        if (favorites == null) {
            favorites = new ArrayList<Status>();
        }

        // Any stored entry with the same id counts as present.
        for (int i = 0; i < favorites.size(); i++) {
            if (favorites.get(i).getId().equals(postitem.getId())) {
                exist = true;

            }
        }
        if (!exist) {
            List<Status> newFavorites = new ArrayList<Status>();

            for (int i = 0; i < favorites.size(); i++) {
                newFavorites.add(favorites.get(i));
            }
            // The stored copy gets no local path, unlike the entries the download tasks store.
            Status a = new Status();
            a.setId(postitem.getId());
            a.setTitle(postitem.getTitle());
            a.setDescription(postitem.getDescription());
            a.setDownloads(postitem.getDownloads());
            a.setViews(postitem.getViews());
            a.setThumbnail(postitem.getThumbnail());
            a.setOriginal(postitem.getOriginal());
            a.setUser(postitem.getUser());
            a.setUserid(postitem.getUserid());
            a.setTags(postitem.getTags());
            a.setReview(postitem.getReview());
            a.setUserimage(postitem.getUserimage());
            a.setComments(postitem.getComments());
            a.setComment(postitem.getComment());
            a.setCreated(postitem.getCreated());
            a.setExtension(postitem.getExtension());
            a.setType(postitem.getType());
            a.setKind(postitem.getKind());
            a.setLike(postitem.getLike());
            a.setLove(postitem.getLove());
            a.setAngry(postitem.getAngry());
            a.setSad(postitem.getSad());
            a.setHaha(postitem.getHaha());
            a.setWoow(postitem.getWoow());
            newFavorites.add(a);

            favoritesStorage.storeImage(newFavorites);
        } else {
            List<Status> newFavorites = new ArrayList<Status>();

            // Example: stored ids [3, 7, 3] toggled for post 3 leave [7].
            for (int i = 0; i < favorites.size(); i++) {
                if (!favorites.get(i).getId().equals(postitem.getId()))
                    newFavorites.add(favorites.get(i));
            }

            favoritesStorage.storeImage(newFavorites);
        }

    }

    /**
     * Adds a like on the server. removeReaction first deletes whatever reaction is stored for this
     * post, so the total nets out. Example: with "love" stored, deleteLove lowers reaction_count
     * by one and this raises it by one. On success, the returned like count and highlight show on
     * the shared holder.
     */
    public void addLike(Integer id) {

        removeReaction(prefManager.getString("reaction_" + id));
        reaction_count=reaction_count+1;
        feedViewHolder.linear_layout_reactions_loading.setVisibility(View.VISIBLE);
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.imageAddLike(id);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    int num = response.body();
                    feedViewHolder.text_view_like_activity_video.setText(format(num));
                    setReaction("like");
                    Toasty.success(mContext,"Liked",Toast.LENGTH_LONG).show();
                }
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same as addLike for the share sheet, except that success fills the sheet's like icon instead
     * of showing a toast.
     */
    public void addLike_share(Integer id,final ImageView img) {
        removeReaction(prefManager.getString("reaction_" + id));
        reaction_count=reaction_count+1;
        feedViewHolder.linear_layout_reactions_loading.setVisibility(View.VISIBLE);
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.imageAddLike(id);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    int num = response.body();
                    feedViewHolder.text_view_like_activity_video.setText(format(num));
                    setReaction("like");
                    img.setImageResource(R.drawable.ic_like_share_fill);
                }
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same flow as addLike for love: remove the stored reaction, raise the total, show the
     * returned love count and highlight it.
     */
    public void addLove(Integer id) {
        removeReaction(prefManager.getString("reaction_" + id));
        feedViewHolder.linear_layout_reactions_loading.setVisibility(View.VISIBLE);
        reaction_count=reaction_count+1;
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.imageAddLove(id);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {

                if (response.isSuccessful()) {
                    int num = response.body();
                    feedViewHolder.text_view_love_activity_video.setText(format(num));
                    setReaction("love");
                }
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same flow as addLike for sad.
     */
    public void addSad(Integer id) {
        removeReaction(prefManager.getString("reaction_" + id));
        feedViewHolder.linear_layout_reactions_loading.setVisibility(View.VISIBLE);
        reaction_count=reaction_count+1;
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.imageAddSad(id);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    int num = response.body();
                    feedViewHolder.text_view_sad_activity_video.setText(format(num));
                    setReaction("sad");
                }
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same flow as addLike for angry.
     */
    public void addAngry(Integer id) {
        removeReaction(prefManager.getString("reaction_" + id));
        feedViewHolder.linear_layout_reactions_loading.setVisibility(View.VISIBLE);
        reaction_count=reaction_count+1;
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.imageAddAngry(id);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    int num = response.body();
                    feedViewHolder.text_view_angry_activity_video.setText(format(num));
                    setReaction("angry");
                }
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Same flow as addLike for haha; here the loader is shown before the old reaction is removed.
     */
    public void addHaha(Integer id) {
        feedViewHolder.linear_layout_reactions_loading.setVisibility(View.VISIBLE);
        removeReaction(prefManager.getString("reaction_" + id));
        reaction_count=reaction_count+1;
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.imageAddHaha(id);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    int num = response.body();
                    feedViewHolder.text_view_haha_activity_video.setText(format(num));
                    setReaction("haha");
                }
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Same flow as addLike for woow.
     */
    public void addWoow(Integer id) {
        feedViewHolder.linear_layout_reactions_loading.setVisibility(View.VISIBLE);
        removeReaction(prefManager.getString("reaction_" + id));
        reaction_count=reaction_count+1;
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.imageAddWoow(id);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    int num = response.body();
                    feedViewHolder.text_view_woow_activity_video.setText(format(num));
                    setReaction("woow");
                }
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Removes a woow on the server and lowers the local total by one at once. The reply refreshes
     * only the woow count; highlights and the stored reaction are left to the caller.
     */
    public void deleteWoow(Integer id) {
        reaction_count=reaction_count-1;
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.imageDeleteWoow(id);
        feedViewHolder.linear_layout_reactions_loading.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    int num = response.body();
                    feedViewHolder.text_view_woow_activity_video.setText(format(num));
                }
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Removes a like, with the same flow as deleteWoow.
     */
    public void deleteLike(Integer id) {
        reaction_count=reaction_count-1;
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.imageDeleteLike(id);
        feedViewHolder.linear_layout_reactions_loading.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    int num = response.body();
                    feedViewHolder.text_view_like_activity_video.setText(format(num));
                }
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Removes a like from the share sheet and fills the sheet's dislike icon on success.
     */
    public void deleteLike_share(Integer id, final ImageView img) {
        reaction_count=reaction_count-1;
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.imageDeleteLike(id);
        feedViewHolder.linear_layout_reactions_loading.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    int num = response.body();
                    feedViewHolder.text_view_like_activity_video.setText(format(num));
                    img.setImageResource(R.drawable.ic_dislike_share_fill);
                }
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Removes an angry reaction, with the same flow as deleteWoow.
     */
    public void deleteAngry(Integer id) {
        reaction_count=reaction_count-1;
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.imageDeleteAngry(id);
        feedViewHolder.linear_layout_reactions_loading.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    int num = response.body();
                    feedViewHolder.text_view_angry_activity_video.setText(format(num));
                }
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Removes a haha, with the same flow as deleteWoow.
     */
    public void deleteHaha(Integer id) {
        reaction_count=reaction_count-1;
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.imageDeleteHaha(id);
        feedViewHolder.linear_layout_reactions_loading.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    int num = response.body();
                    feedViewHolder.text_view_haha_activity_video.setText(format(num));
                }
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Removes a sad reaction, with the same flow as deleteWoow.
     */
    public void deleteSad(Integer id) {
        reaction_count=reaction_count-1;
        feedViewHolder.linear_layout_reactions_loading.setVisibility(View.VISIBLE);
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.imageDeleteSad(id);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    int num = response.body();
                    feedViewHolder.text_view_sad_activity_video.setText(format(num));
                }
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Removes a love, with the same flow as deleteWoow.
     */
    public void deleteLove(Integer id) {
        reaction_count=reaction_count-1;
        feedViewHolder.linear_layout_reactions_loading.setVisibility(View.VISIBLE);
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        Call<Integer> call = apiInterface.imageDeleteLove(id);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    int num = response.body();
                    feedViewHolder.text_view_love_activity_video.setText(format(num));
                }
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                feedViewHolder.linear_layout_reactions_loading.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Resets all six counters and buttons to the plain look, then highlights the one named by type
     * and stores it under the shared id. "none" or any other string leaves all six plain and
     * stores nothing. Example: with reaction_count 14, "love" highlights love and shows 14.
     */
    public void setReaction(String type) {
        feedViewHolder.text_view_like_activity_video.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card_count));
        feedViewHolder.text_view_love_activity_video.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card_count));
        feedViewHolder.text_view_angry_activity_video.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card_count));
        feedViewHolder.text_view_sad_activity_video.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card_count));
        feedViewHolder.text_view_haha_activity_video.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card_count));
        feedViewHolder.text_view_woow_activity_video.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card_count));

        feedViewHolder.text_view_like_activity_video.setTextColor(mContext.getResources().getColor(R.color.primary_text));
        feedViewHolder.text_view_woow_activity_video.setTextColor(mContext.getResources().getColor(R.color.primary_text));
        feedViewHolder.text_view_love_activity_video.setTextColor(mContext.getResources().getColor(R.color.primary_text));
        feedViewHolder.text_view_sad_activity_video.setTextColor(mContext.getResources().getColor(R.color.primary_text));
        feedViewHolder.text_view_angry_activity_video.setTextColor(mContext.getResources().getColor(R.color.primary_text));
        feedViewHolder.text_view_haha_activity_video.setTextColor(mContext.getResources().getColor(R.color.primary_text));

        feedViewHolder.like_button_like_activity_video.setLiked(false);
        feedViewHolder.like_button_love_activity_video.setLiked(false);
        feedViewHolder.like_button_angry_activity_video.setLiked(false);
        feedViewHolder.like_button_haha_activity_video.setLiked(false);
        feedViewHolder.like_button_sad_activity_video.setLiked(false);
        feedViewHolder.like_button_woow_activity_video.setLiked(false);
        // The branches compare exact lowercase names, the same strings removeReaction reads back
        // from the preference.
        if (type.equals("like")) {
            prefManager.setString("reaction_" + id, "like");
            feedViewHolder.text_view_like_activity_video.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card_count_select));
            feedViewHolder.text_view_like_activity_video.setTextColor(mContext.getResources().getColor(R.color.white));
            feedViewHolder.like_button_like_activity_video.setLiked(true);
        } else if (type.equals("woow")) {
            prefManager.setString("reaction_" + id, "woow");
            feedViewHolder.text_view_woow_activity_video.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card_count_select));
            feedViewHolder.text_view_woow_activity_video.setTextColor(mContext.getResources().getColor(R.color.white));
            feedViewHolder.like_button_woow_activity_video.setLiked(true);
        } else if (type.equals("love")) {
            prefManager.setString("reaction_" + id, "love");
            feedViewHolder.text_view_love_activity_video.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card_count_select));
            feedViewHolder.text_view_love_activity_video.setTextColor(mContext.getResources().getColor(R.color.white));
            feedViewHolder.like_button_love_activity_video.setLiked(true);
        } else if (type.equals("angry")) {
            prefManager.setString("reaction_" + id, "angry");
            feedViewHolder.text_view_angry_activity_video.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card_count_select));
            feedViewHolder.text_view_angry_activity_video.setTextColor(mContext.getResources().getColor(R.color.white));
            feedViewHolder.like_button_angry_activity_video.setLiked(true);
        } else if (type.equals("sad")) {
            prefManager.setString("reaction_" + id, "sad");
            feedViewHolder.text_view_sad_activity_video.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card_count_select));
            feedViewHolder.text_view_sad_activity_video.setTextColor(mContext.getResources().getColor(R.color.white));
            feedViewHolder.like_button_sad_activity_video.setLiked(true);
        } else if (type.equals("haha")) {
            prefManager.setString("reaction_" + id, "haha");
            feedViewHolder.text_view_haha_activity_video.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card_count_select));
            feedViewHolder.text_view_haha_activity_video.setTextColor(mContext.getResources().getColor(R.color.white));
            feedViewHolder.like_button_haha_activity_video.setLiked(true);
        }
        // Shows the locally kept total, not a count from the server.
        feedViewHolder.txt_likes.setText(format(reaction_count));
    }
    /**
     * Deletes the stored reaction on the server for the shared id; "none", an empty string or any
     * other value does nothing.
     */
    public void removeReaction(String reaction) {
        if (reaction.equals("like")) {
            deleteLike(id);
        } else if (reaction.equals("woow")) {
            deleteWoow(id);
        } else if (reaction.equals("love")) {
            deleteLove(id);
        } else if (reaction.equals("angry")) {
            deleteAngry(id);
        } else if (reaction.equals("sad")) {
            deleteSad(id);
        } else if (reaction.equals("haha")) {
            deleteHaha(id);
        }
    }
    public void getComments() {
    }
}
