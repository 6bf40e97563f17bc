package com.renvirix.ft.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page (link, title, description and a picture) to the given platform.
 */
public class ShareUtils {

    /**
     * The picture is imageUrl, or the drawable iconRes when no address is given.
     */
    public static void shareWeb(Activity activity, String url, String title, String desc, String imageUrl,
                                int iconRes, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        // isEmpty covers both null and "", and either one falls back to the drawable.
        web.setThumb(TextUtils.isEmpty(imageUrl) ? new UMImage(activity, iconRes) : new UMImage(activity, imageUrl));
        // setPlatform shares straight to that platform, with no chooser.
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }
}
