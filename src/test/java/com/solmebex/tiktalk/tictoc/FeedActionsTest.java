/*
 * Drives one feed page at a time through inherited helpers such as launch, logIn, page, playing
 * and onServer. Each test checks up to three things together: what the page or its dialog shows,
 * what the server now holds, and what the device keeps in FavoritesStorage, DownloadStorage or
 * PrefManager. Asynchronous work is awaited with StartApp.waitFor. Dialogs are found through
 * ShadowDialog, toasts through ShadowToast, and started activities through the activity's shadow.
 * The expected numbers rest on the served feed, where post 1 at position 0 is titled Sunset ride
 * with two comments and post 3 has none.
 */
package com.solmebex.tiktalk.tictoc;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmebex.tiktalk.Provider.DownloadStorage;
import com.solmebex.tiktalk.Provider.FavoritesStorage;
import com.solmebex.tiktalk.R;
import com.solmebex.tiktalk.model.Constant;
import com.solmebex.tiktalk.model.Status;
import com.solmebex.tiktalk.ui.Activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.List;

import static com.solmebex.tiktalk.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The actions on a page: comments, reactions, favourites, download, share, the share sheet and ads. */
@RunWith(RobolectricTestRunner.class)
public class FeedActionsTest extends FeedTestBase {

    /**
     * Tapping the page's comment button must open a dialog. The latest dialog is taken as the
     * sheet, and the method returns only once its progress bar is GONE.
     */
    private Dialog openComments(FeedViewHolder page) throws Exception {
        page.like_botton_comment_activity_gif.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        waitFor(() -> sheet.findViewById(R.id.progress_bar_comment_list).getVisibility() == View.GONE);
        return sheet;
    }

    private static String text(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    /**
     * Builds a new row through the adapter with no view to reuse, so it reads the decoded content
     * even for rows the ListView has not laid out.
     */
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.text_view_comment_content)).getText().toString();
    }

    @Test
    public void commentSheetListsThePostsCommentsAndCloses() throws Exception {
        Dialog sheet = openComments(launch(0));
        ListView list = sheet.findViewById(R.id.list_view_comment);
        assertEquals("2 Comments", text(sheet, R.id.text_view_comment_box_count));
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second comment. The non-ASCII symbol shows that the text was decoded as
        // UTF-8.
        assertEquals("Where is this? ☀", row(list, 1));
        sheet.findViewById(R.id.image_view_comment_box_close).performClick();
        assertFalse(sheet.isShowing());
    }

    /**
     * With no comments, the list is hidden and the empty image is shown, yet the count still reads
     * 0 Comments.
     */
    @Test
    public void postWithoutCommentsShowsTheEmptyImage() throws Exception {
        Dialog sheet = openComments(launch(3));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.imageView_empty_comment).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.list_view_comment).getVisibility());
        assertEquals("0 Comments", text(sheet, R.id.text_view_comment_box_count));
    }

    /**
     * Without logIn, the add button must start LoginActivity instead of posting.
     */
    @Test
    public void addingACommentNeedsLogin() throws Exception {
        Dialog sheet = openComments(launch(0));
        sheet.findViewById(R.id.image_button_comment_add).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Once logged in, an added comment with an umlaut and a symbol must come back as the same
     * text. It is appended at index 2 after the two existing rows, the count goes from 2 to 3 in
     * both the sheet and the page's txt_comments, and a toast confirms it.
     */
    @Test
    public void addedCommentIsShownDecodedAndCounted() throws Exception {
        logIn("Tess");
        FeedViewHolder page = launch(0);
        Dialog sheet = openComments(page);
        ((EditText) sheet.findViewById(R.id.edit_text_comment_add)).setText("Grüße ☀");
        sheet.findViewById(R.id.image_button_comment_add).performClick();
        // The post is asynchronous, so the test waits for the count text instead of reading it
        // right after the click.
        waitFor(() -> text(sheet, R.id.text_view_comment_box_count).equals("3 Comments"));
        ListView list = sheet.findViewById(R.id.list_view_comment);
        assertEquals("Grüße ☀", row(list, 2));
        assertEquals("3", page.txt_comments.getText().toString());
        assertEquals("Comment added", ShadowToast.getTextOfLatestToast());
    }

    /**
     * On an empty post, the first comment must also make the hidden list visible. The count reads
     * 1 Comments, with no singular form.
     */
    @Test
    public void firstCommentOfAPostIsShownInTheList() throws Exception {
        logIn("Tess");
        Dialog sheet = openComments(launch(3));
        ((EditText) sheet.findViewById(R.id.edit_text_comment_add)).setText("First!");
        sheet.findViewById(R.id.image_button_comment_add).performClick();
        waitFor(() -> text(sheet, R.id.text_view_comment_box_count).equals("1 Comments"));
        ListView list = sheet.findViewById(R.id.list_view_comment);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("First!", row(list, 0));
    }

    @Test
    public void commentsAndFavouriteStayWithTheirPostAfterAPeekAtTheNextPage() throws Exception {
        logIn("Tess");
        FeedViewHolder page = launch(0);
        // Scrolling 200 px down and back makes the RecyclerView bind page 1 while the holder of
        // page 0 is still in use. That holder must then still act on post 1: the sheet lists its 2
        // comments, the new comment lands on post 1 on the server, and the heart stores id 1.
        TicTocHomeFragment.recyclerView.scrollBy(0, 200);
        waitFor(() -> page(1) != null);
        TicTocHomeFragment.recyclerView.scrollBy(0, -200);
        Dialog sheet = openComments(page);
        assertEquals("2 Comments", text(sheet, R.id.text_view_comment_box_count));
        ((EditText) sheet.findViewById(R.id.edit_text_comment_add)).setText("Back here");
        sheet.findViewById(R.id.image_button_comment_add).performClick();
        waitFor(() -> text(sheet, R.id.text_view_comment_box_count).equals("3 Comments"));
        // execute runs the call synchronously on the test thread and asks the server directly.
        assertEquals(3, api().getComments(1).execute().body().size());
        page.like_button_fav_activity_video.performClick();
        assertEquals(Integer.valueOf(1), favourites().get(0).getId());
    }

    /**
     * An empty comment must be refused with the server's message as a toast. The add button is
     * expected to be visible again once the request is over, and the count stays at 2.
     */
    @Test
    public void emptyCommentIsRefusedWithTheServersMessage() throws Exception {
        logIn("Tess");
        Dialog sheet = openComments(launch(0));
        sheet.findViewById(R.id.image_button_comment_add).performClick();
        waitFor(() -> sheet.findViewById(R.id.image_button_comment_add).getVisibility() == View.VISIBLE);
        assertEquals("The comment is empty", ShadowToast.getTextOfLatestToast());
        assertEquals("2 Comments", text(sheet, R.id.text_view_comment_box_count));
    }

    @Test
    public void reactionIsSetOnTheServerSwitchedAndUndone() throws Exception {
        FeedViewHolder page = launch(3);
        // The reaction button has to open the card that holds the six reaction buttons.
        page.like_button_reaction_activity_video.performClick();
        assertEquals(View.VISIBLE, page.card_view_reactions.getVisibility());

        // This traces post 3. Like raises like from 10 to 11 and txt_likes from 15 to 16, and
        // marks the count background as selected. Switching to love raises love from 3 to 4 and
        // drops like back to 10 on the page and the server, while txt_likes stays 16. Tapping love
        // again undoes it: love returns to 3 and txt_likes to 15.
        page.like_button_like_activity_video.performClick();
        waitFor(() -> page.text_view_like_activity_video.getText().toString().equals("11"));
        assertTrue(page.like_button_like_activity_video.isLiked());
        assertEquals(R.drawable.bg_card_count_select, resource(page.text_view_like_activity_video.getBackground()));
        assertEquals("16", page.txt_likes.getText().toString());

        page.like_button_love_activity_video.performClick();
        waitFor(() -> page.text_view_love_activity_video.getText().toString().equals("4")
                && page.text_view_like_activity_video.getText().toString().equals("10"));
        assertFalse(page.like_button_like_activity_video.isLiked());
        assertEquals(10, onServer(3).getLike());
        assertEquals("16", page.txt_likes.getText().toString());

        page.like_button_love_activity_video.performClick();
        waitFor(() -> page.text_view_love_activity_video.getText().toString().equals("3"));
        // After the undo, PrefManager holds none under reaction_ plus the post id.
        assertEquals("none", prefs().getString("reaction_3"));
        assertEquals("15", page.txt_likes.getText().toString());
    }

    /**
     * Reads the stored favourites. FavoritesStorage returns null until something is stored, and
     * that null is turned into an empty list here.
     */
    private List<Status> favourites() {
        List<Status> list = new FavoritesStorage(RuntimeEnvironment.getApplication()).loadImagesFavorites();
        return list == null ? Collections.<Status>emptyList() : list;
    }

    /**
     * Two taps on the heart: the first stores post 1 with its title, the second removes it again.
     */
    @Test
    public void heartTogglesTheLocalFavourite() throws Exception {
        FeedViewHolder page = launch(0);
        page.like_button_fav_activity_video.performClick();
        assertEquals(1, favourites().size());
        assertEquals("Sunset ride", favourites().get(0).getTitle());
        page.like_button_fav_activity_video.performClick();
        assertEquals(0, favourites().size());
    }

    @Test
    public void doubleTapOnTheVideoLikesAndFavourites() throws Exception {
        FeedViewHolder page = launch(3);
        long t = SystemClock.uptimeMillis();
        // Two down/up pairs at the same point, 100 ms apart, form a double tap. It must both
        // favourite post 3 and raise its like count from 10 to 11.
        for (long at : new long[]{t, t + 100}) {
            // The arguments of obtain are down time, event time, action, x, y and meta state.
            page.playerview.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 100, 0));
            page.playerview.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        }
        assertEquals(1, favourites().size());
        waitFor(() -> page.text_view_like_activity_video.getText().toString().equals("11"));
    }

    @Test
    public void pageShowsTheStoredFavourite() throws Exception {
        // The stored Status carries only id 3, and it is still enough for the page of post 3 to
        // show its heart set. With nothing in DownloadStorage, the download heart of position 0
        // stays unset.
        Status favourite = new Status();
        favourite.setId(3);
        new FavoritesStorage(RuntimeEnvironment.getApplication()).storeImage(Collections.singletonList(favourite));
        assertTrue(launch(3).like_button_fav_activity_video.isLiked());
        assertFalse(page(0).like_button_download_activity_video.isLiked());
    }

    @Test
    public void downloadSavesTheClipRecordsItAndCountsAShare() throws Exception {
        FeedViewHolder page = launch(0);
        // The progress layout must show during the download and hide after it. The file is named
        // from title and id, so post 1, titled Sunset ride, is saved as StatusVideos/Sunset
        // ride_1.mp4.
        page.like_button_download_activity_video.performClick();
        assertEquals(View.VISIBLE, page.relative_layout_progress_activity_video.getVisibility());
        waitFor(() -> page.relative_layout_progress_activity_video.getVisibility() == View.GONE);
        File saved = new File(STORAGE, "StatusVideos/Sunset ride_1.mp4");
        // The saved file must have the same length as the HD sample clip.
        assertEquals(new File("stubs/sample/media/clips/sunset_hd.mp4").length(), saved.length());
        assertEquals("Video downloaded", ShadowToast.getTextOfLatestToast());
        List<Status> downloads = new DownloadStorage(RuntimeEnvironment.getApplication()).loadImagesFavorites();
        // The DownloadStorage record holds the saved path in local.
        assertEquals(saved.getPath(), downloads.get(0).getLocal());
        waitFor(() -> onServer(1).getDownloads() == 15601);
    }

    @Test
    public void failedDownloadShowsTheFailure() throws Exception {
        FeedViewHolder page = launch(0);
        waitFor(() -> new File(CACHE, "Beach day_.mp4").length() > 0);
        // The server is stopped only after this cache file has data, so the download that follows
        // cannot reach it.
        server.stop();
        page.like_button_download_activity_video.performClick();
        waitFor(() -> page.relative_layout_progress_activity_video.getVisibility() == View.GONE);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        // A null load means that nothing was written to the download list.
        assertNull(new DownloadStorage(RuntimeEnvironment.getApplication()).loadImagesFavorites());
    }

    /**
     * Waits for an activity to start, checks that it is a chooser, and returns the intent wrapped
     * in it as EXTRA_INTENT.
     */
    private Intent chosen() throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Sharing must send the downloaded file as video/mp4 through a content URI of the app's
     * provider. With no package set, any app can receive it.
     */
    @Test
    public void shareSendsTheDownloadedFileThroughTheChooser() throws Exception {
        launch(0).like_botton_share_activity_video.performClick();
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.solmebex.tiktalk.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("StatusVideos/Sunset ride_1.mp4"));
        assertNull(send.getPackage());
    }

    /**
     * Tapping img_report must open the share sheet as the latest dialog.
     */
    private Dialog openShareSheet(FeedViewHolder page) {
        page.img_report.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void shareSheetAimsAtTheChosenApp() throws Exception {
        FeedViewHolder page = launch(0);
        // Each pair names a sheet button and the package its chooser intent must target. A new
        // sheet is opened for each button.
        String[][] apps = {{"img_fb", "com.facebook.orca"}, {"img_wapp", "com.whatsapp"}, {"img_insta", "com.instagram.android"}};
        for (String[] app : apps) {
            Dialog sheet = openShareSheet(page);
            // getIdentifier resolves the button's id from its resource name within the app's
            // package.
            sheet.findViewById(activity.getResources().getIdentifier(app[0], "id", activity.getPackageName())).performClick();
            assertEquals(app[1], chosen().getPackage());
        }
    }

    @Test
    public void missingAppShowsNotInstalled() throws Exception {
        FeedViewHolder page = launch(0);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, and the page must answer with the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        openShareSheet(page).findViewById(R.id.img_wapp).performClick();
        waitFor(() -> "App not installed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareSheetLikesDislikesReportsAndCancels() throws Exception {
        FeedViewHolder page = launch(3);
        Dialog sheet = openShareSheet(page);
        ImageView like = sheet.findViewById(R.id.img_like);
        // On post 3, like closes the sheet, fills its icon and raises the server's like count from
        // 10 to 11. Dislike fills its own icon and brings the count back to 10.
        like.performClick();
        assertFalse(sheet.isShowing());
        // The drawable can still be null right after the click, so it is checked first.
        waitFor(() -> like.getDrawable() != null && resource(like.getDrawable()) == R.drawable.ic_like_share_fill);
        assertEquals(11, onServer(3).getLike());

        sheet = openShareSheet(page);
        ImageView dislike = sheet.findViewById(R.id.img_dislike);
        dislike.performClick();
        waitFor(() -> dislike.getDrawable() != null && resource(dislike.getDrawable()) == R.drawable.ic_dislike_share_fill);
        assertEquals(10, onServer(3).getLike());

        // Report only shows the toast working. Cancel must close the sheet.
        openShareSheet(page).findViewById(R.id.img_report_share).performClick();
        assertEquals("working", ShadowToast.getTextOfLatestToast());

        sheet = openShareSheet(page);
        sheet.findViewById(R.id.btn_cancel).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void adSlotShowsTheNativeAdWhoseCloseAndSkipGoOn() throws Exception {
        // A Status with a null id is an ad slot. It is added to the shared Constant.statusList
        // before start, and the adapter must then hold 6 items with the ad at position 0.
        Constant.statusList.add(new Status());
        start(0);
        waitFor(() -> TicTocHomeFragment.recyclerView.getAdapter().getItemCount() == 6
                && page(0) != null && page(0).nativeAdContainer.getVisibility() == View.VISIBLE);
        FeedViewHolder ad = page(0);
        assertTrue(((TextView) ad.nativeAdContainer.findViewById(R.id.native_ad_title)).getText().toString().startsWith("Stand-in ad"));
        // A positive width shows that the title was laid out, not just given text. Close and skip
        // must both be on screen.
        assertTrue(ad.nativeAdContainer.findViewById(R.id.native_ad_title).getWidth() > 0);
        assertTrue(onScreen(ad.nativeAdContainer.findViewById(R.id.imgClose)));
        assertTrue(onScreen(ad.nativeAdContainer.findViewById(R.id.tvSkip)));
        // Closing the ad must leave post 1 playing at position 1.
        ad.nativeAdContainer.findViewById(R.id.imgClose).performClick();
        assertEquals("Sunset ride", playing(1).txt_title.getText().toString());

        TicTocHomeFragment.recyclerView.scrollToPosition(0);
        waitFor(() -> page(0) != null && page(0).nativeAdContainer.findViewById(R.id.tvSkip) != null);
        // After scrolling back, skip must move on, so that page 1 is bound and page 0 is gone.
        page(0).nativeAdContainer.findViewById(R.id.tvSkip).performClick();
        waitFor(() -> page(1) != null && page(0) == null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void landscapePostShowsABannerAndPortraitNone() throws Exception {
        // The post at position 0 keeps its ad container hidden. The post at position 1, the
        // landscape one going by the test's name, shows an ad title with real width and its adView
        // on screen.
        FeedViewHolder portrait = launch(0);
        assertEquals(View.GONE, portrait.nativeAdContainer.getVisibility());
        TicTocHomeFragment.recyclerView.scrollToPosition(1);
        FeedViewHolder landscape = playing(1);
        waitFor(() -> landscape.nativeAdContainer.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) landscape.nativeAdContainer.findViewById(R.id.native_ad_title)).getText().toString().startsWith("Stand-in ad"));
        assertTrue(landscape.nativeAdContainer.findViewById(R.id.native_ad_title).getWidth() > 0);
        assertTrue(onScreen(landscape.adView));
    }
}
