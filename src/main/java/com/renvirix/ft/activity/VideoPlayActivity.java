/*
 * Shows one video full screen in the base activity's two steps: initView wires the back button and
 * starts playback from the intent, and initData has nothing to load. The back button's listener is
 * the activity itself, and its onClick(View, int) only closes the screen.
 */
package com.renvirix.ft.activity;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

/**
 * Plays the video named by the "url" extra (a listing's video) in a VideoView with the system's
 * play controls.
 */
public class VideoPlayActivity extends Base_newActivity {
    private VideoView video_view;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {
        findView(R.id.back).setOnClickListener(this);
        video_view = findView(R.id.video_view);
        // Attaching the controller gives the user pause and seek over the stream.
        video_view.setMediaController(new MediaController(this));
        String url = getIntent().getStringExtra("url");
        // When the "url" extra is absent or isNull rejects it, the view stays empty and only the
        // back button works.
        if (!isNull(url)) {
            video_view.setVideoURI(Uri.parse(url));
            video_view.start();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v, int id) {
        if (id == R.id.back) {
            finish();
        }
    }
}
