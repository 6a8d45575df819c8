/*
 * Declares the typed handle for the frag_input_code layout: public fields for its eight views, two
 * bindable variables, and static factories that inflate the layout or attach to a view that is
 * already inflated. The setters are abstract, so a subclass decides how a new fragment or view
 * model is applied, while the getters only return the stored references. Every factory ends in the
 * base class's inflateInternal or bind with R.layout.frag_input_code.
 */
package com.nc.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nc.user.R;
import com.nc.user.ui.InputSmsCodeFragment;
import com.nc.user.ui.viewmodel.InputSmsCodeViewModel;

public abstract class FragInputCodeBinding extends ViewDataBinding {
    @NonNull
    public final com.common.widget.edittext.ClearEditText code;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView getCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCodeLabel;
    @NonNull
    public final AppCompatTextView resendCode;
    @NonNull
    public final AppCompatTextView serviceProtocol;
    @NonNull
    public final AppCompatTextView text1;
    @NonNull
    public final AppCompatTextView title;
    @Bindable
    protected InputSmsCodeFragment mView;
    @Bindable
    protected InputSmsCodeViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The views arrive in
     * the order of the fields, not in layout order, so callers must pass them to match.
     */
    protected FragInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.common.widget.edittext.ClearEditText code
        , View divider
        , AppCompatTextView getCode
        , androidx.appcompat.widget.AppCompatImageView ivCodeLabel
        , AppCompatTextView resendCode
        , AppCompatTextView serviceProtocol
        , AppCompatTextView text1
        , AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.code = code;
        this.divider = divider;
        this.getCode = getCode;
        this.ivCodeLabel = ivCodeLabel;
        this.resendCode = resendCode;
        this.serviceProtocol = serviceProtocol;
        this.text1 = text1;
        this.title = title;
    }
    public abstract void setView(@Nullable InputSmsCodeFragment View);
    @Nullable
    public InputSmsCodeFragment getView() {
        return mView;
    }
    public abstract void setViewModel(@Nullable InputSmsCodeViewModel ViewModel);
    @Nullable
    public InputSmsCodeViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default component from DataBindingUtil. root supplies layout parameters, and the
     * inflated view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static FragInputCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragInputCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragInputCodeBinding>inflateInternal(inflater, R.layout.frag_input_code, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static FragInputCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragInputCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragInputCodeBinding>inflateInternal(inflater, R.layout.frag_input_code, null, false, component);
    }
    /**
     * Wraps a view already inflated from frag_input_code, using the default component, and casts
     * the base result to this type.
     */
    @NonNull
    public static FragInputCodeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragInputCodeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragInputCodeBinding)bind(component, view, R.layout.frag_input_code);
    }
}
