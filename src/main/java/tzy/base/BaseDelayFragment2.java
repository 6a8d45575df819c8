package tzy.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment that loads its data only once its view exists and it is visible to the user (a pager
 * page is loaded when it is shown). It keeps the page's refresh status (0 normal, 2 network
 * error, 3 empty) and whether the first load is done.
 */
public abstract class BaseDelayFragment2 extends Fragment {

    /** argument: the type of data the page shows */
    public static final String KEY_TYPE = "type";

    private int mRefreshStatus;
    private boolean mFirstLoaded;
    private boolean mViewCreated;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
        onViewCreated2(view, savedInstanceState);
    }

    public void onViewCreated2(View view, Bundle savedInstanceState) {
        // A page that is already visible loads now. Otherwise setUserVisibleHint loads it when it
        // is shown.
        if (isVisibleToUser()) {
            onLoadingDataWithView(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can come before the view exists; that case is covered by onViewCreated2. Every
        // time the page is shown again it reloads, whether or not isFirstLoaded.
        if (isVisibleToUser && mViewCreated) {
            onLoadingDataWithView(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared so that a hint arriving after the view is gone does not load into a missing
        // view.
        mViewCreated = false;
        super.onDestroyView();
    }

    public boolean isVisibleToUser() {
        return getUserVisibleHint();
    }

    protected void onLoadingDataWithView(boolean isRefresh) {
    }

    public String getType() {
        // Null when there are no arguments or no type.
        return getArguments() == null ? null : getArguments().getString(KEY_TYPE);
    }

    public int getRefreshStatus() {
        return mRefreshStatus;
    }

    public void setRefreshStatus(int refreshStatus) {
        this.mRefreshStatus = refreshStatus;
    }

    public boolean isFirstLoaded() {
        return mFirstLoaded;
    }

    public void setFirstLoaded(boolean firstLoaded) {
        this.mFirstLoaded = firstLoaded;
    }
}
