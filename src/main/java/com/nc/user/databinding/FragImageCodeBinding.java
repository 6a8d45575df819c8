/*
 * Declares the binding for the frag_image_code layout: final references to seven of its views, two
 * bindable variables for a CodeDialogFragment and an ImageCodeViewModel, and static factories that
 * inflate or bind the layout through ViewDataBinding. The setters are abstract, so a subclass
 * decides how each variable reaches the views.
 */
package com.nc.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nc.user.R;

public abstract class FragImageCodeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnEnter;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView change;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView defaultCodeIv;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.common.widget.edittext.ClearEditText etCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCodeLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    /**
     * Read back through getView and getCodeModel; these stay null until the abstract setters are
     * called.
     */
    @Bindable
    protected com.nc.user.ui.CodeDialogFragment mView;
    @Bindable
    protected com.nc.user.ui.viewmodel.ImageCodeViewModel mCodeModel;

    protected FragImageCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnEnter
        , androidx.appcompat.widget.AppCompatTextView change
        , androidx.appcompat.widget.AppCompatImageView defaultCodeIv
        , android.view.View divider
        , com.common.widget.edittext.ClearEditText etCode
        , androidx.appcompat.widget.AppCompatImageView ivCodeLabel
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnter = btnEnter;
        this.change = change;
        this.defaultCodeIv = defaultCodeIv;
        this.divider = divider;
        this.etCode = etCode;
        this.ivCodeLabel = ivCodeLabel;
        this.title = title;
    }

    public abstract void setView(@Nullable com.nc.user.ui.CodeDialogFragment View);
    @Nullable
    public com.nc.user.ui.CodeDialogFragment getView() {
        return mView;
    }
    public abstract void setCodeModel(@Nullable com.nc.user.ui.viewmodel.ImageCodeViewModel CodeModel);
    @Nullable
    public com.nc.user.ui.viewmodel.ImageCodeViewModel getCodeModel() {
        return mCodeModel;
    }

    @NonNull
    public static FragImageCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragImageCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.frag_image_code; attachToRoot decides whether the new view is added to
        // root.
        return ViewDataBinding.<FragImageCodeBinding>inflateInternal(inflater, R.layout.frag_image_code, root, attachToRoot, component);
    }
    @NonNull
    public static FragImageCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragImageCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the new view is not attached to any container.
        return ViewDataBinding.<FragImageCodeBinding>inflateInternal(inflater, R.layout.frag_image_code, null, false, component);
    }
    @NonNull
    public static FragImageCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragImageCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from frag_image_code and casts the result to this type.
        return (FragImageCodeBinding)bind(component, view, R.layout.frag_image_code);
    }
}
