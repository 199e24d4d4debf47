/*
 * Builds a FeedAdapter holder in a bare activity and checks, by reflection, that each View field
 * of FeedViewHolder was bound when the holder was created.
 */
package com.solmebex.tiktalk.tictoc;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.solmebex.tiktalk.model.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class FeedViewHolderTest {
    @Test
    public void createdHolderHasEveryViewBound() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedAdapter adapter = new FeedAdapter(activity, new ArrayList<Status>(), 0);
        FeedViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        for (Field field : FeedViewHolder.class.getDeclaredFields()) {
            // Only View-typed fields are checked, and adView is skipped. The field name labels a
            // failure.
            if (View.class.isAssignableFrom(field.getType()) && !field.getName().equals("adView")) {
                assertNotNull(field.getName(), field.get(holder));
            }
        }
    }
}
