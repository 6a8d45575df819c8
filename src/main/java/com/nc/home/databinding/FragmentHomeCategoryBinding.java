/*
 * Gives typed access to the three id-bearing views of the category tab layout, and creates that
 * binding either from a LayoutInflater or from an existing view. Each inflate and bind overload
 * without a component argument fills in DataBindingUtil's default component and forwards to its
 * deprecated counterpart. That counterpart hands the layout resource id to ViewDataBinding. The
 * view fields are assigned once, by a constructor that only a concrete subclass calls after it has
 * looked the views up.
 */
package com.nc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.nc.home.R;

/**
 * Category tab: the title bar and the category list.
 */
public abstract class FragmentHomeCategoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the concrete
     * binding for this layout passes 0.
     */
    protected FragmentHomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llTop
            , RecyclerView rvData
            , SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTop = llTop;
        this.rvData = rvData;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. With false, root, if given, only
     * supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeCategoryBinding>inflateInternal(inflater, R.layout.fragment_home_category, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the root view gets no layout parameters from a container until one
        // adds it.
        return ViewDataBinding.<FragmentHomeCategoryBinding>inflateInternal(inflater, R.layout.fragment_home_category, null, false, component);
    }

    public static FragmentHomeCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding for the layout id, so the result is cast
        // to this type.
        return (FragmentHomeCategoryBinding)bind(component, view, R.layout.fragment_home_category);
    }
}
