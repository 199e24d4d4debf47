/*
 * Sets Global.API_URL to the StandInServer before the activity is built, so the Retrofit client
 * that apiClient builds from that value talks to it. The main looper is then pumped through
 * waitFor until page 0 is bound and its loader is gone. Page views come from the fragment's static
 * recyclerView, by adapter position. The screenshot draws the decor view into an ARGB_8888 bitmap
 * of the same size. waitFor is public and static so that FeedActionsTest can reuse it.
 */
package com.solmebex.tiktalk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solmebex.tiktalk.config.Global;
import com.solmebex.tiktalk.server.StandInServer;
import com.solmebex.tiktalk.tictoc.TicTocHomeFragment;
import com.solmebex.tiktalk.ui.Activities.FullscreenActivity3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the launcher in Robolectric against the stand-in server, with the feed file
 * given as -Dfeed (the sample when none is given) and its media folder beside it, then prints the
 * first page and saves a screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * These are the ids of the page's count views. Each is printed next to its resource entry
     * name, such as txt_views.
     */
    private static final int[] COUNTERS = {R.id.txt_views, R.id.txt_likes, R.id.txt_comments, R.id.txt_shares,
            R.id.txt_download, R.id.text_view_like_activity_video, R.id.text_view_love_activity_video,
            R.id.text_view_haha_activity_video, R.id.text_view_woow_activity_video, R.id.text_view_sad_activity_video,
            R.id.text_view_angry_activity_video};

    @Test
    public void start() throws Exception {
        File feed = new File(System.getProperty("feed", "stubs/sample/feed.json"));
        // The media folder is looked up beside the feed file, so -Dfeed=dir/feed.json serves
        // dir/media.
        StandInServer server = new StandInServer(feed, new File(feed.getAbsoluteFile().getParentFile(), "media"));
        Global.API_URL = server.apiUrl();
        FullscreenActivity3 activity = Robolectric.buildActivity(FullscreenActivity3.class).setup().get();
        // page(0) is null until the RecyclerView has laid out position 0, so that check runs first
        // and guards the findViewById call.
        waitFor(() -> page(0) != null && page(0).findViewById(R.id.simple_arc_loader_exo).getVisibility() == View.GONE);
        View page = page(0);
        System.out.println("First page: " + text(page, R.id.txt_title));
        for (int id : COUNTERS) {
            System.out.println("  " + activity.getResources().getResourceEntryName(id) + ": " + text(page, id));
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png");
        // target must already exist, because FileOutputStream does not create folders.
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    private static View page(int position) {
        return TicTocHomeFragment.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper until the condition holds, while network and player threads work.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for up to 10 seconds. Each round idles the main looper so that posted
        // work runs, such as Retrofit callbacks, which are delivered on the main thread.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            // Failing with AssertionError ends the test instead of letting it hang.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
