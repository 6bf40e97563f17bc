/*
 * The constructor stacks a ViewPager and a bottom-aligned dot row in this frame. initBanner builds
 * one image page per URL and must come first, since addRoundCorners styles those pages and
 * finishConfig counts the dots from the URLs and reads the dot size set by addPoint. The turn
 * runnable, posted on the main looper by addStartTimer, advances the pager and reposts itself
 * until stopTimer removes it.
 */
package com.renvirix.ft.widget.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.renvirix.ft.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging banner of pictures with dots under them, configured in a chain:
 * initBanner(...).addPoint(..)...finishConfig().addBannerListener(..). With a timer started it
 * turns to the next picture every given number of seconds. The pictures are built at once and paged
 * by GuidePagerAdapter.
 */
public class BannerViewPager extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> urls = new ArrayList<>();
    /**
     * Rebuilt by each initBanner; addRoundCorners styles only the pages present when it runs.
     */
    private List<View> pages = new ArrayList<>();
    private OnClickBannerListener listener;
    private boolean loop;
    private int pointSize = 6;
    /**
     * Delay between turns, read each time turn reposts itself.
     */
    private int timerSeconds;

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                int next = pager.getCurrentItem() + 1;
                // With three pictures on page 2, next is 3: with loop it goes back to 0; without
                // loop min(3, 2) keeps page 2, so the banner stays on the last page.
                pager.setCurrentItem(next < urls.size() || !loop ? Math.min(next, urls.size() - 1) : 0);
            }
            // Reposts even with one picture or none, so the timer keeps running until stopTimer.
            handler.postDelayed(this, timerSeconds * 1000L);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        // Added after the pager so the dots draw over the pictures, along the bottom edge.
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Shows urls, one picture a page, from page current; with loop the timer turns from the last
     * page back to the first. titles are not shown.
     */
    public BannerViewPager initBanner(List<String> urls, boolean loop, int current, List<String> titles) {
        this.urls.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        this.loop = loop;
        pages = new ArrayList<>();
        for (int i = 0; i < this.urls.size(); i++) {
            // Copied per page so each click reports its own index.
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each picture is requested as its page is built, before the page is shown.
            Glide.with(getContext()).load(this.urls.get(i)).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBannerClick(position);
                    }
                }
            });
            pages.add(image);
        }
        pager.setAdapter(new GuidePagerAdapter(getContext(), pages));
        // Set after the adapter so the pager has pages to move to.
        pager.setCurrentItem(current);
        return this;
    }

    /**
     * Both values go to the pager as pixels, not dp, unlike the dot and corner sizes.
     */
    public BannerViewPager addPageMargin(int margin, int padding) {
        pager.setPageMargin(margin);
        pager.setPadding(padding, 0, padding, 0);
        return this;
    }

    /** Dots of the given size in dp. */
    public BannerViewPager addPoint(int size) {
        pointSize = size;
        return this;
    }

    /** Lifts the dots by the given dp from the bottom. */
    public BannerViewPager addPointBottom(int bottom) {
        dots.setPadding(0, 0, 0, dp(bottom));
        return this;
    }

    public BannerViewPager addRoundCorners(int radius) {
        for (View page : pages) {
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(radius));
            background.setColor(Color.LTGRAY);
            // The rounded grey shape is each page's background, behind its picture.
            page.setBackground(background);
        }
        return this;
    }

    /** Starts turning the pages every seconds seconds. */
    public BannerViewPager addStartTimer(int seconds) {
        timerSeconds = seconds;
        // Removes any earlier posting first, so repeated calls keep a single timer running.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, seconds * 1000L);
        return this;
    }

    public void stopTimer() {
        handler.removeCallbacks(turn);
    }

    /** Draws the dots and follows the pages with them. */
    public BannerViewPager finishConfig() {
        // Clears old dots so that a second call does not add a second set; one dot per URL.
        dots.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(pointSize), dp(pointSize));
            params.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, params);
        }
        // Marks the page already selected, since the listener only fires on later page changes.
        showDot(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
        return this;
    }

    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        this.listener = listener;
        return this;
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The current dot is solid white; the others are white at alpha 120 of 255.
            dot.setColor(i == position ? Color.WHITE : Color.argb(120, 255, 255, 255));
            dots.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 is 16.5, and adding 0.5 gives 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
