/*
 * Base fragment for a list with pull-to-refresh and load-more. It builds its paged adapter by
 * reflection in onCreate, attaches it to the RecyclerView in onCreateView, and puts each request
 * result into that adapter by whether it is the first load, a load-more or a refresh. Subclasses
 * start requests in onRefresh or onLoadMore, pass the result to one of the setData methods, and
 * then call finishRefreshOrLoad, which stops the layout's loading or refreshing state and sets the
 * first-loaded flag. Each setData call picks its branch from isFirstLoaded and the layout's
 * isLoading or isRefreshing, so it must run before finishRefreshOrLoad. The refresh status (0
 * normal, 2 network error, 3 empty) is stored with setRefreshStatus and shown by setStatusView.
 * Because the adapter outlives the view, a recreated view takes its load-finished flag and status
 * view from the adapter and the stored status.
 */
package tzy.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.R;

import java.util.List;

import tzy.refreshlayout.MyRefreshLayout;

/**
 * 如果界面需要显示分页数据，就继承本类，而不是{@link BaseDelayFragment2}
 * 子类必须实现{@link #getAdapterClass()}返回本类中的adapter类,请使用有无参构造方法的静态内部类
 * 本类实现了下拉刷新上拉加载的逻辑，子类处理的是{@link #onRefresh(MyRefreshLayout)}和
 * {@link #onLoadMore(MyRefreshLayout)}方法
 * 需要调用{@link #setDataIfSuccess(List)}..或者{@link #setDataIfNetworkError()}等来设置数据
 * 刷新状态：0正常，2网络出错，3数据为空
 * @param <T>
 */
public abstract class BaseDelayViewFragment<T extends Parcelable> extends BaseDelayFragment2 implements MyRefreshLayout.OnRefreshLoadListener {
    public MyRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    /**
     * Created once per fragment instance in onCreate, so its items and page info persist while the
     * view is destroyed and rebuilt; package-private so BaseRefreshListFragment can read
     * hasNextPage from it.
     */
    BasePageAdapter<T, ?> mAdapter;

    public BaseDelayViewFragment() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 通过反射实例化adapter，adapter需要有无参构造方法
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned class needs an accessible no-argument constructor and must be static or
        // top-level, since Class.newInstance can't build an inner class that needs an enclosing
        // instance; the two caught exceptions are only printed.
        Class<? extends BasePageAdapter<T, ?>> clazz = getAdapterClass();
        try {
            mAdapter = clazz.newInstance();
            afterAdapterCreated(mAdapter);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * adapter实例化完毕后的钩子方法
     * @param adapter
     * 此时mRecyclerView还没有实例化与布局
     */
    protected void afterAdapterCreated(BasePageAdapter<T, ?> adapter) {

    }

    /**
     * 返回在onCreate()方法中实例化的adapter类
     * @return
     */
    protected abstract Class<? extends BasePageAdapter<T, ?>> getAdapterClass();


    @        Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);

        mRefreshLayout = (MyRefreshLayout) view.findViewById(R.id.refresh_layout);
        // Registers this fragment as the listener for the layout's refresh and load events.
        mRefreshLayout.setOnRefreshLoadListener(this);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.refresh_recyclerview);
        // The same adapter instance is reattached on every view creation, so items loaded earlier
        // reappear without a new request.
        mRecyclerView.setAdapter(mAdapter);

        // Runs after setAdapter, so an override sees the adapter already attached; the default
        // layout manager lists items vertically.
        setupRecyclerView();
        return view;
    }

    /**
     * mRecyclerView的各种设置请在此实现，默认是LinearLayoutManager，子类请复写
     */
    protected void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 本页面的布局资源id，里面必须有id为refresh_layout和refresh_recyclerview的view
     * @return
     */
    protected int getLayoutResId() {
        return R.layout.layout_page_recyclerview;
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        // Before the first finishRefreshOrLoad, the progress state is shown with status 0;
        // afterwards the adapter already holds data, so only the load-finished flag and the stored
        // status view are reapplied.
        if (!isFirstLoaded()) {
            updateViewIfFirstLoad();
        } else {
            mRefreshLayout.setLoadFinished(!mAdapter.hasNextPage());
            setStatusView(getRefreshStatus());
        }
        super.onViewCreated2(view, savedInstanceState);
    }

    /**
     * 修改界面的显示状态：0隐藏状态视图，2显示网络出错视图，3显示空数据视图
     * @param refreshStatus 刷新状态
     */
    protected void setStatusView(int refreshStatus) {
        // Values other than 0, 2 and 3 match no case and leave the status view as it is.
        switch (refreshStatus) {
            case 0:
                mRefreshLayout.hideStatusView();
                break;
            case 2:
                mRefreshLayout.showNetworkView();
                break;
            case 3:
                mRefreshLayout.showEmptyView();
                break;
        }
    }

    /**
     * Puts the layout into its progress-refreshing state and resets the stored and shown status to
     * 0, as used for a first load or a reload.
     */
    void updateViewIfFirstLoad() {
        mRefreshLayout.startProgressRefreshing(false);
        setRefreshStatus(0);
        setStatusView(0);
    }

    final void resetStatus() {
        // Clearing the first-loaded flag makes the next setData call take its first-load branch
        // and replace the list.
        setFirstLoaded(false);
        updateViewIfFirstLoad();
        // A null list clears the items, sets hasNextPage false and pageNum 0, so getNextPageNum
        // starts again at 1.
        mAdapter.refreshDataListWithHasNextPage(null);
    }

    public final void reloadData() {
        reloadData(true);
    }

    /**
     * 重新加载数据
     */
    public final void reloadData(boolean showStatusView) {
        // A running refresh or load is stopped first so its isRefreshing or isLoading state can't
        // steer later setData calls; at most one of the two is stopped.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.stopRefreshing();
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.stopLoading();
        }
        resetStatus();

        if (showStatusView) {
            onProgressRefresh(mRefreshLayout);
        }
    }

    /**
     * 只在第一次加载时显示进度条
     * @param isRefresh
     */
    @Override
    final protected void onLoadingDataWithView(boolean isRefresh) {
        if (!isFirstLoaded()) {
            onProgressRefresh(mRefreshLayout);
        }
    }

    /**
     * 仅在{@link #onRefresh(MyRefreshLayout)}或者{@link #onLoadMore(MyRefreshLayout)}中调用
     * @param retData
     */
    public void setDataIfSuccess(List<T> retData) {
        // A null list is rejected because null is reserved for setDataIfNetworkError.
        if (retData == null) {
            throw new IllegalArgumentException("data==null,是否网络出了问题？？？？");
        } else if (!isFirstLoaded()) {
            if (retData.size() == 0) {
                setRefreshStatus(3);
                setStatusView(3);
            } else {
                setRefreshStatus(0);
                setStatusView(0);
            }
            // hasNextPage is true only when a full page came back: with page size 10, 10 items
            // give setLoadFinished(false), while 7 items mark loading finished.
            boolean hasNextPage = mAdapter.refreshDataListWithHasNextPage(retData);
            mRefreshLayout.setLoadFinished(!hasNextPage);

        } else if (mRefreshLayout.isLoading()) {
            // Load-more appends without changing the status view, so an empty page keeps the
            // existing items and, being shorter than a page, marks loading finished.
            boolean hasNextPage = mAdapter.addDataListWithHasNextPage(retData);
            mRefreshLayout.setLoadFinished(!hasNextPage);

        } else if (mRefreshLayout.isRefreshing()) {
            if (retData.size() == 0) {
                setRefreshStatus(3);
                setStatusView(3);

            } else {
                setRefreshStatus(0);
                setStatusView(0);

            }
            boolean hasNextPage = mAdapter.refreshDataListWithHasNextPage(retData);
            mRefreshLayout.setLoadFinished(!hasNextPage);
        }
    }

    /**
     * 数据请求完成，只能处理RefreshLayout中成功获取的数据
     * 此方法处理原本会被服务器分页的数据（下拉刷新时会覆盖原来的数据，上拉加载时会把新数据添加到原数据尾部）
     * header和footer{@link BasePageAdapter#addExtraDataWithKey(int, Parcelable)}数据由额外的array处理
     * 仅在{@link #onRefresh(MyRefreshLayout)}或者{@link #onLoadMore(MyRefreshLayout)}中调用
     * @param retData
     * @param extraData
     */
    public void setDataWithExtraIfSuccess(List<T> retData, SparseArray<? extends Parcelable> extraData) {
        if (retData == null) {
            throw new IllegalArgumentException("data==null,是否网络出了问题？？？？");
        } else if (!isFirstLoaded()) {
            // The page counts as empty only when the list and the extra items are both empty, so a
            // page with only header or footer data hides the status view.
            if (retData.size() == 0 && (extraData == null || extraData.size() == 0)) {
                setRefreshStatus(3);
                setStatusView(3);
            } else {
                setRefreshStatus(0);
                setStatusView(0);
            }
            // Extra data is replaced, not merged, on the first load and on refresh, even with
            // null; the load-more branch leaves it untouched.
            mAdapter.setExtraData(extraData);
            boolean hasNextPage = mAdapter.refreshDataListWithHasNextPage(retData);
            mRefreshLayout.setLoadFinished(!hasNextPage);

        } else if (mRefreshLayout.isLoading()) {
            boolean hasNextPage = mAdapter.addDataListWithHasNextPage(retData);
            mRefreshLayout.setLoadFinished(!hasNextPage);

        } else if (mRefreshLayout.isRefreshing()) {
            if (retData.size() == 0 && (extraData == null || extraData.size() == 0)) {
                setRefreshStatus(3);
                setStatusView(3);

            } else {
                setRefreshStatus(0);
                setStatusView(0);

            }
            mAdapter.setExtraData(extraData);
            boolean hasNextPage = mAdapter.refreshDataListWithHasNextPage(retData);
            mRefreshLayout.setLoadFinished(!hasNextPage);
        }
    }


    /**
     * 数据请求完成，只能处理RefreshLayout中成功获取的数据
     * 是否还有下一页由调用者指定（下拉刷新时会覆盖原来的数据，上拉加载时会把新数据添加到原数据尾部）
     * 仅在{@link #onRefresh(MyRefreshLayout)}或者{@link #onLoadMore(MyRefreshLayout)}中调用
     * @param retData
     * @param extraData
     * @param hasNextPage 是否还有下一页
     */
    public void setDataWithExtraIfSuccess(List<T> retData, SparseArray<? extends Parcelable> extraData, boolean hasNextPage) {
        if (retData == null) {
            throw new IllegalArgumentException("data==null,是否网络出了问题？？？？");
        } else if (!isFirstLoaded()) {
            if (retData.size() == 0 && (extraData == null || extraData.size() == 0)) {
                setRefreshStatus(3);
                setStatusView(3);
            } else {
                setRefreshStatus(0);
                setStatusView(0);
            }
            mAdapter.setExtraData(extraData);
            // Here the caller decides hasNextPage, while pageNum is still derived from the item
            // count.
            mAdapter.refreshDataList(retData, hasNextPage);
            mRefreshLayout.setLoadFinished(!hasNextPage);

        } else if (mRefreshLayout.isLoading()) {
            // With a null or empty list nothing is appended, but the caller's flag still updates
            // hasNextPage and the layout.
            mAdapter.addDataList(retData, hasNextPage);
            mRefreshLayout.setLoadFinished(!hasNextPage);

        } else if (mRefreshLayout.isRefreshing()) {
            if (retData.size() == 0 && (extraData == null || extraData.size() == 0)) {
                setRefreshStatus(3);
                setStatusView(3);

            } else {
                setRefreshStatus(0);
                setStatusView(0);

            }
            mAdapter.setExtraData(extraData);
            mAdapter.refreshDataList(retData, hasNextPage);
            mRefreshLayout.setLoadFinished(!hasNextPage);
        }
    }

    /**
     * 数据请求完成，处理网络出错[requestData == null]
     * 只处理当前页面，header和footer{@link BasePageAdapter#addExtraDataWithKey(int, Parcelable)}数据由-额外的array-处理
     * 仅在{@link #onRefresh(MyRefreshLayout)}或者{@link #onLoadMore(MyRefreshLayout)}中调用
     */
    public void setDataIfNetworkError() {
        setDataIfNetworkError(null);
    }

    /**
     * 数据请求完成，处理网络出错[requestData == null]
     * 只处理当前页面，header和footer{@link BasePageAdapter#addExtraDataWithKey(int, Parcelable)}数据由-额外的array-处理
     * 仅在{@link #onRefresh(MyRefreshLayout)}或者{@link #onLoadMore(MyRefreshLayout)}中调用
     * @param data 必须为null
     */
    public void setDataIfNetworkError(List<T> data) {
        // Requires null so that a successful response isn't passed here by mistake.
        if (data != null) {
            throw new IllegalArgumentException("data!=null,网络应该没有出问题");
        } else if (!isFirstLoaded()) {
            // On the first load or a refresh, the error view is shown and the list and extra data
            // are both cleared, leaving hasNextPage false.
            setRefreshStatus(2);
            setStatusView(2);
            mAdapter.setExtraData(null);
            boolean hasNextPage = mAdapter.refreshDataListWithHasNextPage(data);
            mRefreshLayout.setLoadFinished(!hasNextPage);

        } else if (mRefreshLayout.isLoading()) {
            // On a failed load-more the items stay and addDataListWithHasNextPage(null) returns
            // true, so setLoadFinished(false) lets the same next page be requested again.
            boolean hasNextPage = mAdapter.addDataListWithHasNextPage(data);
            mRefreshLayout.setLoadFinished(!hasNextPage);

        } else if (mRefreshLayout.isRefreshing()) {
            setRefreshStatus(2);
            setStatusView(2);
            mAdapter.setExtraData(null);
            boolean hasNextPage = mAdapter.refreshDataListWithHasNextPage(data);
            mRefreshLayout.setLoadFinished(!hasNextPage);

        }
    }

    /**
     * 请在数据请求完成后调用，停止刷新
     */
    public void finishRefreshOrLoad() {
        // Before the first load completes, the progress display is the refreshing state, so
        // stopRefreshing is called without checking isRefreshing.
        if (!isFirstLoaded()) {
            mRefreshLayout.stopRefreshing();
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.stopLoading();
        } else if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.stopRefreshing();
        }
        // Setting the flag sends later setData calls to the load-more and refresh branches and
        // makes onViewCreated2 restore the view rather than reset it.
        setFirstLoaded(true);
    }

    /**
     * adapter和刷新任务的处理<br>
     * 第一次加载该数据：刷新，修改显示状态<br>
     * 否则，{为加载数据：添加数据，为刷新：覆盖数据，停止刷新}
     * 已弃用，请手动设置RefreshStatus
     * @param retData 数据
     * @param status      1.status==0时刷新状态正常，2.否则就显示setStatusView()的界面
     */
    @Deprecated
    public final void finishRefreshOrLoad(List<T> retData, int status) {
        int refreshStatus = status;
        // Does the work of a setData call and finishRefreshOrLoad in one step, with the status
        // chosen by the caller instead of derived from the list.
        if (!isFirstLoaded()) {

            setRefreshStatus(refreshStatus);
            setStatusView(refreshStatus);

            boolean hasNextPage = mAdapter.refreshDataListWithHasNextPage(retData);

            mRefreshLayout.stopRefreshing();
            mRefreshLayout.setLoadFinished(!hasNextPage);

        } else if (mRefreshLayout.isLoading()) {
            // In the load-more branch the status argument is ignored; a null list keeps the items
            // and returns hasNextPage true.
            boolean hasNextPage = mAdapter.addDataListWithHasNextPage(retData);

            mRefreshLayout.stopLoading();
            mRefreshLayout.setLoadFinished(!hasNextPage);

        } else if (mRefreshLayout.isRefreshing()) {
            setRefreshStatus(refreshStatus);
            setStatusView(refreshStatus);

            boolean hasNextPage = mAdapter.refreshDataListWithHasNextPage(retData);

            mRefreshLayout.stopRefreshing();
            mRefreshLayout.setLoadFinished(!hasNextPage);
        }
        setFirstLoaded(true);
    }

    /**
     * adapter和刷新任务的处理<br>
     * 第一次加载该数据：刷新，修改显示状态<br>
     * 否则，{为加载数据：添加数据，为刷新：覆盖数据，停止刷新}<br>
     * 已弃用，请手动设置RefreshStatus
     * @param retData 为null时显示网络出错，retData.size()==0时显示数据为空
     */
    @Deprecated
    public final void finishRefreshOrLoad(List<T> retData) {
        // Maps the list to a status: null gives 2 (network error), an empty list 3, anything else
        // 0.
        if (retData == null) {
            finishRefreshOrLoad(retData, 2);

        } else if (retData.size() == 0) {
            finishRefreshOrLoad(retData, 3);

        } else {
            finishRefreshOrLoad(retData, 0);
        }
    }

    /**
     * 服务器数据为空时，使用这个方法结束刷新，显示状态为数据为空
     * 已弃用，请手动设置RefreshStatus
     * @param retData 数据
     */
    @Deprecated
    public final void finishRefreshOrLoadIfEmptyData(List<T> retData) {
        finishRefreshOrLoad(retData, 3);
    }

    /**
     * 数据加载失败时使用本方法，显示状态为网络出错
     * 已弃用，请手动设置RefreshStatus
     * @param retData 数据
     */
    @Deprecated
    public final void finishRefreshOrLoadIfNetworkError(List<T> retData) {
        finishRefreshOrLoad(retData, 2);
    }

    /**
     * adapter和刷新任务的处理<br>
     * 第一次加载该数据：刷新，修改显示状态<br>
     * 否则，{为加载数据：添加数据，为刷新：覆盖数据，停止刷新}<br>
     * 已弃用，请手动设置RefreshStatus
     * @param retData     数据
     * @param status      1.status==0时刷新状态正常，2.否则就显示setStatusView()的界面
     * @param hasNextPage 是否还有下一页
     */
    @Deprecated
    public final void finishRefreshOrLoad(List<T> retData, int status, boolean hasNextPage) {

        // Same flow as the two-argument version, but the caller's hasNextPage is stored as given
        // rather than derived from a full page.
        if (!isFirstLoaded()) {
            setRefreshStatus(status);
            setStatusView(status);

            mAdapter.refreshDataList(retData, hasNextPage);

            mRefreshLayout.stopRefreshing();
            mRefreshLayout.setLoadFinished(!hasNextPage);

        } else if (mRefreshLayout.isLoading()) {
            mAdapter.addDataList(retData, hasNextPage);

            mRefreshLayout.stopLoading();
            mRefreshLayout.setLoadFinished(!hasNextPage);

        } else if (mRefreshLayout.isRefreshing()) {
            setRefreshStatus(status);
            setStatusView(status);

            mAdapter.refreshDataList(retData, hasNextPage);

            mRefreshLayout.stopRefreshing();
            mRefreshLayout.setLoadFinished(!hasNextPage);
        }
        setFirstLoaded(true);
    }

    /**
     * adapter和刷新任务的处理<br>
     * 第一次加载该数据：刷新，修改显示状态<br>
     * 否则，{为加载数据：添加数据，为刷新：覆盖数据，停止刷新}
     * 已弃用，请手动设置RefreshStatus
     * @param retData     为null时显示网络出错，retData.size()==0时显示数据为空
     * @param hasNextPage 是否还有下一页
     */
    @Deprecated
    public final void finishRefreshOrLoad(List<T> retData, boolean hasNextPage) {
        // Chooses the status as finishRefreshOrLoad(List) does: null 2, empty 3, otherwise 0.
        if (retData == null) {
            finishRefreshOrLoad(retData, 2, hasNextPage);

        } else if (retData.size() == 0) {
            finishRefreshOrLoad(retData, 3, hasNextPage);

        } else {
            finishRefreshOrLoad(retData, 0, hasNextPage);
        }
    }

    /**
     * 已弃用，请手动设置RefreshStatus
     * 服务器数据为空时，使用这个方法结束刷新，显示状态为数据为空
     * @param retData     数据
     * @param hasNextPage 是否还有下一页
     */
    @Deprecated
    public final void finishRefreshOrLoadIfEmptyData(List<T> retData, boolean hasNextPage) {
        finishRefreshOrLoad(retData, 3, hasNextPage);
    }

    /**
     * 已弃用，请手动设置RefreshStatus
     * 数据加载失败时使用本方法，显示状态为网络出错
     * @param retData     数据
     * @param hasNextPage 是否还有下一页
     */
    @Deprecated
    public final void finishRefreshOrLoadIfNetworkError(List<T> retData, boolean hasNextPage) {
        finishRefreshOrLoad(retData, 2, hasNextPage);
    }

    /**
     * @return 可以修改data的adapter
     */
    public BasePageAdapter<T, ?> getAdapter() {
        // Returns the live adapter, so changes made through it show in the list and in its paging
        // state at once.
        return mAdapter;
    }
}
