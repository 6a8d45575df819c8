/*
 * Moves its inflated content into a FrameLayout together with a status TextView, and watches the
 * RecyclerView's scrolling to ask the listener for the next page. mLoading is set when a load
 * starts and cleared only by stopLoading or startProgressRefreshing, so the listener must call
 * stopLoading once a page arrives. Refreshes are ended through stopRefreshing.
 */
package tzy.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around a RecyclerView that also loads the next page when the list is scrolled
 * to its end (until setLoadFinished(true)), and shows an empty or network-error view over the
 * list. A refresh and a load never run at once.
 */
public class MyRefreshLayout extends SwipeRefreshLayout {

    private OnRefreshLoadListener mListener;
    private RecyclerView mRecyclerView;
    private TextView mStatusView;
    private boolean mLoading;
    private boolean mLoadFinished;

    public MyRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // A pull gesture that arrives while a page is loading is cancelled at once instead of
        // reaching the listener.
        setOnRefreshListener(() -> {
            if (mLoading) {
                setRefreshing(false);
            } else if (mListener != null) {
                mListener.onRefresh(this);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // SwipeRefreshLayout adds its own progress circle as a child in its constructor, so the
        // inflated content is child 1; with no content there is nothing to wrap, and the status
        // methods then do nothing.
        if (getChildCount() < 2) {
            return;
        }
        // the list and the status view share one frame, the target of the pull gesture
        View content = getChildAt(1);
        removeView(content);
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStatusView = new TextView(getContext());
        mStatusView.setGravity(Gravity.CENTER);
        mStatusView.setVisibility(GONE);
        frame.addView(mStatusView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only a RecyclerView gets end-of-list loading; any other content is wrapped but never
        // triggers onLoading.
        if (content instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) content;
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // dy > 0 means a scroll toward the end, and canScrollVertically(1) returning
                    // false means the bottom is reached; upward scrolls never load.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        onScrolledToEnd();
                    }
                }
            });
        }
    }

    @Override
    public boolean canChildScrollUp() {
        // The pull target is now the wrapping frame, which cannot scroll itself, so the list is
        // asked directly; without this, a pull anywhere in the list would start a refresh.
        return mRecyclerView != null ? mRecyclerView.canScrollVertically(-1) : super.canChildScrollUp();
    }

    /**
     * Starts loading the next page unless a refresh or a load runs or every page is loaded.
     */
    void onScrolledToEnd() {
        if (mLoading || mLoadFinished || isRefreshing() || mListener == null) {
            return;
        }
        // The flag is set before calling out, so further scroll events during the callback are
        // ignored.
        mLoading = true;
        mListener.onLoading(this);
    }

    public void setOnRefreshLoadListener(OnRefreshLoadListener listener) {
        this.mListener = listener;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void stopLoading() {
        mLoading = false;
    }

    public void stopRefreshing() {
        setRefreshing(false);
    }

    public void setLoadFinished(boolean loadFinished) {
        this.mLoadFinished = loadFinished;
    }

    /**
     * Shows the refresh progress; with notify the listener's onProgressRefresh runs.
     */
    public void startProgressRefreshing(boolean notify) {
        // setRefreshing(true) does not call the OnRefreshListener, which is why notify triggers
        // onProgressRefresh here; any running load flag is dropped so the refresh takes over.
        mLoading = false;
        setRefreshing(true);
        if (notify && mListener != null) {
            mListener.onProgressRefresh(this);
        }
    }

    public void showEmptyView() {
        showStatus("暂无数据", null);
    }

    public void showNetworkView() {
        showStatus("网络出错，点击重试", v -> {
            hideStatusView();
            startProgressRefreshing(true);
        });
    }

    public void hideStatusView() {
        if (mStatusView != null) {
            mStatusView.setVisibility(GONE);
        }
    }

    private void showStatus(String text, OnClickListener onClick) {
        if (mStatusView != null) {
            mStatusView.setText(text);
            mStatusView.setOnClickListener(onClick);
            // setOnClickListener makes a view clickable, so clickability is set afterwards; the
            // empty view stays unclickable and passes touches on to the list under it.
            mStatusView.setClickable(onClick != null);
            mStatusView.setVisibility(VISIBLE);
        }
    }

    public interface OnRefreshLoadListener {
        void onRefresh(MyRefreshLayout refreshLayout);

        void onLoading(MyRefreshLayout refreshLayout);

        void onProgressRefresh(MyRefreshLayout refreshLayout);
    }
}
