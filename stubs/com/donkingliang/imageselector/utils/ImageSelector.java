// Stand-in for the donkingliang ImageSelector library, which no registry serves: start() opens
// ImageSelectorActivity, which lets the system's picker choose the images and returns their file
// paths under SELECT_RESULT (with the ones already selected first). Own code.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    public static final String IS_CAMERA_IMAGE = "is_camera_image";
    public static final String IS_SINGLE = "is_single";
    public static final String MAX_SELECT_COUNT = "max_select_count";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean single;
        private int maxCount;
        private ArrayList<String> selected = new ArrayList<>();

        // The system picker offers its own sources (camera apps included) and its own preview.
        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder canPreview(boolean canPreview) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder setMaxSelectCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setSelected(ArrayList<String> selected) {
            this.selected = new ArrayList<>(selected);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(IS_SINGLE, single)
                    .putExtra(MAX_SELECT_COUNT, maxCount)
                    .putStringArrayListExtra(SELECT_RESULT, selected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
