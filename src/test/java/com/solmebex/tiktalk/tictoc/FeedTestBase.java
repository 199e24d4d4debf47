package com.solmebex.tiktalk.tictoc;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.solmebex.tiktalk.Provider.PrefManager;
import com.solmebex.tiktalk.api.apiClient;
import com.solmebex.tiktalk.api.apiRest;
import com.solmebex.tiktalk.config.Global;
import com.solmebex.tiktalk.model.ApiValue;
import com.solmebex.tiktalk.model.Constant;
import com.solmebex.tiktalk.model.Status;
import com.solmebex.tiktalk.server.StandInServer;
import com.solmebex.tiktalk.ui.Activities.FullscreenActivity3;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import static com.solmebex.tiktalk.StartApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app from its launcher against the stand-in server with the sample feed. */
abstract class FeedTestBase {
    StandInServer server;
    ActivityController<FullscreenActivity3> controller;
    FullscreenActivity3 activity;

    /**
     * External storage stays at one place for every test, since FileProvider keeps the root it
     * first saw; it starts empty.
     */
    static final File STORAGE = new File("target/test-storage").getAbsoluteFile();
    /** Where the app caches and prefetches clips. */
    static final File CACHE = new File(STORAGE, "Android/data/com.solmebex.tiktalk/cache");

    @Before
    public void startServer() throws Exception {
        // Paths are sorted in reverse so each file is deleted before its folder, because a folder
        // that is not empty can't be deleted.
        if (STORAGE.exists()) {
            try (Stream<Path> files = Files.walk(STORAGE.toPath())) {
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        server = new StandInServer(new File("stubs/sample/feed.json"), new File("stubs/sample/media"));
        // This must be set before any activity starts so the app talks to this test's server.
        Global.API_URL = server.apiUrl();
        // statusList is static and outlives a test, so it is emptied before each one.
        Constant.statusList.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    PrefManager prefs() {
        return new PrefManager(RuntimeEnvironment.getApplication());
    }

    /** Starts the launcher at the post with that id (0: none). */
    void start(int id) {
        // An id of 0 opens at no particular post.
        controller = Robolectric.buildActivity(FullscreenActivity3.class,
                new Intent(RuntimeEnvironment.getApplication(), FullscreenActivity3.class).putExtra("id", id)).setup();
        activity = controller.get();
    }

    /** Starts the launcher and waits until its first page plays. */
    FeedViewHolder launch(int id) throws Exception {
        start(id);
        return playing(0);
    }

    FeedViewHolder page(int position) {
        return (FeedViewHolder) TicTocHomeFragment.recyclerView.findViewHolderForAdapterPosition(position);
    }

    FeedViewHolder playing(final int position) throws Exception {
        // The holder is null until the list has laid it out. A page counts as playing once its
        // loader is gone.
        waitFor(() -> page(position) != null && page(position).simple_arc_loader_exo.getVisibility() == View.GONE);
        return page(position);
    }

    /** Registers a user on the server and stores it as the logged-in user. */
    void logIn(String name) throws Exception {
        // Register answers with name/value pairs, and only id and token are kept. LOGGED is stored
        // as the string "TRUE".
        for (ApiValue value : api().register(name).execute().body().getValues()) {
            if (value.getName().equals("id")) prefs().setString("ID_USER", value.getValue());
            if (value.getName().equals("token")) prefs().setString("TOKEN_USER", value.getValue());
        }
        prefs().setString("LOGGED", "TRUE");
    }

    static apiRest api() {
        return apiClient.getClient().create(apiRest.class);
    }

    /** The post as the server holds it now. */
    static Status onServer(int id) {
        // IOException becomes an AssertionError so that waitFor lambdas can call this without a
        // checked exception.
        try {
            // Only this one list is searched. A post that is not in it fails the test.
            for (Status status : api().getAllVideoOnly(0, "created", "").execute().body()) {
                if (status.getId() == id) return status;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no post " + id);
    }

    /** Whether the view lies wholly inside its window. */
    static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        return at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth()
                && at[1] + view.getHeight() <= window.getHeight();
    }

    static int resource(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
