// Stands in for XRecyclerView (com.jcodecraeer.xrecyclerview), which no package registry serves.
// Written from the project's calls: the adapter set on it is wrapped so that row 0 is the refresh
// header (a plain text row shown while refreshing), then the added header views, then the rows,
// then a plain "loading" row. Pulling down at the top asks for a refresh; stopping a scroll at the
// last row asks for the next page.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 2;

    private final List<View> headers = new ArrayList<>();
    private final TextView refreshView;
    private final TextView footerView;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshView = statusRow(context, "正在刷新...");
        footerView = statusRow(context, "正在加载...");
    }

    private static TextView statusRow(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setVisibility(GONE);
        return view;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadMoreComplete();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        refreshView.setVisibility(GONE);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        footerView.setVisibility(GONE);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrapAdapter != null && wrapAdapter.isExtra(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = downY < 0 ? 0 : e.getRawY() - downY;
                downY = -1;
                // A refresh here depends only on raw finger travel of more than 60 dp down while
                // at the top, and the header row appears only afterwards; the XRecyclerView
                // library's header grows with the drag and refreshes if released past its full
                // height.
                if (pulled > 60 * getResources().getDisplayMetrics().density && atTop()
                        && pullRefreshEnabled && !refreshing && !loadingMore && loadingListener != null) {
                    refreshing = true;
                    refreshView.setVisibility(VISIBLE);
                    scrollToPosition(0);
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    /** Whether row 0, the refresh row, is laid out at the top (a zero-height row upsets canScrollVertically). */
    private boolean atTop() {
        View first = getChildAt(0);
        return first == null || (getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop());
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loadingMore || refreshing
                || !(getLayoutManager() instanceof LinearLayoutManager) || wrapAdapter == null) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int count = wrapAdapter.getItemCount();
        // Loading more starts here once the last data row, just above the footer, is visible,
        // while the library by default waits for the footer row; staggered grids never reach this
        // line, because only LinearLayoutManager and its subclasses pass the instanceof test.
        if (manager.findLastVisibleItemPosition() >= count - 2 && count > manager.getChildCount()) {
            loadingMore = true;
            footerView.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Each change from the inner adapter becomes a full notifyDataSetChanged here, so no
            // item animations run; the library passes each range on, moved past its header rows.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        boolean isExtra(int position) {
            return position <= headers.size() || position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            // The footer row always counts here and is only hidden when loading more is off; the
            // library drops it from the count in that case.
            return inner.getItemCount() + headers.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH;
            if (position <= headers.size()) return TYPE_HEADER + position - 1;
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            return inner.getItemViewType(position - 1 - headers.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH) view = refreshView;
            else if (viewType == TYPE_FOOTER) view = footerView;
            else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) view = headers.get(viewType - TYPE_HEADER);
            else return inner.onCreateViewHolder(parent, viewType);
            // Each fixed row sits in its own frame, so the view can move to a new holder when needed.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(frame) { };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isExtra(position)) {
                inner.onBindViewHolder(holder, position - 1 - headers.size());
            }
        }
    }
}
