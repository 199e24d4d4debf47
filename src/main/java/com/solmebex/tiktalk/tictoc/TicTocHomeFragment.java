/*
 * Shows a vertical, page-at-a-time feed of videos in a RecyclerView, starting at the video whose
 * id was passed to newInstance. onCreateView reads that id back from the arguments, makes
 * videoList the same object as Constant.statusList, finds the matching position and hands list and
 * position to a FeedAdapter. A left swipe is passed to Global.interfaceLeftSwip, and pausing or
 * stopping the fragment asks that same object to release its player. loadStatus fetches videos,
 * appends them to the shared list and rebuilds the adapter. It relies on onCreateView having set
 * prefManager and recyclerView first.
 */
package com.solmebex.tiktalk.tictoc;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmebex.tiktalk.Provider.PrefManager;
import com.solmebex.tiktalk.R;
import com.solmebex.tiktalk.api.apiClient;
import com.solmebex.tiktalk.api.apiRest;
import com.solmebex.tiktalk.config.Global;
import com.solmebex.tiktalk.model.Constant;
import com.solmebex.tiktalk.model.Status;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicTocHomeFragment extends Fragment {
    /**
     * Static, so it holds the RecyclerView of whichever instance last ran onCreateView; loadStatus
     * sets its adapter through this field.
     */
    public static RecyclerView recyclerView;
    private ItemTouchHelper itemTouchHelper;
    private FeedAdapter adapter;
    View view;
    /**
     * onCreateView replaces this list with Constant.statusList itself, so items that loadStatus
     * adds or moves also change Constant.statusList.
     */
    public static List<Status> videoList = new ArrayList<>();
    /**
     * The start item of the instance that last ran onCreateView, which reads it from its
     * arguments; loadStatus reads it too.
     */
    static int id;
    /**
     * Index handed to FeedAdapter; it stays 0 when no item matches id.
     */
    int pos = 0;
    private String language;
    private PrefManager prefManager;


    /**
     * The id travels in the arguments bundle, so it survives a restored fragment.
     */
    public static TicTocHomeFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        TicTocHomeFragment fragment = new TicTocHomeFragment();
        fragment.setArguments(args);
        // Also set here, so the static id holds the value even before onCreateView reads the
        // arguments.
        TicTocHomeFragment.id = id;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tic_toc_fragment_home, container, false);
        // A fragment created without newInstance has no arguments, and getArguments() returns null
        // here.
        id = getArguments().getInt("id");
        prefManager = new PrefManager(getActivity());
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        // The first argument lets left drags start, but onMove returns false, so items never move;
        // the second argument enables left swipes only.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                if (direction == ItemTouchHelper.LEFT) {
                    // Requires Global.interfaceLeftSwip to be set by the time a swipe completes,
                    // because this call does not check it for null.
                    Global.interfaceLeftSwip.leftSwip();
                    // Re-attach so the swiped item is restored instead of staying dismissed
                    itemTouchHelper.attachToRecyclerView(null);
                    itemTouchHelper.attachToRecyclerView(recyclerView);
                }
            }

            // Left empty, so the item view is not translated with the finger and the page stays in
            // place while the swipe is tracked.
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            }

            // Also empty, so nothing is drawn over the item during the swipe.
            @Override
            public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);

            }
        };
        itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);


        // From here on both names refer to one list, so the loop below can bound itself by
        // Constant.statusList and still index videoList.
        videoList = Constant.statusList;

        // Items whose id is null are skipped, which keeps the unboxing in the comparison from
        // throwing. If ids repeat, the last match wins. Example: ids [7, null, 3, 9] with id 3
        // give pos 2.
        for (int p = 0; p < Constant.statusList.size(); p++) {
            if (videoList.get(p).getId() != null) {
                Log.e("id-->>", "" + videoList.get(p).getId());
                if (id == videoList.get(p).getId()) {
                    pos = p;
                }
            }
        }


        adapter = new FeedAdapter(getActivity(), videoList, pos);
        recyclerView.setAdapter(adapter);
        // PagerSnapHelper settles each fling on a single item, so the feed moves one video per
        // page.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // Jumps straight to the chosen video without animating through the items before it.
        linearLayoutManager.scrollToPosition(pos);

        return view;
    }


    /**
     * Requests videos with the arguments 0 and "created" and the language stored under
     * LANGUAGE_DEFAULT; prefManager must already be set by onCreateView.
     */
    public void loadStatus() {
        language = prefManager.getString("LANGUAGE_DEFAULT");
        apiRest requestInterface = apiClient.getClient().create(apiRest.class);
        Call<List<Status>> call = requestInterface.getAllVideoOnly(0, "created", language);
        call.enqueue(new Callback<List<Status>>() {
            @Override
            public void onResponse(Call<List<Status>> call, Response<List<Status>> response) {
                // Called on every response, before the success check.
                apiClient.FormatData(getActivity(), response);
                if (response.isSuccessful()) {
                    // An empty result leaves the list and the adapter unchanged.
                    if (response.body().size() != 0) {
                        for (int i = 0; i < response.body().size(); i++) {
                            videoList.add(response.body().get(i));

                            Log.i("Vidlist", "pos:" + i + "  hd:" + response.body().get(i).getOriginal() + "  " + "sd:" + response.body().get(i).getSd_video());
                            // The item just added sits at the end of the shared list, which may
                            // already hold older items; the chosen one moves to the front.
                            if (id == response.body().get(i).getId()) {
                                pos = i;
                                videoList.remove(videoList.size() - 1);
                                videoList.add(0, response.body().get(i));
                            }
                        }

                        // A new adapter over the same list replaces the old one rather than being
                        // notified of the added items.
                        adapter = new FeedAdapter(getActivity(), videoList, pos);
                        recyclerView.setAdapter(adapter);
                        // onCreateView attached a snap helper already; a second one throws.
                        recyclerView.setOnFlingListener(null);
                        SnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(recyclerView);
                    }
                }
            }

            // Failures are ignored, and the list and adapter keep their earlier state.
            @Override
            public void onFailure(Call<List<Status>> call, Throwable t) {
            }
        });
    }


    /**
     * The player is released here and again in onStop, so stopping the fragment sends two release
     * calls in a row.
     */
    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();

    }


    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }


    /**
     * Does nothing when Global.interfaceLeftSwip is unset.
     */
    private void releasePlayer() {
        if (Global.interfaceLeftSwip != null) {
            Global.interfaceLeftSwip.releasePlayer();
        }
    }


    /**
     * Nothing is recreated on resume; the player released in onPause is not restarted here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
