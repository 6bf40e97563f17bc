/*
 * A RadioButton that shows a fixed selector drawable to the right of its text and paints a message
 * badge on top of itself after the normal drawing. Callers set the count through either
 * setMessageNumber overload, which stores it and triggers a redraw. On the main thread the redraw
 * is immediate; from any other thread it is posted. Each onDraw then builds the badge from a
 * bitmap resource, with the count centred on it, or takes the dotWH-sized branch when the count is
 * zero or negative.
 */
package com.renvirix.ft.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.renvirix.ft.R;
import com.renvirix.ft.utils.ScreenUtils;

public class MyRadioButton1 extends RadioButton {
    private int mMessageNumber = 0;
    private int mColorMessageBackground = R.color.red;
    private int mColorMessageText = R.color.b6;
    private int dotWH = 18;
    private int mDrawableHeight;
    private int mDrawableSize;

    public MyRadioButton1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRadioButton1(Context context) {
        this(context, null, 0);
    }

    public MyRadioButton1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);

        // mColorMessageBackground holds a color resource id; mColorMessageText is resolved here
        // to a color value through getResources().getColor.
        mColorMessageBackground = typedArray.getResourceId(0,
                R.color.red);
        mColorMessageText = getResources().getColor(typedArray.getResourceId(R.styleable.MyRadioButton_textHighColor,R.color.b6));
        dotWH = typedArray.getDimensionPixelSize(1,
                ScreenUtils.dp2px(context, 15f));
        mDrawableSize = typedArray.getDimensionPixelSize(6, 50);

        mDrawableHeight = typedArray.getDimensionPixelSize(R.styleable.MyRadioButton_drawableHeight, 0);
        // A missing or zero drawableHeight falls back to mDrawableSize. With neither attribute
        // set, that gives 50 pixels, since the default is raw pixels rather than dp.
        mDrawableHeight=mDrawableHeight==0?mDrawableSize:mDrawableHeight;
        typedArray.recycle();

        final Drawable selecteddr = getResources().getDrawable(
                R.drawable.selector_select);
        // setCompoundDrawables uses the drawable's existing bounds, so they must be set first.
        // Here they are a fixed 20x20 pixels whatever the screen density.
        selecteddr.setBounds(0, 0, 20, 20);
        setCompoundDrawables(null, null, selecteddr, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The superclass draws first, so the badge is painted over the button and its text.
        super.onDraw(canvas);
        drawMessages(canvas);
    }

    private void drawMessages(Canvas canvas) {
        Paint xfermodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_msg_small_amount_bg);
        xfermodePaint.setAntiAlias(true);
        // Decoded resource bitmaps are normally immutable, so the image is copied into a new
        // mutable ARGB_8888 bitmap that a Canvas can draw the text onto.
        Bitmap canvasBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(canvasBitmap);
        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        bitmapCanvas.drawBitmap(bitmap, null, rectF, xfermodePaint);

        if (mMessageNumber > 0) {
            // Counts above 99 are capped. For example, 5 gives "5", 42 gives "42" and 150 gives
            // "99+".
            String textToDraw = mMessageNumber > 99 ? "99+":mMessageNumber+"";
            // Longer labels get a smaller font so they fit the same background: 13dp for one
            // character, 11dp for two, and 10dp for "99+".
            float fontSize = textToDraw.length() == 1 ? 13F : textToDraw.length() == 2 ? 11F : 10F;
            Paint textPaint = new Paint();
            textPaint.setColor(mColorMessageText);
            textPaint.setTextSize(ScreenUtils.dp2px(getContext(),fontSize));
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // The baseline is chosen so the glyph box is vertically centred. For example, with
            // height 40, ascent -30 and descent 8, y = 20 - 8 + 19 = 31. The text then spans 1 to
            // 39, whose middle is 20.
            bitmapCanvas.drawText(textToDraw,
                    bitmap.getWidth() / 2.0F,
                    bitmap.getHeight() / 2.0F -
                            fontMetrics.descent +
                            (fontMetrics.descent - fontMetrics.ascent) / 2.0F,
                    textPaint);
            // The badge's left edge sits 4dp right of the view's horizontal centre, and its top is
            // 12dp above the view's top edge.
            canvas.drawBitmap(canvasBitmap, getMeasuredWidth() / 2.0F + ScreenUtils.dp2px(getContext(), 4F),
                    ScreenUtils.dp2px(getContext(),-12f),null);
            bitmap.recycle();
            canvasBitmap.recycle();
        } else {
            // With no positive count, a dotWH-square bitmap is created and drawn 8dp right of
            // centre and 2dp below the top.
            Bitmap messageBitmap = Bitmap.createBitmap(dotWH, dotWH, Bitmap.Config.ARGB_8888);
            canvas.drawBitmap(messageBitmap, getMeasuredWidth() / 2.0F + ScreenUtils.dp2px(getContext(), 8F)
                    , ScreenUtils.dp2px(getContext(),2f), null);
            messageBitmap.recycle();
        }
    }

    public void setMessageNumber(int number) {
        this.mMessageNumber = number;
        invalidateView();
    }

    public void setMessageNumber(String number) {
        // A null or empty string counts as 0. Any other non-numeric text makes Integer.parseInt
        // throw NumberFormatException.
        this.mMessageNumber = Integer.parseInt(TextUtils.isEmpty(number)?"0":number);
        invalidateView();
    }

    public void setMessageBackgroundColor(@ColorInt int messageBackgroundColor) {
        // Only stores the value; no redraw is requested here.
        this.mColorMessageBackground = messageBackgroundColor;
    }

    protected void setMessageTextColor(@ColorInt int messageTextColor) {
        this.mColorMessageText = messageTextColor;
    }

    private void invalidateView() {
        // invalidate() may only be called on the UI thread. On other threads, postInvalidate()
        // queues the redraw to the UI thread instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

}
