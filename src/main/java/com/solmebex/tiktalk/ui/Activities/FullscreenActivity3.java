package com.solmebex.tiktalk.ui.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solmebex.tiktalk.R;
import com.solmebex.tiktalk.tictoc.TicTocHomeFragment;

/**
 * The launcher: shows the feed, starting at the post whose id the intent carries (0 when none).
 */
public class FullscreenActivity3 extends AppCompatActivity {
    /**
     * Set to 1 when a page opens a share, download or comment action.
     */
    public static int isSHARE = 0;
    private TicTocHomeFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        fragment = TicTocHomeFragment.newInstance(getIntent().getIntExtra("id", 0));
        // commitNow attaches the fragment before onCreate returns, so onPostCreate can call it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
    }

    /**
     * The fragment's view exists from onStart on, so the feed is asked for here.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        fragment.loadStatus();
    }
}
