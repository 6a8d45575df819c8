/*
 * Exposes the thirteen id-bearing views of the mine tab layout as final fields, among them a
 * header text and image, a swipe refresh container and several LinearLayout rows. It declares no
 * bindable variable, so a binding is used only to reach views. Every inflate and bind overload
 * without a component argument passes DataBindingUtil's default component to a deprecated
 * overload, which gives R.layout.fragment_home_mine_new to ViewDataBinding. A concrete subclass
 * supplies the looked-up views to the constructor.
 */
package com.nc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.nc.home.R;

/**
 * Mine tab: the user header and the entries to the other screens.
 */
public abstract class FragmentHomeMineNewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clMineRoot;

    @NonNull
    public final ImageView ivAvator;

    @NonNull
    public final LinearLayout llCopyright;

    @NonNull
    public final LinearLayout llFavorite;

    @NonNull
    public final LinearLayout llPrivate;

    @NonNull
    public final LinearLayout llServiceProtocol;

    @NonNull
    public final LinearLayout llSettings;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LinearLayout llVideoDownload;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvMessage;

    /**
     * Parameters come in alphabetical order of field name. This matches the order in which the
     * concrete subclass passes slots 1 to 13 of its bindings array.
     */
    protected FragmentHomeMineNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clMineRoot
            , ImageView ivAvator
            , LinearLayout llCopyright
            , LinearLayout llFavorite
            , LinearLayout llPrivate
            , LinearLayout llServiceProtocol
            , LinearLayout llSettings
            , LinearLayout llTop
            , LinearLayout llVideoDownload
            , TextView nickname
            , SwipeRefreshLayout swipeRefreshLayout
            , TextView tvHistory
            , TextView tvMessage) {
        // _localFieldCount sizes the base's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clMineRoot = clMineRoot;
        this.ivAvator = ivAvator;
        this.llCopyright = llCopyright;
        this.llFavorite = llFavorite;
        this.llPrivate = llPrivate;
        this.llServiceProtocol = llServiceProtocol;
        this.llSettings = llSettings;
        this.llTop = llTop;
        this.llVideoDownload = llVideoDownload;
        this.nickname = nickname;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvHistory = tvHistory;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static FragmentHomeMineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeMineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root. False leaves root only as the source
        // of layout parameters, and a null root gives none.
        return ViewDataBinding.<FragmentHomeMineNewBinding>inflateInternal(inflater, R.layout.fragment_home_mine_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeMineNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeMineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root element's layout parameters are not applied until a container
        // adds the view.
        return ViewDataBinding.<FragmentHomeMineNewBinding>inflateInternal(inflater, R.layout.fragment_home_mine_new, null, false, component);
    }

    public static FragmentHomeMineNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeMineNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views already inflated from this layout. The base call returns ViewDataBinding,
        // hence the cast.
        return (FragmentHomeMineNewBinding)bind(component, view, R.layout.fragment_home_mine_new);
    }
}
