// Stands in for Fresco's SimpleDraweeView (com.facebook.drawee.view): Fresco is served but can't
// start under Robolectric (its native loader finds no library folder), so this is a plain
// ImageView with the members the project calls, loading each picture through Glide.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void setImageURI(Uri uri) {
        Glide.with(this).load(uri).into(this);
    }

    public void setImageURI(String uriString) {
        Glide.with(this).load(uriString).into(this);
    }
}
