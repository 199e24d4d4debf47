/*
 * Exercises the feed screen end to end. Each test starts the launcher through the base class's
 * launch(), which waits until a page's loader is hidden. It then checks what the page views show,
 * what PrefManager stored under "quality", "LOGGED", "ID_USER" and "TOKEN_USER", how often the
 * test server served each clip, and which clip files exist in the cache directory. Server counts
 * are read back with onServer(), and started activities are read through Robolectric's shadows.
 */
package com.solmebex.tiktalk.tictoc;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.solmebex.tiktalk.R;
import com.solmebex.tiktalk.model.Constant;
import com.solmebex.tiktalk.model.Status;
import com.solmebex.tiktalk.ui.Activities.LoginActivity;
import com.solmebex.tiktalk.ui.Activities.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import static com.solmebex.tiktalk.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feed's pages: the feed, opening at a post, playback, HD/SD, prefetch, follow, login, swipe, release. */
@RunWith(RobolectricTestRunner.class)
public class FeedPagesTest extends FeedTestBase {
    @Test
    public void feedShowsOnePagePerPostWithItsCounters() throws Exception {
        // Id 0 means no chosen post, so the first page is the first post of the sample feed.
        FeedViewHolder page = launch(0);
        // The sample feed holds five posts, so the adapter has five pages and no extra entries.
        assertEquals(5, TicTocHomeFragment.recyclerView.getAdapter().getItemCount());
        assertEquals("Sunset ride", page.txt_title.getText().toString());
        assertEquals("1.2k", page.txt_views.getText().toString());
        assertEquals("1.1k", page.txt_likes.getText().toString());
        assertEquals("2", page.txt_comments.getText().toString());
        assertEquals("15k", page.txt_shares.getText().toString());
        assertEquals("15k", page.txt_download.getText().toString());
        assertEquals("999", page.text_view_like_activity_video.getText().toString());
        assertEquals("120", page.text_view_love_activity_video.getText().toString());
    }

    @Test
    public void formatKeepsOneDecimalBelowTenOfAUnit() {
        // The asserts give the rule: below 1000 the number is kept as is; 1000 gives "1k" with no
        // ".0"; 1234 gives "1.2k" with one decimal; 15600 gives "15k", so the decimal is dropped
        // at ten units or more and the value is cut, not rounded; the sign is kept.
        assertEquals("999", FeedAdapter.format(999));
        assertEquals("1k", FeedAdapter.format(1000));
        assertEquals("1.2k", FeedAdapter.format(1234));
        assertEquals("15k", FeedAdapter.format(15600));
        assertEquals("2.5M", FeedAdapter.format(2500000));
        assertEquals("-1.2k", FeedAdapter.format(-1234));
    }

    @Test
    public void opensAtTheChosenPostWhenTheListAlreadyHoldsOthers() throws Exception {
        // A post already in the shared static list checks that opening at a chosen post keeps
        // earlier entries instead of replacing the list.
        Status earlier = new Status();
        earlier.setId(100);
        earlier.setTitle("Earlier");
        Constant.statusList.add(earlier);
        assertEquals("Beach day", launch(3).txt_title.getText().toString());
        // Five feed posts plus the earlier one make six, and the earlier post must sit at index 1,
        // just after the page that is shown.
        assertEquals(6, Constant.statusList.size());
        assertEquals("Earlier", Constant.statusList.get(1).getTitle());
    }

    @Test
    public void pagePlaysHdByDefaultAndCountsAViewEachLoop() throws Exception {
        FeedViewHolder page = launch(0);
        assertEquals(View.GONE, page.img_thumb.getVisibility());
        // Quality 0 stands for HD, the default, so only the HD clip may be requested.
        assertTrue(server.mediaRequests("clips/sunset_hd.mp4") > 0);
        assertEquals(0, server.mediaRequests("clips/sunset_sd.mp4"));
        assertEquals(0, prefs().getIntForSDHD("quality"));
        // Idling the main looper for two clip lengths lets the player loop twice. Post 1 starts at
        // 1234 views, so two counted loops give 1236.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * SimpleExoPlayer.CLIP_DURATION_MS));
        waitFor(() -> onServer(1).getViews() == 1236);
    }

    @Test
    public void missingSdClipFallsBackToHdAndStoresIt() throws Exception {
        // Quality 1 asks for SD, but post 3 has no SD clip, so the page must use HD and store 0
        // again.
        prefs().setInt("quality", 1);
        launch(3);
        assertTrue(server.mediaRequests("clips/beach_hd.mp4") > 0);
        assertEquals(0, prefs().getIntForSDHD("quality"));
    }

    @Test
    public void unreadableCachedClipIsDeletedAndPlayedFromTheNetwork() throws Exception {
        // A cached clip is named after the post title plus "_.mp4". An empty file there cannot be
        // played.
        File cached = new File(CACHE, "Sunset ride_.mp4");
        assertTrue(CACHE.mkdirs() || CACHE.isDirectory());
        assertTrue(cached.createNewFile());
        launch(0);
        assertFalse(cached.exists());
        assertTrue(server.mediaRequests("clips/sunset_hd.mp4") > 0);
    }

    @Test
    public void hdAndSdButtonsSwitchTheClipAndStoreTheQuality() throws Exception {
        FeedViewHolder page = launch(0);
        int hd = server.mediaRequests("clips/sunset_hd.mp4");
        page.rdr_sd.performClick();
        waitFor(() -> server.mediaRequests("clips/sunset_sd.mp4") > 0);
        assertEquals(1, prefs().getIntForSDHD("quality"));
        // The active button's background is checked through the drawable resource it was built
        // from.
        assertEquals(R.drawable.toggle_bg_active_sd, resource(page.rdr_sd.getBackground()));
        page.rdr_hd.performClick();
        waitFor(() -> server.mediaRequests("clips/sunset_hd.mp4") > hd);
        assertEquals(0, prefs().getIntForSDHD("quality"));
        assertEquals(R.drawable.toggle_bg_active_hd, resource(page.rdr_hd.getBackground()));
    }

    @Test
    public void nextTwoClipsArePrefetchedAndPlayedFromDisk() throws Exception {
        launch(0);
        final File city = new File(CACHE, "City lights_.mp4");
        // City lights is complete only once its length equals the served file's length. Beach day
        // only needs to exist.
        waitFor(() -> city.length() == new File("stubs/sample/media/clips/city_hd.mp4").length()
                && new File(CACHE, "Beach day_.mp4").exists());
        // Only the next two posts are fetched ahead, so the third one, Mountain pass, must not be
        // on disk.
        assertFalse(new File(CACHE, "Mountain pass_.mp4").exists());
        int fetched = server.mediaRequests("clips/city_hd.mp4");
        TicTocHomeFragment.recyclerView.scrollToPosition(1);
        assertEquals("City lights", playing(1).txt_title.getText().toString());
        // An unchanged request count proves the second page played from the prefetched file.
        assertEquals(fetched, server.mediaRequests("clips/city_hd.mp4"));
    }

    @Test
    public void followNeedsLoginThenTogglesOnTheServer() throws Exception {
        FeedViewHolder page = launch(0);
        // Without a login, tapping the avatar opens LoginActivity instead of following.
        page.ivavatar.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        logIn("Tess");
        page.ivavatar.performClick();
        waitFor(() -> resource(page.img_follow_indicator.getDrawable()) == R.drawable.ic_done_follow);
        page.ivavatar.performClick();
        // The second tap unfollows. The indicator must also be enabled again once the request has
        // finished.
        waitFor(() -> resource(page.img_follow_indicator.getDrawable()) == R.drawable.ic_add_follow && page.img_follow_indicator.isEnabled());
    }

    @Test
    public void boundPageShowsTheServersFollowState() throws Exception {
        logIn("Tess");
        // The follow is made directly on the server before launch, so the page can only learn it
        // when it is bound.
        api().follow(10, Integer.valueOf(prefs().getString("ID_USER")), prefs().getString("TOKEN_USER")).execute();
        FeedViewHolder page = launch(0);
        waitFor(() -> page.img_follow_indicator.getDrawable() != null
                && resource(page.img_follow_indicator.getDrawable()) == R.drawable.ic_done_follow);
    }

    @Test
    public void followWithAWrongKeyIsRefused() throws Exception {
        logIn("Tess");
        prefs().setString("TOKEN_USER", "not-the-key");
        FeedViewHolder page = launch(0);
        page.ivavatar.performClick();
        // The indicator is disabled right after the tap, while the request runs. It is enabled
        // again when the server refuses, and the icon stays on "add".
        assertFalse(page.img_follow_indicator.isEnabled());
        waitFor(() -> page.img_follow_indicator.isEnabled());
        assertEquals(R.drawable.ic_add_follow, resource(page.img_follow_indicator.getDrawable()));
    }

    @Test
    public void loginNeedsANameThenStoresTheUser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText name = login.findViewById(R.id.edit_text_name);
        // An empty name must set an error on the field and leave the activity open.
        login.findViewById(R.id.button_login).performClick();
        assertNotNull(name.getError());
        assertFalse(login.isFinishing());

        name.setText("Tess");
        login.findViewById(R.id.button_login).performClick();
        // A valid name makes the activity register the user, store the three login keys and finish
        // itself.
        waitFor(login::isFinishing);
        assertEquals("TRUE", prefs().getString("LOGGED"));
        assertFalse(prefs().getString("ID_USER").isEmpty());
        assertFalse(prefs().getString("TOKEN_USER").isEmpty());
    }

    @Test
    public void leftSwipeOpensThePoster() throws Exception {
        launch(0);
        View list = TicTocHomeFragment.recyclerView;
        long t = android.os.SystemClock.uptimeMillis();
        float y = list.getHeight() / 2f;
        // The swipe starts 10 px from the right edge. Ten moves of width/12 each, 10 ms apart,
        // reach width/6 − 10, and the finger lifts at x = 10, about 110 ms in.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, list.getWidth() - 10 - i * list.getWidth() / 12f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 10, y, 0));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), intent.getComponent().getClassName());
        // The first post belongs to user 10, Mia. The intent carries both, and UserActivity shows
        // the name.
        assertEquals(10, intent.getIntExtra("id", 0));
        assertEquals("Mia", intent.getStringExtra("name"));
        UserActivity user = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
        assertEquals("Mia", ((android.widget.TextView) user.findViewById(R.id.text_view_user_name)).getText().toString());
    }

    @Test
    public void pausingTheScreenReleasesThePlayer() throws Exception {
        launch(0);
        controller.pause();
        // The looper is idled for three clip lengths while the activity is paused, so any loop
        // still playing would have counted a view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * SimpleExoPlayer.CLIP_DURATION_MS));
        // The short sleep lets any view request already sent reach the server before its count is
        // read.
        Thread.sleep(200);
        assertEquals(1234, onServer(1).getViews());
    }
}
