/*
 * Pager adapter that backs each page with an array element and recycles page views. Views released
 * in destroyItem are queued, and instantiateItem hands the oldest queued view to getView so it can
 * be refilled and added back to the container. Subclasses override getView to build or rebind a
 * page. Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged after
 * refreshData rebuilds all pages.
 */
package com.common.widget.picturedialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class BaseRecyclerPagerAdapter<T> extends PagerAdapter {

    /**
     * View缓存队列
     */
    private Deque<View> mCaches = new ArrayDeque<View>(3);

    protected T[] mData;

    protected OnPageItemClickListener onPageItemClickListener;

    public BaseRecyclerPagerAdapter(T[] data) {
        mData = data;
    }

    public void refreshData(T[] data) {
        this.mData = data;
        // Because getItemPosition reports POSITION_NONE, this destroys and re-instantiates every
        // live page, refilling them from the new array through the view cache.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        mCaches.add(view);
        container.removeView(view);
    }

    /**
     * 复用缓存的View加载页面
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // pollFirst returns null when the cache is empty, so getView must then create a fresh
        // view; otherwise it receives the oldest released view.
        View view = getView(container, mCaches.pollFirst(), position);
        container.addView(view);
        return view;
    }

    /**
     * 获取当前页面的view
     *
     * @param convertView 需要复用的缓存View
     */
    public View getView(ViewGroup container, View convertView, int position) {
        return null;
    }

    public T getItem(int position) {
        // Returns null instead of throwing for a null or empty array or an index at or past the
        // end; e.g. length 3 with position 3 gives null.
        return (mData == null || mData.length == 0 || mData.length <= position) ? null : mData[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.length;
    }

    public void setOnPageItemClickListener(OnPageItemClickListener onPageItemClickListener) {
        this.onPageItemClickListener = onPageItemClickListener;
    }

    public static interface OnPageItemClickListener {
        void onPageItemClick(ViewPager pager, View view, int pageItem);
    }

}
