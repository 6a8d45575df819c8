/*
 * Gives typed access to the views of one home-tab category page: an XBanner, the BannerOutLayout
 * around it, a RecyclerView and the SwipeRefreshLayout, which is this layout's root. It has no
 * bindable variable. Overloads without a component argument forward DataBindingUtil's default
 * component to deprecated overloads. Those pass R.layout.fragment_home_page_home_list to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.nc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.nc.home.R;
import com.nc.home.view.BannerOutLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * One category page of the home tab: the banner and the sections.
 */
public abstract class FragmentHomePageHomeListBinding extends ViewDataBinding {
    @NonNull
    public final XBanner banner;

    @NonNull
    public final BannerOutLayout bannerOutLayout;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Filled from slot 0 of the subclass's bindings array, so this field is the root view itself,
     * not a child looked up by id.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    protected FragmentHomePageHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , XBanner banner
            , BannerOutLayout bannerOutLayout
            , RecyclerView recyclerview
            , SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bannerOutLayout = bannerOutLayout;
        this.recyclerview = recyclerview;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentHomePageHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomePageHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root. Either way, the returned binding is
        // for the inflated layout, not for root.
        return ViewDataBinding.<FragmentHomePageHomeListBinding>inflateInternal(inflater, R.layout.fragment_home_page_home_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomePageHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomePageHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root's layout parameters come from whatever
        // container later adds it.
        return ViewDataBinding.<FragmentHomePageHomeListBinding>inflateInternal(inflater, R.layout.fragment_home_page_home_list, null, false, component);
    }

    public static FragmentHomePageHomeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomePageHomeListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a tree already inflated from this layout. The base call returns ViewDataBinding,
        // hence the cast.
        return (FragmentHomePageHomeListBinding)bind(component, view, R.layout.fragment_home_page_home_list);
    }
}
