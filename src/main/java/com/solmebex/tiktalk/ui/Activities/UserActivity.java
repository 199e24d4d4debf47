/*
 * Fills the profile screen from the intent. The name is shown as given, and the id is shown as #
 * plus the number, which reads #0 when the extra is absent. Picasso loads the image and shows the
 * profile drawable both while it loads and if it fails.
 */
package com.solmebex.tiktalk.ui.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmebex.tiktalk.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the poster of a feed page: the extras id, name and image.
 */
public class UserActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        ((TextView) findViewById(R.id.text_view_user_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.text_view_user_id)).setText("#" + getIntent().getIntExtra("id", 0));
        Picasso.with(this)
                .load(getIntent().getStringExtra("image"))
                .error(R.drawable.profile)
                .placeholder(R.drawable.profile)
                .into((ImageView) findViewById(R.id.image_view_user));
    }
}
