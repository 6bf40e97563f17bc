// Part of the stand-in for the donkingliang ImageSelector library (no registry serves it): hands the
// request to the system's image picker, copies each picked image into the cache folder and returns
// the already selected paths plus the new ones (at most the maximum count) under
// ImageSelector.SELECT_RESULT. Own code.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(ImageSelector.IS_SINGLE, false));
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = getIntent().getStringArrayListExtra(ImageSelector.SELECT_RESULT);
        if (paths == null) paths = new ArrayList<>();
        int max = getIntent().getIntExtra(ImageSelector.MAX_SELECT_COUNT, 0);
        for (Uri uri : uris) {
            if (max > 0 && paths.size() >= max) break;
            try {
                paths.add(toFile(uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // IS_CAMERA_IMAGE is always false, as no camera is offered here, unlike the library, which
        // marks a photo just taken.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths)
                .putExtra(ImageSelector.IS_CAMERA_IMAGE, false));
        finish();
    }

    private String toFile(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // Content is copied into the cache folder under a new name ending .jpg whatever the
        // image's format, while the library returns the image's own file path.
        File file = new File(getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }
}
