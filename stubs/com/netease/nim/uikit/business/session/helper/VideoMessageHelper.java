/*
 * Stand-in for VideoMessageHelper of the NetEase IM UIKit, which no registry serves: hands the video file that a capture or pick
 * returned (the result's file Uri) to its listener.
 */
package com.netease.nim.uikit.business.session.helper;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public class VideoMessageHelper {

    public interface VideoMessageHelperListener {
        void onVideoPicked(File videoFile, String thumbPath);
    }

    private final VideoMessageHelperListener listener;

    public VideoMessageHelper(Activity activity, VideoMessageHelperListener listener) {
        this.listener = listener;
    }

    public void onCaptureVideoResult(Intent data) {
        picked(data);
    }

    public void onGetLocalVideoResult(Intent data) {
        picked(data);
    }

    private void picked(Intent data) {
        if (data == null || data.getData() == null || data.getData().getPath() == null) {
            return;
        }
        File file = new File(data.getData().getPath());
        if (file.isFile()) {
            listener.onVideoPicked(file, null);
        }
    }
}
