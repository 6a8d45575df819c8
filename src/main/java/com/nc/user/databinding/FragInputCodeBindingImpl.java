/*
 * Binds the SMS-code input layout to an InputSmsCodeViewModel. The code field and the resendCode
 * text view are each kept in two-way sync with a string field on the model (smsCode and text).
 * resendCode's enabled state follows the model's enabled flag, and clicks on getCode and
 * resendCode are forwarded to doLogin and requestCode. Model and field notifications set bits in
 * mDirtyFlags through onFieldChange. executeBindings later takes the bits and writes only the
 * dependent views, while the 0x20 bit attaches listeners and text watchers on the first pass.
 */
package com.nc.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nc.user.BR;
import com.nc.user.R;

public class FragInputCodeBindingImpl extends FragInputCodeBinding implements com.nc.user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 of the binding array are filled by looking these ids up.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.iv_code_label, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.text1, 7);
        sViewsWithIds.put(R.id.service_protocol, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mCallback7 carries source id 2 for getCode and mCallback6 carries source id 1 for
     * resendCode.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies code's current text into viewModel.smsCode whenever the user edits it; if the
        // model or its smsCode field is null, the edit stays only in the view. The resulting
        // notification sets bit 0x2 and writes the same text back into code.
        @Override
        public void onChange() {
            @Nullable
            java.lang.String codeAndroidTextGetTextString = null;
            // viewModel.smsCode != null
            boolean viewModelSmsCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.nc.user.ui.viewmodel.InputSmsCodeViewModel viewModel = mViewModel;



            codeAndroidTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code);

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // viewModel.smsCode != null
                viewModelSmsCodeJavaLangObjectNull = (viewModel.smsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {

                    // viewModel.smsCode.set(codeAndroidTextGetTextString)
                    (viewModel.smsCode).set(((java.lang.String) (codeAndroidTextGetTextString)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener resendCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Gives resendCode the same two-way path: its text goes into viewModel.text, whose change
        // sets bit 0x1 and feeds the text back through setText in executeBindings.
        @Override
        public void onChange() {
            @Nullable
            java.lang.String resendCodeAndroidTextGetTextString = null;
            // viewModel
            com.nc.user.ui.viewmodel.InputSmsCodeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.text != null
            boolean viewModelTextJavaLangObjectNull = false;



            resendCodeAndroidTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(resendCode);

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // viewModel.text != null
                viewModelTextJavaLangObjectNull = (viewModel.text) != (null);
                if (viewModelTextJavaLangObjectNull) {

                    // viewModel.text.set(resendCodeAndroidTextGetTextString)
                    (viewModel.text).set(((java.lang.String) (resendCodeAndroidTextGetTextString)));
                }
            }
        }
    };

    /**
     * Starts with all bits set so the first executeBindings writes every view; the flag mapping at
     * the end gives each bit's meaning.
     */
    private long mDirtyFlags = -1L;

    public FragInputCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the ScrollView root, 1 to 3 are code, resendCode and getCode, and 4 to 8
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9 , sIncludes, sViewsWithIds));
    }
    private FragInputCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, numbered as in onFieldChange: 0 text, 1 smsCode, 2 the model itself,
        // 3 enabled. The casts follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 4
            , (com.common.widget.edittext.ClearEditText) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tag of each view that was found by tag, now that each one is held in a field.
        this.code.setTag(null);
        this.getCode.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.resendCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.nc.user.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.nc.user.generated.callback.OnClickListener(this, 1);
        // The callbacks are created before this first bind request because the 0x20 setup pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the setup bit is set. Every mask tested in executeBindings (0x26, 0x20,
                // 0x2c, 0x25) contains 0x20, so this one bit rebinds every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.nc.user.ui.InputSmsCodeFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nc.user.ui.viewmodel.InputSmsCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.nc.user.ui.InputSmsCodeFragment View) {
        this.mView = View;
    }
    @Override
    public void setViewModel(@Nullable com.nc.user.ui.viewmodel.InputSmsCodeViewModel ViewModel) {
        // Watches the model object itself at slot 2 and drops the watcher from any previous model.
        // Bit 0x4 is in masks 0x25, 0x26 and 0x2c, so text, code and the enabled state are all
        // reread.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.nc.user.ui.viewmodel.InputSmsCodeViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewModelSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.nc.user.ui.viewmodel.InputSmsCodeViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) on the model is handled; a notification for a
        // single named property returns false and rebinds nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so changes during this pass set fresh
            // bits and schedule another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.enabled.get()
        boolean viewModelEnabledGet = false;
        // viewModel.text
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        // viewModel
        com.nc.user.ui.viewmodel.InputSmsCodeViewModel viewModel = mViewModel;
        // viewModel.text.get()
        java.lang.String viewModelTextGet = null;
        // viewModel.enabled
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.smsCode
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
        // viewModel.smsCode.get()
        java.lang.String viewModelSmsCodeGet = null;



        // 0x2f is every bit that needs a model read. Example: after smsCode alone changes,
        // dirtyFlags is 0x2, so 0x26 matches and code is rewritten, while 0x25 and 0x2c do not,
        // and resendCode's text and enabled state are left alone.
        if ((dirtyFlags & 0x2fL) != 0) {



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                    if ((dirtyFlags & 0x25L) != 0) {

                                if (viewModelJavaLangObjectNull) {
                                    // read viewModel.text
                                    viewModelText = viewModel.text;
                                }

                        // Moves the slot 0 listener to the model's current text field, or removes
                        // it when there is none, so later set calls on that field mark bit 0x1.
                        updateRegistration(0, viewModelText);


                        if (viewModelText != null) {
                            // read viewModel.text.get()
                            viewModelTextGet = viewModelText.get();
                        }
                    }
                    if ((dirtyFlags & 0x26L) != 0) {

                                if (viewModelJavaLangObjectNull) {
                                    // read viewModel.smsCode
                                    viewModelSmsCode = viewModel.smsCode;
                                }

                        // Moves the slot 1 listener to the current smsCode field, which is how
                        // edits pushed in by the inverse listener come back as bit 0x2.
                        updateRegistration(1, viewModelSmsCode);


                        if (viewModelSmsCode != null) {
                            // read viewModel.smsCode.get()
                            viewModelSmsCodeGet = viewModelSmsCode.get();
                        }
                    }
                    if ((dirtyFlags & 0x2cL) != 0) {

                                if (viewModelJavaLangObjectNull) {
                                    // read viewModel.enabled
                                    viewModelEnabled = viewModel.enabled;
                                }

                        updateRegistration(3, viewModelEnabled);


                        if (viewModelEnabled != null) {
                            // read viewModel.enabled.get()
                            viewModelEnabledGet = viewModelEnabled.get();
                        }
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, viewModelSmsCodeGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners and text watchers do not depend on model data, so they are attached only
            // on the setup pass; each watcher supplies only the after-change inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            this.getCode.setOnClickListener(mCallback7);
            this.resendCode.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.resendCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, resendCodeandroidTextAttrChanged);
        }
        // With a null model or enabled field, viewModelEnabledGet stays false, so resendCode ends
        // up disabled.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.resendCode.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // A null model or text field leaves viewModelTextGet null, and resendCode is given
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resendCode, viewModelTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.nc.user.ui.viewmodel.InputSmsCodeViewModel viewModel = mViewModel;


        // Source 2 is getCode and calls doLogin; source 1 is resendCode and calls requestCode.
        // Each case rereads mViewModel and does nothing if it is null.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.doLogin();
                }
                break;
            }
            case 1: {
                // viewModel
                com.nc.user.ui.viewmodel.InputSmsCodeViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;



                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.requestCode();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.smsCode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.enabled
        flag 5 (0x20L): null
    flag mapping end*/
}
