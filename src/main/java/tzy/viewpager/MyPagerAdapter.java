/*
 * Array-backed pager adapter for a looping carousel. getCount reports Integer.MAX_VALUE when there
 * are two or more items, and instantiateItem reduces each pager position modulo the array length
 * before asking getView for a view. Views removed in destroyItem are queued and offered back to
 * getView as convertView. Subclasses supply the indicator resources, the scroll interval and
 * getView.
 */
package tzy.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class MyPagerAdapter<T> extends PagerAdapter{

    public interface OnPageItemClickListener {
        void onPageItemClick(ViewPager parent, View itemView, int position);
    }
    // 配置
    protected OnPageItemClickListener onPageItemClickListener;
    protected T[] mData;
    // 缓存池
    private Deque<View> mCaches = new ArrayDeque<>(3);


    public MyPagerAdapter(T[] data){
        mData = data;
    }

    /**
     * 刷新数据
     */
    public void refreshData(T[] newData) {
        mData = newData;
        // getItemPosition()会统一返回更新
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 缓存并移除
        mCaches.add((View) object);
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 为了更新数据
        return POSITION_NONE;
    }

    public T getItem(int position) {
        // Takes a real index with no modulo applied, so pass getRealPosition's result rather than
        // a pager position.
        return mData[position];
    }

    public void setOnPageItemClickListener(OnPageItemClickListener onPageItemClickListener) {
        this.onPageItemClickListener = onPageItemClickListener;
    }

    /**
     * 由子实现：获取小圆点的资源
     */
    public abstract int getCurrentPointResource();
    public abstract int getOtherPointResource();

    /**
     * 由子实现：获取当前位置的View，先尝试复用convertView
     *
     * @param parent
     * @param convertView
     * @param position
     */
    public View getView(ViewGroup parent, View convertView, int position) {
        return null;
    }

    /**
     * 由子实现：滑动的时间
     */
    public abstract long getScrollInterval();


    public int getRealCount(){
        return mData == null ? 0 : mData.length;
    }

    public final int getRealPosition(int position){
        // Example: 5 items and position 12 give 2; returns -1 for no items or a negative position.
        return getRealCount() == 0 || position < 0 ? -1 : position % getRealCount();
    }
    /*
     @return 加载指定位置的view
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // getView receives the real index, not the virtual one, and a null convertView when
        // nothing is cached.
        final View res =  getView(container, mCaches.pollFirst(), getRealPosition(position));
        container.addView(res);
        return res;
    }



    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    // 伪无限轮播特性
    @Override
    public final int getCount() {
        // Zero or one item is reported as is, so a single page cannot be swiped.
        return getRealCount() > 1 ? Integer.MAX_VALUE : getRealCount();
    }

}
