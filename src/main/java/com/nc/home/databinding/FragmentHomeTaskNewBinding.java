/*
 * Gives typed access to the task tab's two views, the LinearLayout root and the WebView inside it.
 * Overloads without a component argument forward DataBindingUtil's default component to deprecated
 * overloads, which pass R.layout.fragment_home_task_new to ViewDataBinding. A concrete subclass
 * supplies the views.
 */
package com.nc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nc.home.R;

/**
 * Task tab: the task web page.
 */
public abstract class FragmentHomeTaskNewBinding extends ViewDataBinding {
    /**
     * The layout's root view, taken from slot 0 of the subclass's bindings array.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final WebView webview;

    protected FragmentHomeTaskNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llRoot
            , WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.webview = webview;
    }

    @NonNull
    public static FragmentHomeTaskNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeTaskNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root. False uses root, when not null, only for layout
        // parameters.
        return ViewDataBinding.<FragmentHomeTaskNewBinding>inflateInternal(inflater, R.layout.fragment_home_task_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeTaskNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout parameters are not applied until a container adds it.
        return ViewDataBinding.<FragmentHomeTaskNewBinding>inflateInternal(inflater, R.layout.fragment_home_task_new, null, false, component);
    }

    public static FragmentHomeTaskNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeTaskNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a tree already inflated from this layout and casts the base result.
        return (FragmentHomeTaskNewBinding)bind(component, view, R.layout.fragment_home_task_new);
    }
}
