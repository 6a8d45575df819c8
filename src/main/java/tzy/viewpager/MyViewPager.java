/*
 * Turns a ViewPager into a looping carousel when its adapter is a MyPagerAdapter, and draws a row
 * of page dots near the bottom edge. setAdapter registers a data observer, loads the two dot
 * drawables scaled to a fixed height and starts the AutoScroller, which posts itself on the view
 * to move one page every interval. A finger down pauses the timer, and lifting or cancelling
 * restarts it with a full delay. draw() paints the dots after the pages, centred horizontally.
 */
package tzy.viewpager;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 自动轮播并在底部绘制页码指示点的ViewPager
 */
public class MyViewPager extends ViewPager {

	/**
	 * Milliseconds between page advances, and also the delay before the first advance after any
	 * restart.
	 */
	private static final long AUTO_SCROLL_INTERVAL = 2000;// 2秒

	private AutoScrollPagerObserver mObserver;

	final Paint mPointPaint = new Paint();
	private static final int COLOR_CURR = 0xffffffff;
	private static final int COLOR_OTHER = 0x80ffffff;

	private static final int POINT_HEIGHT = 5;

	private Drawable mSelectedDrawable;
	private Rect mSelectedRect;

	private Drawable mUnSelectedDrawable;
	private Rect mUnSelectedRect;

	private final int mPointMargin;
	private final int mPointHeight;
	private final int mMarginBottom;

	private static final int POINTS_MARGIN = 5;
	private static final int MARGIN_BOTTOM = 15;

	public MyViewPager(Context context) {
		this(context, null);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPointPaint.setAntiAlias(true);

		float density = getResources().getDisplayMetrics().density;
		// Converts dp to pixels, e.g. density 2 gives 10px dots; the gap between dots equals this
		// height.
		mPointHeight = (int) (POINT_HEIGHT * density);
		mPointMargin = mPointHeight;
		mMarginBottom = (int) (MARGIN_BOTTOM * density);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	private final AutoScroller mAutoScroller = new AutoScroller();

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Masking drops the pointer index bits, so only the kind of action is compared.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Pausing on touch keeps the timer from moving the page under the user's drag.
			mAutoScroller.stopAutoScroll();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mAutoScroller.startAutoScrollNextPage(false);
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// Repeated here because events can reach onTouchEvent without passing interception; double
		// calls are harmless since starting first stops.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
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
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public void setAdapter(PagerAdapter arg0) {
		PagerAdapter old = getAdapter();
		// Unregisters from the old adapter so its later changes no longer restart the timer.
		if (old instanceof MyPagerAdapter) {
			if (mObserver != null)
				old.unregisterDataSetObserver(mObserver);
			if (old.getCount() > 0)
				mAutoScroller.stopAutoScroll();
		}

		super.setAdapter(arg0);

		// Only MyPagerAdapter gets dots and auto scrolling; other adapters null the drawables so
		// draw() returns early.
		if (arg0 instanceof MyPagerAdapter) {
			if (mObserver == null) {
				mObserver = new AutoScrollPagerObserver();
			}
			arg0.registerDataSetObserver(mObserver);

			Resources res = getResources();

			MyPagerAdapter pa = (MyPagerAdapter) arg0;
			mSelectedDrawable = res.getDrawable(pa.getCurrentPointResource());

			Rect tempCurr;
			// Rects are reused across adapter swaps; draw() later moves them into place.
			if (mSelectedRect == null) {
				tempCurr = new Rect();
				mSelectedRect = tempCurr;
			} else {
				tempCurr = mSelectedRect;
			}

			fillRect(tempCurr, mSelectedDrawable);

			mUnSelectedDrawable = getResources().getDrawable(
					pa.getOtherPointResource());

			Rect tempUn;
			if (mUnSelectedRect == null) {
				tempUn = new Rect();
				mUnSelectedRect = tempUn;
			} else {
				tempUn = mUnSelectedRect;
			}

			fillRect(tempUn, mUnSelectedDrawable);

			mAutoScroller.startAutoScrollNextPage(false);
		} else {
			mSelectedDrawable = mUnSelectedDrawable = null;
			mSelectedRect = mUnSelectedRect = null;
		}
	}

	private void fillRect(Rect rect, Drawable d) {
		// Scales the intrinsic size to mPointHeight, keeping aspect ratio: a 16x8 drawable with a
		// 10px height gives hw 1.25 and a 20x10 rect at the origin.
		float hw = (float) mPointHeight
				/ (float) d.getIntrinsicHeight();
		rect.set(0, 0, (int) (d.getIntrinsicWidth() * hw),
				(int) (d.getIntrinsicHeight() * hw));
	}

	final class AutoScroller implements Runnable {

		/**
		 * True while a callback may be pending, so stop can skip removeCallbacks.
		 */
		boolean isStarted;

		@Override
		public void run() {
			int count = getAdapter() == null ? 0 : getAdapter().getCount();
			if (count > 1) {
				// Wraps after the last page, e.g. count 5 and current 4 give 5, so page 0 is
				// shown; the repost repeats the cycle.
				int index = getCurrentItem() + 1;
				setCurrentItem(index < count ? index : 0);
				postDelayed(this, AUTO_SCROLL_INTERVAL);
			} else {
				stopAutoScroll();
			}
		}

		void startAutoScrollNextPage(boolean immediately) {
			stopAutoScroll();
			PagerAdapter adapter = getAdapter();
			// A single page still starts the timer, but run() stops it on the first tick.
			if (adapter != null && adapter instanceof MyPagerAdapter
					&& adapter.getCount() > 0) {
				if (immediately) {
					post(this);
				} else {
					postDelayed(this, AUTO_SCROLL_INTERVAL);
				}
				isStarted = true;
			}
		}

		void stopAutoScroll() {
			if (isStarted) {
				removeCallbacks(this);
				isStarted = false;
			}
		}
	}

	private class AutoScrollPagerObserver extends DataSetObserver {

		@Override
		public void onChanged() {
			super.onChanged();
			// Any data change restarts the countdown from a full interval.
			mAutoScroller.startAutoScrollNextPage(false);
		}

		@Override
		public void onInvalidated() {
			super.onInvalidated();
			mAutoScroller.startAutoScrollNextPage(false);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		if (mSelectedDrawable == null || mUnSelectedDrawable == null)
			return;

		int count;
		int pos;
		PagerAdapter adapter = getAdapter();
		if (adapter instanceof MyPagerAdapter) {
			MyPagerAdapter pa = (MyPagerAdapter) adapter;
			// Dot count and selected index come from the adapter's real count and position, not
			// getCount().
			count = pa.getRealCount();
			pos = pa.getRealPosition(getCurrentItem());
		} else {
			count = adapter.getCount();
			pos = getCurrentItem();
		}

		if (count > 0) {
			// With 3 dots, unselected 10px, selected 20px and 10px margins: dis 40, totalMargin
			// 20, so a 300px view starts at left 120.
			int dis = (count - 1) * mUnSelectedRect.width()
					+ mSelectedRect.width();
			int totalMargin = (count - 1) * mPointMargin;

			int left = (getWidth() - dis - totalMargin) / 2;
			int top = getHeight() - mMarginBottom - mPointHeight;
			// 每次按刚绘制的点的宽度前移
			Rect drawn;
			// Advances by the width of the dot just drawn plus the margin, stopping at the right
			// edge.
			for (int i = 0; left < getWidth() && i < count; left += drawn
					.width() + mPointMargin, i++) {
				if (pos == i) {
					drawn = mSelectedRect;
					// Adding getScrollX offsets the scrolled canvas so the dots stay fixed on
					// screen while pages move.
					mSelectedRect.offsetTo(left + getScrollX(), top);
					mSelectedDrawable.setBounds(mSelectedRect);
					mSelectedDrawable.draw(canvas);
				} else {
					drawn = mUnSelectedRect;
					mUnSelectedRect.offsetTo(left + getScrollX(), top);
					mUnSelectedDrawable.setBounds(mUnSelectedRect);
					mUnSelectedDrawable.draw(canvas);
				}
			}
		}

	}
}
