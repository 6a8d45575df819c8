/*
 * Declares the typed handle for the frag_login_wx layout: public fields for its eight views, a
 * LoginFragment and a LoginViewModel as bindable variables, and static factories to inflate the
 * layout or wrap an existing view. The setters are abstract, so applying a new value is left to a
 * subclass, while the getters only return what was stored. Every factory ends in inflateInternal
 * or bind with R.layout.frag_login_wx, using the default component from DataBindingUtil unless one
 * is given.
 */
package com.nc.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nc.user.R;
import com.nc.user.ui.LoginFragment;
import com.nc.user.ui.viewmodel.LoginViewModel;

public abstract class FragLoginWxBinding extends ViewDataBinding {
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final AppCompatTextView login;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logo;
    @NonNull
    public final AppCompatTextView otherLoginWay;
    @NonNull
    public final AppCompatTextView serviceProtocol;
    @NonNull
    public final AppCompatTextView text1;
    @NonNull
    public final AppCompatTextView yzmLogin;
    @Bindable
    protected LoginFragment mView;
    @Bindable
    protected LoginViewModel mViewModel;
    /**
     * Takes the views in the order of the fields, not in layout order; _localFieldCount sets how
     * many observable slots the base class tracks.
     */
    protected FragLoginWxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider1
        , View divider2
        , AppCompatTextView login
        , androidx.appcompat.widget.AppCompatImageView logo
        , AppCompatTextView otherLoginWay
        , AppCompatTextView serviceProtocol
        , AppCompatTextView text1
        , AppCompatTextView yzmLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.login = login;
        this.logo = logo;
        this.otherLoginWay = otherLoginWay;
        this.serviceProtocol = serviceProtocol;
        this.text1 = text1;
        this.yzmLogin = yzmLogin;
    }
    public abstract void setView(@Nullable LoginFragment View);
    @Nullable
    public LoginFragment getView() {
        return mView;
    }
    public abstract void setViewModel(@Nullable LoginViewModel ViewModel);
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates under root for layout parameters and attaches the view only when attachToRoot is
     * true, using the default component.
     */
    @NonNull
    public static FragLoginWxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragLoginWxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragLoginWxBinding>inflateInternal(inflater, R.layout.frag_login_wx, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static FragLoginWxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragLoginWxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragLoginWxBinding>inflateInternal(inflater, R.layout.frag_login_wx, null, false, component);
    }
    /**
     * Wraps a view already inflated from frag_login_wx, using the default component, and casts the
     * base result to this type.
     */
    @NonNull
    public static FragLoginWxBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragLoginWxBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragLoginWxBinding)bind(component, view, R.layout.frag_login_wx);
    }
}
