/*
 * Stand-in for HeadImageView of the NetEase IM UIKit, which no registry serves: a user's head picture. No image loader or network
 * here, so it shows a plain round placeholder for the account.
 */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HeadImageView extends ImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBuddyAvatar(String account) {
        ShapeDrawable head = new ShapeDrawable(new OvalShape());
        head.getPaint().setColor(Color.rgb(0x5B, 0x8D, 0xD6));
        setImageDrawable(head);
        setContentDescription(account);
    }
}
