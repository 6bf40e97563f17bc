// Stands in for sak ultilviewlib's UltimateRefreshView (com.sak.ultilviewlib), which no package
// registry serves. Written from the project's calls: a vertical layout around one content view
// (from the layout file); pulling down where the content is at its top shows the header adapter's
// view and calls the header listener, pulling up where it is at its end shows the footer
// adapter's view and calls the footer listener, until the matching ...RefreshComplete().
package com.sak.ultilviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sak.ultilviewlib.adapter.BaseFooterAdapter;
import com.sak.ultilviewlib.adapter.BaseHeaderAdapter;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

public class UltimateRefreshView extends LinearLayout {

    private BaseHeaderAdapter headerAdapter;
    private BaseFooterAdapter footerAdapter;
    private View headerView;
    private View footerView;
    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;
    private boolean headerRefreshing;
    private boolean footerRefreshing;
    private final int touchSlop;
    private final int refreshDistance;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pulling;

    public UltimateRefreshView(Context context) {
        this(context, null);
    }

    public UltimateRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content fills the room that the header and footer leave.
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
    }

    public void setBaseHeaderAdapter(BaseHeaderAdapter adapter) {
        if (headerView != null) removeView(headerView);
        headerAdapter = adapter;
        headerView = adapter.getHeaderView();
        headerView.setVisibility(GONE);
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBaseFooterAdapter(BaseFooterAdapter adapter) {
        if (footerView != null) removeView(footerView);
        footerAdapter = adapter;
        footerView = adapter.getFooterView();
        footerView.setVisibility(GONE);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The plain header: one text row that tells how the pull goes. */
    public void setBaseHeaderAdapter() {
        final TextView text = statusText();
        setBaseHeaderAdapter(new BaseHeaderAdapter(getContext()) {
            @Override
            public View getHeaderView() {
                return text;
            }

            @Override
            public void pullViewToRefresh(int fraction) {
                text.setText("下拉刷新");
            }

            @Override
            public void releaseViewToRefresh(int fraction) {
                text.setText("松开刷新");
            }

            @Override
            public void headerRefreshing() {
                text.setText("正在刷新...");
            }

            @Override
            public void headerRefreshComplete() {
            }
        });
    }

    /** The plain footer: one text row that tells how the pull goes. */
    public void setBaseFooterAdapter() {
        final TextView text = statusText();
        setBaseFooterAdapter(new BaseFooterAdapter(getContext()) {
            @Override
            public View getFooterView() {
                return text;
            }

            @Override
            public void pullViewToRefresh(int fraction) {
                text.setText("上拉加载");
            }

            @Override
            public void releaseViewToRefresh(int fraction) {
                text.setText("松开加载");
            }

            @Override
            public void footerRefreshing() {
                text.setText("正在加载...");
            }

            @Override
            public void footerRefreshComplete() {
            }
        });
    }

    private TextView statusText() {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, refreshDistance / 4, 0, refreshDistance / 4);
        return text;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    public void onHeaderRefreshComplete() {
        if (headerRefreshing) {
            headerRefreshing = false;
            if (headerView != null) headerView.setVisibility(GONE);
            if (headerAdapter != null) headerAdapter.headerRefreshComplete();
        }
    }

    public void onFooterRefreshComplete() {
        if (footerRefreshing) {
            footerRefreshing = false;
            if (footerView != null) footerView.setVisibility(GONE);
            if (footerAdapter != null) footerAdapter.footerRefreshComplete();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) return child;
        }
        return null;
    }

    /** Notes where a touch starts and whether it has become a pull on the header or the footer. */
    private void track(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getRawY();
            pulling = 0;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && pulling == 0 && !headerRefreshing && !footerRefreshing) {
            float dy = e.getRawY() - downY;
            View content = content();
            if (dy > touchSlop && headerListener != null && (content == null || !content.canScrollVertically(-1))) {
                pulling = 1;
            } else if (dy < -touchSlop && footerListener != null && (content == null || !content.canScrollVertically(1))) {
                pulling = -1;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        track(e);
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        if (pulling == 0) {
            return true;
        }
        int fraction = (int) (Math.abs(e.getRawY() - downY) * 100 / refreshDistance);
        View shown = pulling > 0 ? headerView : footerView;
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (shown != null) shown.setVisibility(VISIBLE);
                if (pulling > 0 && headerAdapter != null) {
                    if (fraction < 100) headerAdapter.pullViewToRefresh(fraction);
                    else headerAdapter.releaseViewToRefresh(fraction);
                } else if (pulling < 0 && footerAdapter != null) {
                    if (fraction < 100) footerAdapter.pullViewToRefresh(fraction);
                    else footerAdapter.releaseViewToRefresh(fraction);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (fraction < 100 || e.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (shown != null) shown.setVisibility(GONE);
                } else if (pulling > 0) {
                    headerRefreshing = true;
                    if (headerAdapter != null) headerAdapter.headerRefreshing();
                    headerListener.onHeaderRefresh(this);
                } else {
                    footerRefreshing = true;
                    if (footerAdapter != null) footerAdapter.footerRefreshing();
                    footerListener.onFooterRefresh(this);
                }
                pulling = 0;
                return true;
        }
        return true;
    }
}
