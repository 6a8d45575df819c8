/*
 * Paints a row of page indicators over the bottom of a ViewPager. When an adapter is set, a
 * listener fetches selected and unselected drawables from it if it is an IndicatePagerAdapter,
 * keeping copies of their bounds as size templates. draw then lays the row out by gravity,
 * padding, spacing and bottom distance. It takes the page count and current index from
 * getAdapterCount and getAdapterCurrentItem, which subclasses can override to report real rather
 * than virtual pages. IndicatePagerAdapter and SimpleIndicatePagerAdapter supply list-backed pages
 * with view recycling and default bar drawables.
 */
package tzy.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class IndicateViewPager extends ViewPager {

    private static final int POINTS_MARGIN = 10;
    private static final int MARGIN_BOTTOM = 13;

    private int mSpace;
    private int mBottomDistance;
    private int mGravity = Gravity.CENTER_HORIZONTAL;
    private int mHorizontalPadding = 0;
    final Paint mPointPaint = new Paint();

    public IndicateViewPager(Context context) {
        this(context, null);
    }
    public IndicateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPointPaint.setAntiAlias(true);
        float density = getResources().getDisplayMetrics().density;
        // Converted from dp to pixels: at density 3, 10 dp gives 30 px spacing and 13 dp gives a
        // 39 px bottom distance.
        mSpace = (int) ( 10 * density);
        mBottomDistance = (int) (MARGIN_BOTTOM * density);

        addOnAdapterChangeListener(new OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
                // Drawables are requested once per adapter change, so an adapter that wants
                // different ones must be set again.
                if(newAdapter instanceof IndicateViewPager.IndicatePagerAdapter){
                    mSelectedDrawable = ((IndicateViewPager.IndicatePagerAdapter) newAdapter).getIndicateResource(getContext());
                    mUnSelectedDrawable = ((IndicateViewPager.IndicatePagerAdapter) newAdapter).getUnIndicateResource(getContext());
                    if(mSelectedDrawable != null){
                        // Bounds are copied because draw moves the drawables' bounds every frame;
                        // the copies keep width and height as fixed templates.
                        mSelectedRect = new Rect(mSelectedDrawable.getBounds());
                    }
                    if(mUnSelectedDrawable != null){
                        mUnSelectedRect = new Rect(mUnSelectedDrawable.getBounds());
                    }
                }else{
                    // Null drawables make draw skip the indicators entirely.
                    mSelectedDrawable = null;
                    mUnSelectedDrawable = null;
                }
            }
        });
    }

    public void setDistance(int bottomDistance, int space) {
        // Both values are used as pixels, unlike the dp-based defaults set in the constructor.
        mBottomDistance = bottomDistance;
        mSpace = space;
        invalidate();
    }

    public void setGravity(int gravity, int horizontalPadding) {
        // Only the horizontal part of gravity is read by draw. The padding insets the row from
        // both edges for centre and right, and from the left edge only for left.
        mGravity = gravity;
        mHorizontalPadding = horizontalPadding;
        invalidate();
    }

    public void setGravity(int gravity) {
        setGravity(gravity, 0);
    }


    private Drawable mSelectedDrawable;
    private Drawable mUnSelectedDrawable;
    private Rect mSelectedRect;
    private Rect mUnSelectedRect;

    @Override
    public void draw(Canvas canvas) {
        // super.draw runs first so the indicators are painted over the pages.
        super.draw(canvas);
        final PagerAdapter adapter = getAdapter();
        if (mSelectedDrawable == null || mUnSelectedDrawable == null || adapter == null) {
            return;
        }
        final int currentItem = getAdapterCurrentItem();
        final int adapterCount = getAdapterCount();
        // A single page gets no indicator row.
        if (adapterCount <= 1) {
            return;
        }
        // Row width: with 4 pages, 36 px bars and 30 px spacing, this is 3*36 + 36 + 3*30 = 234
        // px.
        final int totalWidth = (adapterCount - 1) * mUnSelectedDrawable.getBounds().width() + mSelectedDrawable.getBounds().width()
                + ((adapterCount - 1) * mSpace);
        int x = 0;
        // right limit for drawing the indicators; stays 0 for unsupported gravities
        int end = 0;

        // Resolves START and END against the layout direction; getLayoutDirection exists from API
        // 17, and below that left-to-right is assumed.
        int gravity = Build.VERSION.SDK_INT >= 17 ? Gravity.getAbsoluteGravity(mGravity, getLayoutDirection())
                : Gravity.getAbsoluteGravity(mGravity, 0);
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                // Centres the row within the padded width: width 1080, padding 0 and a 234 px row
                // give x = 423.
                x = mHorizontalPadding + (getWidth() - mHorizontalPadding - mHorizontalPadding - totalWidth) / 2;
                end = getWidth() - mHorizontalPadding;
                break;
            case Gravity.RIGHT:
                x = getWidth() - mHorizontalPadding - totalWidth;
                end = getWidth() - mHorizontalPadding;
                break;
            case Gravity.LEFT:
                x = mHorizontalPadding;
                end = getWidth();
                break;
        }
        // Top edge of each bar, measured up from the view's bottom.
        final int y = getHeight() - mBottomDistance;
        Rect d ;

        // Bars that would start at or beyond end are not drawn.
        for (int i = 0; x < end && i < adapterCount; i++) {
            if (currentItem == i) {
                d = mSelectedRect;
                // getScrollX is added because the canvas scrolls with the pages; without it, the
                // row would slide away as pages change.
                d.offsetTo(getScrollX() + x, y);
                mSelectedDrawable.setBounds(d);
                mSelectedDrawable.draw(canvas);
            } else {
                d = mUnSelectedRect;
                d.offsetTo(getScrollX() + x, y);
                mUnSelectedDrawable.setBounds(d);
                mUnSelectedDrawable.draw(canvas);
            }
            // Advances by the width of the bar just drawn, so selected and unselected bars may
            // differ in width.
            x += d.width() + mSpace;

        }
    }

    /**
     * The base versions use the pager's own values; AutoScrollViewPager overrides both to map its
     * virtual pages.
     */
    public int getAdapterCurrentItem() {
        return getCurrentItem();
    }

    public int getAdapterCount() {
        PagerAdapter adapter = getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     *快速实现的简单适配器
     */
    public static class SimpleIndicatePagerAdapter<T> extends IndicatePagerAdapter<T> {

        private Context mContext;
        /**
         * Bar size in dp, 12 by 2, which is 36 by 6 px at density 3.
         */
        private static final int INDICATE_WIDTH = 12;
        private static final int INDICATE_HEIGHT = 2;

        public SimpleIndicatePagerAdapter(Context context, List<T> data) {
            super(data);
            mContext = context;
        }

        @Override
        public Drawable getIndicateResource(Context context) {
            // Red filled bar for the current page; a new drawable is built on each call.
            RectShape rectShape = new RectShape();
            ShapeDrawable shapeDrawable = new ShapeDrawable(rectShape);
            shapeDrawable.getPaint().setColor(Color.RED);
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            shapeDrawable.setBounds(0, 0, (int) (INDICATE_WIDTH * context.getResources().getDisplayMetrics().density)
                    , (int) (INDICATE_HEIGHT * context.getResources().getDisplayMetrics().density));
            return shapeDrawable;
        }

        @Override
        public Drawable getUnIndicateResource(Context context) {
            RectShape rectShape = new RectShape();
            ShapeDrawable shapeDrawable = new ShapeDrawable(rectShape);
            // White bar of the same size for the other pages, so each step in draw advances by the
            // same width.
            shapeDrawable.getPaint().setColor(Color.WHITE);
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            shapeDrawable.setBounds(0, 0, (int) (INDICATE_WIDTH * context.getResources().getDisplayMetrics().density)
                    , (int) (INDICATE_HEIGHT * context.getResources().getDisplayMetrics().density));
            return shapeDrawable;
        }

        @Override
        public View getView(ViewGroup parent, View convertView, int position) {
            return null;
        }
    }

    /**
     * List-backed base adapter whose page objects are the views themselves. Views removed by
     * destroyItem are queued and handed back to getView as convertView.
     */
    public static abstract class IndicatePagerAdapter <T> extends PagerAdapter{

        /**
         * Unbounded: every destroyed page view is kept until instantiateItem takes it back.
         */
        private Deque<View> mCaches = new LinkedList<>();
        public interface OnPageItemClickListener {
            void onPageItemClick(ViewPager parent, View itemView, int position);
        }

        protected List<T> mData;

        public IndicatePagerAdapter(List<T> data){
            mData = data;
        }

        /**
         * Replaces the list reference. Because getItemPosition returns POSITION_NONE,
         * notifyDataSetChanged makes ViewPager rebuild every page.
         */
        public void refreshData(List<T> newData) {
            mData = newData;
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Queued before removal; the same view may later return from instantiateItem showing
            // new data.
            mCaches.add((View) object);
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // 为了更新数据
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // pollFirst gives null when the cache is empty, so getView then receives no view to
            // reuse.
            final View res =  getView(container, mCaches.pollFirst(), position);
            container.addView(res);
            return res;
        }

        public T getItem(int position) {
            // position must be a valid list index, because no modulo is applied here.
            return mData == null ? null : mData.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches instantiateItem, which returns the page view itself as the key.
            return view == object;
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        public abstract Drawable getIndicateResource(Context context);

        public abstract Drawable getUnIndicateResource(Context context);

        protected OnPageItemClickListener onPageItemClickListener;

        public void setOnPageItemClickListener(OnPageItemClickListener onPageItemClickListener) {
            this.onPageItemClickListener = onPageItemClickListener;
        }

        /**
         * Returns the page view for position, reusing convertView when it is not null;
         * instantiateItem adds the result to the container directly.
         */
        public abstract View getView(ViewGroup parent, View convertView, int position);
    }
}
