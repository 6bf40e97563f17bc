// Part of a plain stand-in for the Umeng sign-in and sharing service (no registry serves its SDK):
// a share's picture, from an address or a drawable. The stand-in's text shares carry no picture.
// Own code.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
