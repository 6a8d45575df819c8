/*
 * Inflates getLayoutId() without data binding, then calls initView and initData once the view
 * exists. mActivity holds the hosting activity, cast to A in onAttach.
 */
package com.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment without data binding: inflates getLayoutId(), then initView() and initData() once the
 * view exists; mActivity is the hosting activity.
 */
public abstract class BaseLazyNormalFragment<A extends Activity> extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected A mActivity;
    private View mRootView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // After erasure the cast is only checked against Activity. A host of the wrong subclass
        // fails later, where mActivity is used as A.
        mActivity = (A) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the FragmentManager adds the returned view to
        // the container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so views looked up in initView are ready when data fills
        // them.
        initView();
        initData();
    }

    /**
     * Searches only the inflated root, so it works only after onCreateView has run.
     */
    protected <V extends View> V findViewById(int id) {
        return mRootView.findViewById(id);
    }
}
