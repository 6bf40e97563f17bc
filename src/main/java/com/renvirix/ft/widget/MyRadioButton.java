package com.renvirix.ft.widget;

import android.annotation.SuppressLint;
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

@SuppressLint("RestrictedApi")
public class MyRadioButton extends RadioButton {

    /**
     * 消息数量提示
     */
    private int mMessageNumber = 0;
    private int mColorMessageBackground = R.color.red;
    private int mColorMessageText = R.color.b6;
    private int mDrawableSize;
    private int mDrawableHeight;
    private int dotWH = 18;

    /**
     * The colors are stored as resource ids and resolved with getColor when drawing.
     */
    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
        mColorMessageBackground = typedArray.getResourceId(R.styleable.MyRadioButton_backgroundHighColor, R.color.red);
        mColorMessageText = typedArray.getResourceId(R.styleable.MyRadioButton_textHighColor, R.color.b6);
        dotWH = typedArray.getDimensionPixelSize(R.styleable.MyRadioButton_dotSize, ScreenUtils.dp2px(context, 15f));
        // The default 50 is in raw pixels, not dp.
        mDrawableSize = typedArray.getDimensionPixelSize(R.styleable.MyRadioButton_drawableSize, 50);
        mDrawableHeight = typedArray.getDimensionPixelSize(R.styleable.MyRadioButton_drawableHeight, 0);
        // A height of 0 means the height is unset, which gives a square drawable of mDrawableSize.
        mDrawableHeight = mDrawableHeight == 0 ? mDrawableSize : mDrawableHeight;

        Drawable top = typedArray.getDrawable(R.styleable.MyRadioButton_rbdTop);
        Drawable right = typedArray.getDrawable(R.styleable.MyRadioButton_rbdRight);
        Drawable bottom = typedArray.getDrawable(R.styleable.MyRadioButton_rbdBottom);
        Drawable left = typedArray.getDrawable(R.styleable.MyRadioButton_rbdLeft);

        typedArray.recycle();

        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public MyRadioButton(Context context) {
        this(context, null);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Set the bounding rectangles for left, right, top, bottom drawables.
     * Resize the drawable Height.
     */
    @Override

    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (left != null) {
            left.setBounds(0, 0, mDrawableSize, mDrawableHeight);
        }
        if (right != null) {
            right.setBounds(0, 0, mDrawableSize, mDrawableHeight);
        }
        if (top != null) {
            top.setBounds(0, 0, mDrawableSize, mDrawableHeight);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, mDrawableSize, mDrawableHeight);

        }
        setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * 绘制Drawables和消息
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMessages(canvas);
    }

    /**
     * 绘制消息
     */
    private void drawMessages(Canvas canvas) {
        Paint localPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A bitmap is decoded and allocated on every draw, including when the count is zero.
        Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_msg_small_amount_bg);
        localPaint.setAntiAlias(true);
        Bitmap tempLocalBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(tempLocalBitmap);
        RectF tempRectF = new RectF(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        localCanvas.drawBitmap(srcBitmap, null, tempRectF, localPaint);
        if (mMessageNumber > 0) {
            String messageString;
            // Counts above 99 are capped to "99+" so the text fits in the badge.
            if (mMessageNumber > 99) {
                messageString = "99+";
            } else {
                messageString = mMessageNumber + "";
            }
            float textSize;
            // Longer text gets a smaller size: 1 char uses 13dp, 2 chars use 11dp, and "99+" uses
            // 10dp.
            if (messageString.length() == 1) {
                textSize = 13;
            } else if (messageString.length() == 2) {
                textSize = 11;
            } else {
                textSize = 10;
            }
            Paint tempPaint = new Paint();
            tempPaint.setColor(getResources().getColor(mColorMessageText));
            tempPaint.setTextSize(ScreenUtils.dp2px(getContext(), textSize));
            tempPaint.setAntiAlias(true);
            tempPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics tempFontMetrics = tempPaint.getFontMetrics();
            localCanvas.drawText(
                    messageString,
                    srcBitmap.getWidth() / 2f,
                    srcBitmap.getHeight() / 2f - tempFontMetrics.descent + ((tempFontMetrics.descent - tempFontMetrics.ascent) / 2),
                    tempPaint
            );
            // The badge sits 4dp right of center and 12dp above the top edge, so it can spill
            // outside the view.
            canvas.drawBitmap(tempLocalBitmap, getMeasuredWidth() / 2f + ScreenUtils.dp2px(getContext(), 4), ScreenUtils.dp2px(getContext(), -12), null);
            srcBitmap.recycle();
            tempLocalBitmap.recycle();
        } else {
            // With a zero count this draws a blank dotWH-square bitmap, so nothing is visible.
            Bitmap bitmap = Bitmap.createBitmap(dotWH, dotWH, Bitmap.Config.ARGB_8888);
            canvas.drawBitmap(bitmap, getMeasuredWidth() / 2f + ScreenUtils.dp2px(getContext(), 8), ScreenUtils.dp2px(getContext(), 2), null);
            bitmap.recycle();
        }
    }


    public void setMessageNumber(int messageNumber) {
        mMessageNumber = messageNumber;
        invalidateView();
    }

    /**
     * An empty or null string counts as 0. Non-numeric text throws NumberFormatException.
     */
    public void setMessageNumber(String mMessageNumber) {
        mMessageNumber = TextUtils.isEmpty(mMessageNumber) ? "0" : mMessageNumber;
        this.mMessageNumber = Integer.parseInt(mMessageNumber);
        invalidateView();
    }


    /**
     * 设置消息背景颜色
     * <p>
     * color /> 颜色
     */
    public void setMessageBackgroundColor(@ColorInt int color) {
        // This value is stored but never read when drawing.
        mColorMessageBackground = color;
    }


    /**
     * 设置消息文字颜色
     * <p>
     * color /> 颜色
     */
    protected void setMessageTextColor(@ColorInt int color) {
        // Unlike the constructor, this stores a color int, while drawing passes the value to
        // getColor as a resource id.
        mColorMessageText = color;
    }

    private void invalidateView() {
        // invalidate is only legal on the UI thread; other threads must use postInvalidate.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

}
