/*
 * Adds page tracking and a keyed set of extra items to a list adapter whose items live in the
 * inherited mData list. The methods that replace, append or remove items recompute
 * PageInfo.pageNum as the number of pages the current items fill, rounded up. They set hasNextPage
 * either from the caller or from whether a full page came back. refreshDatas is blocked, so a full
 * replacement has to go through the page-aware methods. The extra data is a SparseArray of
 * Parcelable values kept apart from the paged list, and PageInfo is Parcelable so the page state
 * can be written to a Parcel and read back.
 */
package tzy.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 新增分页信息和额外数据，分页信息主要用在请求数据
 * @param <T>
 */
public abstract class BasePageAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> {
    /**
     * 从1开始的一页的页码
     */
    public static final int FIRST_PAGE = 1;
    /**
     * Default page size for new adapters; the WithHasNextPage methods take a response of at least
     * this many items to mean more pages exist.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Header and footer items keyed by int; they are kept apart from mData and are not counted in
     * pageNum.
     */
    SparseArray<? extends Parcelable> mExtraData;
    protected PageInfo mPageInfo;

    public BasePageAdapter() {
        mPageInfo = new PageInfo(PAGE_SIZE);
    }

    protected void setPageSize(int pageSize) {
        // pageNum is recomputed at once: 25 items give pageNum 3 with size 10 but 2 with size 20.
        mPageInfo.pageSize = pageSize;
        updatePageNum();
    }

    public BasePageAdapter(List<T> datas, PageInfo pageInfo) {
        super(datas);
        // A null pageInfo falls back to a fresh PageInfo with PAGE_SIZE, pageNum 0 and hasNextPage
        // false.
        if (pageInfo == null) {
            this.mPageInfo = new PageInfo(PAGE_SIZE);
        } else {
            this.mPageInfo = pageInfo;
        }
    }

    /**
     * Swaps in a saved list, page info and extra data as given, without recomputing pageNum, then
     * redraws the whole list.
     */
    void restoreInfo(List<T> datas, PageInfo pageInfo, SparseArray<? extends Parcelable> extraDatas) {
        mData = datas;
        this.mPageInfo = pageInfo;
        this.mExtraData = extraDatas;
        notifyDataSetChanged();
    }

    /**
     * 获取当前页码
     * @return
     */
    public int getCurrentPageNum() {
        return mPageInfo.pageNum;
    }

    /**
     * 获取下一页页码
     * @return
     */
    public int getNextPageNum() {
        // pageNum counts the pages already held, so this is the page to request next: 0 items give
        // FIRST_PAGE 1, and 20 items with size 10 give 3.
        return mPageInfo.pageNum + 1;
    }

    /**
     * 获取每页大小
     * @return
     */
    public int getPageSize() {
        return mPageInfo.pageSize;
    }

    public boolean hasExtraData() {
        return mExtraData != null && mExtraData.size() > 0;
    }

    @Override
    public void refreshDatas(List<T> datas) {
        // Blocks the inherited replacement so that pageNum and hasNextPage can't fall out of step
        // with the items.
        throw new UnsupportedOperationException("invoke refreshDataArrayWithHasNextPage() or refreshDataListWithHasNextPage()");
    }

    /**
     * 别人不能轻易改
     * @param extraData
     */
    void setExtraData(SparseArray<? extends Parcelable> extraData) {
        mExtraData = extraData;
    }

    /**
     * 刷新数据，覆盖数据，更新分页信息pageNum
     * @param datas
     * @param hasNextPage
     */
    public void refreshDataArray(T[] datas, boolean hasNextPage) {
        mPageInfo.hasNextPage = hasNextPage;

        mData.clear();
        // A null or empty array leaves the list cleared, with pageNum 0.
        if (datas != null && datas.length > 0) {
            Collections.addAll(mData, datas);
        }

        updatePageNum();
        notifyDataSetChanged();
    }

    /**
     * 刷新数据，覆盖数据，更新分页信息pageNum
     * @param datas
     * @param hasNextPage
     */
    public void refreshDataList(List<T> datas, boolean hasNextPage) {
        mPageInfo.hasNextPage = hasNextPage;

        mData.clear();
        if (datas != null && datas.size() > 0) {
            mData.addAll(datas);
        }

        updatePageNum();
        notifyDataSetChanged();
    }

    /**
     * 添加数据，更新分页信息pageNum
     * @param datas
     * @param hasNextPage
     */
    public void addDataArray(T[] datas, boolean hasNextPage) {
        // hasNextPage is stored even when nothing is appended; the insert notice starts at the old
        // size, so existing rows keep their positions.
        mPageInfo.hasNextPage = hasNextPage;

        if (datas != null && datas.length > 0) {
            int currItemNum = mData.size();
            Collections.addAll(mData, datas);

            updatePageNum();
            notifyInsert(currItemNum, datas.length);
        }
    }

    /**
     * 添加数据，更新分页信息pageNum
     * @param datas
     * @param hasNextPage
     */
    public void addDataList(List<T> datas, boolean hasNextPage) {
        mPageInfo.hasNextPage = hasNextPage;

        if (datas != null && datas.size() > 0) {
            int currItemNum = mData.size();
            mData.addAll(datas);

            updatePageNum();
            notifyInsert(currItemNum, datas.size());
        }
    }

    /**
     * 刷新数据，覆盖数据，更新分页信息pageNum
     * @param datas
     * @return 是否还有下一页
     */
    public boolean refreshDataArrayWithHasNextPage(T[] datas) {
        // True only for a non-null array with at least pageSize elements; null or a short page
        // ends paging.
        mPageInfo.hasNextPage = (datas != null && datas.length >= mPageInfo.pageSize);

        mData.clear();
        if (datas != null && datas.length > 0) {
            Collections.addAll(mData, datas);
        }

        updatePageNum();
        notifyDataSetChanged();
        return mPageInfo.hasNextPage;
    }

    /**
     * 刷新数据，覆盖数据，更新分页信息pageNum
     * @param datas
     * @return 是否还有下一页
     */
    public boolean refreshDataListWithHasNextPage(List<T> datas) {
        mPageInfo.hasNextPage = (datas != null && datas.size() >= mPageInfo.pageSize);

        mData.clear();
        if (datas != null && datas.size() > 0) {
            mData.addAll(datas);
        }

        updatePageNum();
        notifyDataSetChanged();
        return mPageInfo.hasNextPage;
    }

    /**
     * 刷新数据，覆盖数据，不更新分页信息pageNum
     * @param datas
     * @param position 第几个数据
     */
    @Deprecated
    public void refreshDataByPosition(List<T> datas, int position) {
        if (mData.size() <= position) {
            return;
        }
        int dataPosition = position;
        // A shorter datas is taken to hold the list's tail: with 25 items, 10 in datas and
        // position 22, dataPosition is 22 - 15 = 7.
        if (mData.size() > datas.size()) {
            dataPosition = position - (mData.size() - datas.size());
        }
        mData.remove(position);
        mData.add(position, datas.get(dataPosition));

        notifyItemChanged(position);
    }

    /**
     * 刷新数据，覆盖数据，不更新分页信息pageNum
     * @param data
     * @param position 第几个数据
     */
    public void refreshDataByPosition(T data, int position) {
        // Null items and positions at or past the end are ignored; pageNum isn't touched because
        // the count stays the same.
        if (data == null) {
            return;
        }
        if (mData.size() <= position) {
            return;
        }
        mData.remove(position);
        mData.add(position, data);

        notifyItemChanged(position);
    }

    /**
     * 添加数据，更新分页信息pageNum
     * @param datas
     * @return 是否还有下一页
     */
    public boolean addDataArrayWithHasNextPage(T[] datas) {
        // Unlike the refresh variant, null counts as more pages, so a failed load-more leaves
        // pageNum unchanged and the same page can be requested again.
        mPageInfo.hasNextPage = (datas == null || datas.length >= mPageInfo.pageSize);

        if (datas != null && datas.length > 0) {
            int currItemNum = mData.size();
            Collections.addAll(mData, datas);

            updatePageNum();
            notifyInsert(currItemNum, datas.length);
        }
        return mPageInfo.hasNextPage;
    }

    /**
     * 添加数据，更新分页信息pageNum
     * @param datas
     * @return 是否还有下一页
     */
    public boolean addDataListWithHasNextPage(List<T> datas) {
        mPageInfo.hasNextPage = (datas == null || datas.size() >= mPageInfo.pageSize);

        if (datas != null && datas.size() > 0) {
            int currItemNum = mData.size();
            mData.addAll(datas);

            updatePageNum();
            notifyInsert(currItemNum, datas.size());
        }
        return mPageInfo.hasNextPage;
    }

    /**
     * 通知从startPosition开始插入了len个数据
     * @param startPosition
     * @param len
     */
    protected void notifyInsert(int startPosition, int len) {
        notifyItemRangeInserted(startPosition, len);
    }

    /**
     * 删除数据
     * @param position
     * @return
     */
    public boolean removeData(int position) {
        T removed = mData.remove(position);
        if (removed == null) {
            return false;
        } else {
            updatePageNum();
            // pageNum can drop here: 11 items with size 10 become 10, so pageNum falls from 2 to
            // 1.
            notifyItemRemoved(position);
            return true;
        }
    }


    private static <T> int getDataPageNum(List<T> mData, int pageSize) {
        int dataSize = 0;
        if (mData == null) {
            dataSize = 0;
        } else {
            dataSize = mData.size();
        }
        int pageNum = 0;
        // 向上取整，无数据时为第0页
        int remainder = (pageSize - 1) + dataSize;
        // With pageSize 10, 0 items give 9 / 10 = 0, 10 items give 19 / 10 = 1, and 11 items give
        // 20 / 10 = 2.
        pageNum = remainder / pageSize + 0;

        return pageNum;
    }

    private void updatePageNum() {
        mPageInfo.pageNum = getDataPageNum(mData, mPageInfo.pageSize);
    }


    /**
     * 获得相关附加数据
     * @param key
     * @return
     */
    public final <E extends Parcelable> E getExtraDataByKey(int key) {
        if (mExtraData == null) {
            return null;
        } else {
            // Unchecked cast: the value takes whatever type the caller assigns it to, so a
            // mismatch throws ClassCastException at the call site; a missing key gives null.
            return (E) mExtraData.get(key);
        }
    }

    /**
     * 对非额外数据，不允许操作
     * @param key
     * @return
     */
    protected boolean removeExtraDataByKey(int key) {
        if (mExtraData == null) {
            // Needs an existing array and returns true whether or not the key was present.
            throw new NullPointerException("the SparseArray is null");
        }
        mExtraData.remove(key);
        return true;
    }

    /**
     * 对非额外数据，不允许操作
     * @param key
     * @param data
     * @return
     */
    protected boolean addExtraDataWithKey(int key, Parcelable data) {
        if (mExtraData == null) {
            mExtraData = new SparseArray<>();
        }
        // The wildcard field type forbids put, so the array is cast to a plain Parcelable array;
        // put replaces any value already under the key.
        SparseArray<Parcelable> extraData = (SparseArray<Parcelable>) mExtraData;
        extraData.put(key, data);

        mExtraData = extraData;
        return true;
    }

    /**
     * 获取额外数据的大小
     * @return
     */
    public int getExtraDataSize() {
        return mExtraData == null ? 0 : mExtraData.size();
    }

    /************upper level  API*****************
     * 上层API：获取额外参数、获取数据、获取分页信息、获取是否还有下一页****/
    SparseArray<? extends Parcelable> getExtraData() {
        return mExtraData;
    }

    ArrayList<T> getData() {
        return (ArrayList<T>) mData;
    }

    PageInfo getPageInfo() {
        return mPageInfo;
    }

    boolean hasNextPage() {
        return mPageInfo.hasNextPage;
    }


    /**
     * Mutable page state, held by reference, so whoever gets it through getPageInfo or passes it
     * to the constructor shares it with the adapter.
     */
    static class PageInfo implements Parcelable {
        int pageNum;
        boolean hasNextPage;
        int pageSize;

        PageInfo(int pageSize) {
            this.pageSize = pageSize;
        }

        PageInfo(Parcel in) {
            pageNum = in.readInt();
            hasNextPage = in.readByte() != 0;
            pageSize = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the same order PageInfo(Parcel) reads it, with the boolean as one byte;
            // changing one order without the other corrupts the restored state.
            dest.writeInt(pageNum);
            dest.writeByte((byte) (hasNextPage ? 1 : 0));
            dest.writeInt(pageSize);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PageInfo> CREATOR = new Creator<PageInfo>() {
            @Override
            public PageInfo createFromParcel(Parcel in) {
                return new PageInfo(in);
            }

            @Override
            public PageInfo[] newArray(int size) {
                return new PageInfo[size];
            }
        };
    }
}
