/*
 * Turns any PagerAdapter into a looping, self-advancing carousel. setAdapter wraps the given
 * adapter in AutoScrollPagerAdapter, which reports Integer.MAX_VALUE pages when there are two or
 * more real pages and maps every pager position back to a real index with a modulo. AutoScroller
 * then advances one page per interval. The timer stops on touch down and on detach. It restarts
 * with a full delay on touch up or cancel, on attach, on each new adapter, and whenever the
 * wrapped adapter reports a data change through mObserver.
 */
package tzy.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class AutoScrollViewPager extends IndicateViewPager {

    /**
     * Delay in milliseconds between automatic page advances, and the wait before the first advance
     * after any restart.
     */
    private static final long AUTO_SCROLL_INTERVAL = 2000;

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wrapper around the adapter passed to setAdapter, or null when no adapter is set; its wrapped
     * adapter is what getSelfAdapter returns.
     */
    private AutoScrollPagerAdapter mAdapter;

    /**
     * One runnable instance is reused for every post, so removeCallbacks in stopAutoScroll can
     * find and cancel the pending run.
     */
    private final AutoScroller mAutoScroller = new AutoScroller();

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The old wrapped adapter must lose mObserver before it is dropped, or its later data
        // changes would still restart this pager's timer.
        if (mAdapter != null) {
            mAdapter.unregister();
            mAutoScroller.stopAutoScroll();
        }
        if (adapter != null) {
            // The observer goes on the wrapped adapter, not the wrapper, so changes in the
            // caller's adapter reach AutoScrollPagerObserver, which forwards them to the wrapper.
            mAdapter = new AutoScrollPagerAdapter(adapter);
            mAdapter.register();
            // super.setAdapter fires IndicateViewPager's adapter-change listener, which reads the
            // indicator drawables through the wrapper's getIndicateResource and
            // getUnIndicateResource.
            super.setAdapter(mAdapter);
            // Must follow super.setAdapter, because startAutoScrollNextPage returns early unless
            // getAdapter() is already the wrapper.
            mAutoScroller.startAutoScrollNextPage(false);
        } else {
            // Clearing mAdapter makes getAdapterCount return 0 and getAdapterCurrentItem return
            // -1.
            mAdapter = null;
            super.setAdapter(null);
        }
    }

    /**
     * Returns the caller's adapter, not the wrapper that getAdapter() returns.
     */
    public PagerAdapter getSelfAdapter() {
        return mAdapter == null ? null : mAdapter.adapter;
    }

    @Override
    public int getAdapterCount() {
        // Reports the real page count to IndicateViewPager.draw instead of the wrapper's
        // Integer.MAX_VALUE.
        return mAdapter == null ? 0 : mAdapter.getRealCount();
    }

    @Override
    public int getAdapterCurrentItem() {
        // Maps the virtual item to its real index: with 3 real pages, item 7 gives 7 % 3 = 1.
        // Returns -1 when no adapter is set, which matches no indicator index.
        return mAdapter == null ? -1 : mAdapter.getRealPosition(getCurrentItem());
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Masking drops the pointer-index bits packed into getAction().
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Pausing on finger down keeps the timer from moving the page while the user drags
                // it. Handling it here also covers gestures that a child view ends up handling.
                mAutoScroller.stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Restarting waits a full interval after release instead of advancing at once.
                mAutoScroller.startAutoScrollNextPage(false);
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Same pause and restart as in onInterceptTouchEvent, for gestures that the pager itself
        // handles.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mAutoScroller.stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mAutoScroller.startAutoScrollNextPage(false);
                break;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes once the view is back in a window; startAutoScrollNextPage does nothing until an
        // adapter is set.
        mAutoScroller.startAutoScrollNextPage(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super.onDetachedFromWindow so that no advance stays queued for a view
        // that is no longer shown.
        mAutoScroller.stopAutoScroll();
        super.onDetachedFromWindow();
    }

    /**
     * Drives the carousel: each run moves one page forward and reposts itself.
     * startAutoScrollNextPage cancels before posting, so restarts do not stack extra runs.
     */
    final class AutoScroller implements Runnable {

        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With two or more real pages, count is Integer.MAX_VALUE, so the index keeps rising
            // and the wrapper's modulo supplies the loop. With one or zero pages, the timer stops
            // instead.
            int count = adapter == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                int nextPage = getCurrentItem() + 1;
                if (nextPage >= count) {
                    nextPage = 0;
                }
                setCurrentItem(nextPage);
                // Reposts itself for the next step; touches and data changes cut this chain
                // through stopAutoScroll and start it again.
                postDelayed(this, AUTO_SCROLL_INTERVAL);
            } else {
                stopAutoScroll();
            }
        }

        /**
         * immediately chooses the next animation frame over waiting AUTO_SCROLL_INTERVAL; every
         * caller in this class passes false.
         */
        void startAutoScrollNextPage(boolean immediately) {
            // Cancelling first keeps repeated starts from queuing parallel runs that would advance
            // several pages per interval.
            stopAutoScroll();
            PagerAdapter adapter = getAdapter();
            // Runs only when getAdapter() is the wrapper and it has at least one page.
            if (adapter == null ||
                    !(adapter instanceof AutoScrollPagerAdapter) ||
                    adapter.getCount() <= 0) {
                return;
            }
            if (immediately) {
                ViewCompat.postOnAnimation(AutoScrollViewPager.this, this);
            } else {
                ViewCompat.postOnAnimationDelayed(AutoScrollViewPager.this, this, AUTO_SCROLL_INTERVAL);
            }
        }

        void stopAutoScroll() {
            removeCallbacks(this);
        }

    }

    /**
     * Listens on the wrapped adapter. Both callbacks re-notify the wrapper so ViewPager reloads
     * its pages and count, then restart the timer with a full delay.
     */
    private class AutoScrollPagerObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            mAdapter.notifyDataSetChanged();
            mAutoScroller.startAutoScrollNextPage(false);
        }

        @Override
        public void onInvalidated() {
            mAdapter.notifyDataSetChanged();
            mAutoScroller.startAutoScrollNextPage(false);
        }
    }

    /**
     * A single shared instance, so unregister() removes exactly the observer that register()
     * added.
     */
    private AutoScrollPagerObserver mObserver = new AutoScrollPagerObserver();


    /**
     * Adapts the caller's adapter to the pager. Positions are reduced modulo the real count before
     * being passed on. Indicator drawables come from the wrapped adapter when it is an
     * IndicatePagerAdapter.
     */
    private class AutoScrollPagerAdapter
            extends IndicateViewPager.IndicatePagerAdapter<Object> {

        final PagerAdapter adapter;

        void unregister() {
            adapter.unregisterDataSetObserver(mObserver);
        }

        void register() {
            adapter.registerDataSetObserver(mObserver);
        }

        public AutoScrollPagerAdapter(PagerAdapter adapter) {
            // The wrapper has no data list of its own; counts come from the wrapped adapter.
            super(null);
            this.adapter = adapter;
        }

        public final int getRealCount() {
            return adapter.getCount();
        }

        public final int getRealPosition(int position) {
            // Returns -1 for an empty adapter or a negative position, otherwise a modulo: real
            // count 4 and position 10 give 2.
            return getRealCount() == 0 || position < 0 ? -1 : position % getRealCount();
        }

        @Override
        public int getCount() {
            int realCount = getRealCount();
            // Two or more real pages give Integer.MAX_VALUE virtual pages, so swiping forward
            // never reaches an end. One or zero pages are reported as is, which also stops the
            // timer in AutoScroller.run.
            return realCount > 1 ? Integer.MAX_VALUE : realCount;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return adapter.getItemPosition(object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            adapter.startUpdate(container);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The wrapped adapter gets the real index and never sees virtual positions.
            return adapter.instantiateItem(container, getRealPosition(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return adapter.isViewFromObject(view, o);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.destroyItem(container, getRealPosition(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.setPrimaryItem(container, getRealPosition(position), object);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public Parcelable saveState() {
            // The state is the wrapped adapter's own; the wrapper adds none.
            return adapter.saveState();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            adapter.restoreState(state, loader);
        }

        /**
         * Observers registered on the wrapper stay on the wrapper; mObserver is registered on the
         * wrapped adapter once, by register().
         */
        @Override
        public void registerDataSetObserver(@NonNull DataSetObserver observer) {
            super.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(@NonNull DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(getRealPosition(position));
        }

        @Override
        public float getPageWidth(int position) {
            return adapter.getPageWidth(getRealPosition(position));
        }

        @Override
        public View getView(ViewGroup parent, View convertView, int position) {
            // Not reached through this wrapper, since instantiateItem is overridden to call the
            // wrapped adapter and the inherited view cache is bypassed.
            return null;
        }

        @Override
        public Drawable getIndicateResource(Context context) {
            // Returns null when the wrapped adapter has no indicator drawables;
            // IndicateViewPager.draw then draws no indicators.
            if (adapter instanceof IndicateViewPager.IndicatePagerAdapter) {
                return ((IndicateViewPager.IndicatePagerAdapter) adapter).getIndicateResource(context);
            }
            return null;
        }

        @Override
        public Drawable getUnIndicateResource(Context context) {
            if (adapter instanceof IndicateViewPager.IndicatePagerAdapter) {
                return ((IndicateViewPager.IndicatePagerAdapter) adapter).getUnIndicateResource(context);
            }
            return null;
        }

        @Override
        public void refreshData(List<Object> newData) {
            // The new data goes to the wrapped adapter, whose notification reaches mObserver and
            // from there the wrapper.
            if (adapter instanceof IndicateViewPager.IndicatePagerAdapter) {
                ((IndicateViewPager.IndicatePagerAdapter) adapter).refreshData(newData);
            }
        }
    }
}
