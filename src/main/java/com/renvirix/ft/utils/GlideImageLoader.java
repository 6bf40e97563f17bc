package com.renvirix.ft.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * The banners' image loader: Glide puts each page's picture (an address) into its view.
 */
public class GlideImageLoader extends ImageLoader {
    /**
     * Glide accepts the address as any model object, and ties the load to the context's lifecycle.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
