/*
 * Paged list fragment that calls onRefresh itself on first view creation, later restores the
 * load-finished flag and status view from the adapter, and always reports itself visible to the
 * user.
 */
package tzy.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

/**
 * 拥有简易刷新功能的列表界面，必须实现onRefresh()和onLoadMore()进行数据加载
 * @param <T> 数据类型
 */
public abstract class BaseRefreshListFragment<T extends Parcelable> extends BaseDelayViewFragment<T> {
    public BaseRefreshListFragment() {
        super();
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        if (!isFirstLoaded()) {
            updateViewIfFirstLoad();
            onRefresh(mRefreshLayout);
        } else {
            mRefreshLayout.setLoadFinished(!mAdapter.hasNextPage());
            setStatusView(getRefreshStatus());
        }
    }

    @Override
    public boolean isVisibleToUser() {
        return true;
    }
}
