/*
 * Keeps the forgot-password screen's widgets and a ForgetPasswordViewModel in step, in both
 * directions. Each observable the view model exposes is registered in a numbered slot; a change
 * sets that slot's bit in mDirtyFlags and schedules a rebind, and executeBindings later takes a
 * snapshot of the bits and pushes only the affected values into the widgets. Text edits flow back
 * through five InverseBindingListener fields, each writing a widget's text into the matching
 * ObservableField. Two click listeners route taps on the code and confirm buttons to requestCode
 * and confirmUpdatePassword. The constructor must end with invalidateAll so the first pass
 * installs the listeners and text watchers.
 */
package com.nc.user.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nc.user.BR;
import com.nc.user.R;
import com.nc.user.ui.viewmodel.ForgetPasswordViewModel;

/**
 * Implementing the callback Listener lets the OnClickListener objects built with ids 1 and 2 call
 * back into _internalCallbackOnClick.
 */
public class FragForgetPwdBindingImpl extends FragForgetPwdBinding implements com.nc.user.generated.callback.OnClickListener.Listener {

    /**
     * Null here tells mapBindings that the layout passes no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that take part in no expression to their slots in the
        // bindingObjects array, slots 7 to 13; the root and the six bound views fill slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.divider1, 9);
        sViewsWithIds.put(R.id.show_hide_pwd1, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.show_hide_pwd2, 12);
        sViewsWithIds.put(R.id.divider3, 13);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Both click listeners are created once in the constructor but attached to their buttons only
     * during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    private InverseBindingListener getVerCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.text
            //         is viewModel.text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(getVerCode);
            // localize variables for thread safety
            // viewModel.text
            ObservableField<java.lang.String> viewModelText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.text != null
            boolean viewModelTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelText = viewModel.text;

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {




                    // Setting the field notifies its observers, which marks bit 0x2 and schedules
                    // a rebind that writes the same text back; TextViewBindingAdapter.setText
                    // leaves the widget alone when the text is unchanged, so typing does not loop.
                    viewModelText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for newPassword feeding viewModel.password1; the rebind it causes is gated by
     * bit 0x10.
     */
    private InverseBindingListener newPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password1
            //         is viewModel.password1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(newPassword);
            // localize variables for thread safety
            // viewModel.password1
            ObservableField<java.lang.String> viewModelPassword1 = null;
            // viewModel.password1 != null
            boolean viewModelPassword1JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ForgetPasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword1 = viewModel.password1;

                viewModelPassword1JavaLangObjectNull = (viewModelPassword1) != (null);
                if (viewModelPassword1JavaLangObjectNull) {




                    viewModelPassword1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for newPasswordRepeat feeding viewModel.password2, gated by bit 0x8.
     */
    private InverseBindingListener newPasswordRepeatandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password2
            //         is viewModel.password2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(newPasswordRepeat);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.password2
            ObservableField<java.lang.String> viewModelPassword2 = null;
            // viewModel.password2 != null
            boolean viewModelPassword2JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword2 = viewModel.password2;

                viewModelPassword2JavaLangObjectNull = (viewModelPassword2) != (null);
                if (viewModelPassword2JavaLangObjectNull) {




                    viewModelPassword2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for phone feeding viewModel.phone, gated by bit 0x20.
     */
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.phone
            ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for verCode feeding viewModel.smsCode, gated by bit 0x4.
     */
    private InverseBindingListener verCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCode
            //         is viewModel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(verCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.smsCode != null
            boolean viewModelSmsCodeJavaLangObjectNull = false;
            // viewModel.smsCode
            ObservableField<java.lang.String> viewModelSmsCode = null;
            // viewModel
            ForgetPasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsCode = viewModel.smsCode;

                viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {




                    viewModelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Shared entry point for both click listeners; sourceId is the id each OnClickListener was
     * given in the constructor. A tap while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 belongs to mCallback9, which executeBindings attaches to confirm.
            case 2: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                ForgetPasswordViewModel mViewModel = this.mViewModel;



                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {




                    mViewModel.confirmUpdatePassword();
                }
                break;
            }
            // Id 1 belongs to mCallback8, attached to getVerCode; any other id matches no case and
            // is ignored.
            case 1: {
                // localize variables for thread safety
                // mViewModel
                ForgetPasswordViewModel mViewModel = this.mViewModel;
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;



                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {




                    mViewModel.requestCode();
                }
                break;
            }
        }
    }
    public FragForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 14-slot array, finding bound views by their
        // layout tags and the rest through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // The 9 is the number of observable slots, matching cases 0 to 8 in onFieldChange and the
        // slots passed to updateRegistration.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatTextView) bindingObjects[6]
            , (android.view.View) bindingObjects[8]
            , (android.view.View) bindingObjects[9]
            , (android.view.View) bindingObjects[11]
            , (android.view.View) bindingObjects[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindingObjects[3]
            , (com.common.widget.edittext.ClearEditText) bindingObjects[4]
            , (com.common.widget.edittext.ClearEditText) bindingObjects[5]
            , (com.common.widget.edittext.ClearEditText) bindingObjects[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindingObjects[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindingObjects[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindingObjects[7]
            , (com.common.widget.edittext.ClearEditText) bindingObjects[2]
            );
        // Clears the tags that mapBindings used to locate these views, since the binding now holds
        // direct references.
        this.confirm.setTag(null);
        this.getVerCode.setTag(null);
        this.mboundView0 = (ScrollView) bindingObjects[0];
        this.mboundView0.setTag(null);
        this.newPassword.setTag(null);
        this.newPasswordRepeat.setTag(null);
        this.phone.setTag(null);
        this.verCode.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.nc.user.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.nc.user.generated.callback.OnClickListener(this, 2);
        // Sets only the full-rebind bit and schedules the first executeBindings, which attaches
        // listeners and reads every value.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone suffices because every group mask in
                // executeBindings includes it, so all values are re-read and all listeners
                // re-attached.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set a variable by its BR id; an id this layout does not declare
        // returns false, and an object of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.nc.user.ui.ForgetPwdFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nc.user.ui.viewmodel.ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.nc.user.ui.ForgetPwdFragment View) {
        // Only stores the fragment: it sets no dirty bit and requests no rebind, since no
        // expression in executeBindings reads it.
        this.mView = View;
    }

    @Override
    public void setViewModel(@Nullable ForgetPasswordViewModel ViewModel) {
        // Slot 7 observes the view model itself, replacing any earlier registration. Bit 0x80 is
        // in every group mask, so the next pass re-reads and re-registers all observables from the
        // new model. With null, every read keeps its default: the text views are set from null and
        // both buttons end up disabled.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change by slot number to the handler that marks that slot's bit; a true
        // result makes the framework request a rebind, false leaves the views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsConfirmBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModel((com.nc.user.ui.viewmodel.ForgetPasswordViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsConfirmBtnEnabled(androidx.databinding.ObservableBoolean ViewModelIsConfirmBtnEnabled, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableBoolean and ObservableField send on
        // set) marks the bit; any other field id returns false. The handlers below follow the same
        // rule for their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewModelSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword2(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword1(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.nc.user.ui.viewmodel.ForgetPasswordViewModel ViewModel, int fieldId) {
        // Marks the same bit as setViewModel, so a whole-object notification from the view model
        // re-reads every value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x100 is part of the isLoading mask 0x5c0, so a change to enabled
                    // re-reads isLoading as well, since both decide whether getVerCode is enabled.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its null or false default when the view model or the field is missing,
        // and that default is what gets written to the views.
        androidx.databinding.ObservableBoolean viewModelIsConfirmBtnEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelPassword1Get = null;
        java.lang.String viewModelText1 = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
        java.lang.String viewModelPassword2Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelSmsCode1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword2 = null;
        boolean viewModelIsConfirmBtnEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword1 = null;
        com.nc.user.ui.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingInverseGet = false;
        boolean viewModelIsLoadingGet = false;
        boolean viewModelEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;

        // 0x5ff covers bits 0 to 8 plus 0x400; each block below tests its own bit together with
        // 0x80 and 0x400. Example: after setViewModel the flags are 0x80, and 0x80 & 0x481 is
        // non-zero, so isConfirmBtnEnabled is read.
        if ((dirtyFlags & 0x5ffL) != 0) {


            if ((dirtyFlags & 0x481L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConfirmBtnEnabled
                        viewModelIsConfirmBtnEnabled = viewModel.isConfirmBtnEnabled;
                    }
                    // Re-registering slot 0 moves observation to the current field object; a null
                    // field drops the observation.
                    updateRegistration(0, viewModelIsConfirmBtnEnabled);

                    if (viewModelIsConfirmBtnEnabled != null) {
                        // read viewModel.isConfirmBtnEnabled.get()
                        viewModelIsConfirmBtnEnabledGet = viewModelIsConfirmBtnEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x482L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.text;
                    }
                    updateRegistration(1, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelText1 = viewModelText.get();
                    }
            }
            if ((dirtyFlags & 0x484L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsCode
                        viewModelSmsCode = viewModel.smsCode;
                    }
                    updateRegistration(2, viewModelSmsCode);


                    if (viewModelSmsCode != null) {
                        // read viewModel.smsCode.get()
                        viewModelSmsCode1 = viewModelSmsCode.get();
                    }
            }
            if ((dirtyFlags & 0x488L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password2
                        viewModelPassword2 = viewModel.password2;
                    }
                    updateRegistration(3, viewModelPassword2);


                    if (viewModelPassword2 != null) {
                        // read viewModel.password2.get()
                        viewModelPassword2Get = viewModelPassword2.get();
                    }
            }
            if ((dirtyFlags & 0x490L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password1
                        viewModelPassword1 = viewModel.password1;
                    }
                    updateRegistration(4, viewModelPassword1);


                    if (viewModelPassword1 != null) {
                        // read viewModel.password1.get()
                        viewModelPassword1Get = viewModelPassword1.get();
                    }
            }
            if ((dirtyFlags & 0x4a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(5, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x5c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    updateRegistration(6, viewModelIsLoading);

                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                // Records in the local copy which side of the loading test applies: bit 0x1000
                // when not loading, 0x800 when loading.
                if((dirtyFlags & 0x5c0L) != 0) {
                    if(!viewModelIsLoadingGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read !viewModel.isLoading.get()
                    viewModelIsLoadingInverseGet = !viewModelIsLoadingGet;
            }
        }
        // enabled is read and observed only when not loading; while loading, viewModelEnabledGet
        // stays false, which gives the same result because the && below already fails. Example:
        // loading false and enabled true sets 0x1000, enabled reads true, and getVerCode is
        // enabled.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.enabled;
                }
                updateRegistration(8, viewModelEnabled);

                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledGet = viewModelEnabled.get();
                }
        }

        if ((dirtyFlags & 0x5c0L) != 0) {
            // the code button stays disabled while loading
            this.getVerCode.setEnabled(viewModelIsLoadingInverseGet && viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // Without a view model the read stays false, so confirm is disabled.
            this.confirm.setEnabled(viewModelIsConfirmBtnEnabledGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Runs only on a full rebind, after construction or invalidateAll. Each setTextWatcher
            // call passes the matching inverse listener as its last argument, which sends edits
            // back to the model.
            this.confirm.setOnClickListener(mCallback9);
            this.getVerCode.setOnClickListener(mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.getVerCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, getVerCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordRepeat, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordRepeatandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x482L) != 0) {

            // getVerCode shows viewModel.text and also feeds edits back into it through
            // getVerCodeandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerCode, viewModelText1);
        }
        // Each setText block tests only its own field's bit plus 0x80 and 0x400, so a change to
        // one field does not rewrite the others.
        if ((dirtyFlags & 0x490L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassword, viewModelPassword1Get);
        }
        if ((dirtyFlags & 0x488L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordRepeat, viewModelPassword2Get);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verCode, viewModelSmsCode1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isConfirmBtnEnabled
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.smsCode
        flag 3 (0x8L): viewModel.password2
        flag 4 (0x10L): viewModel.password1
        flag 5 (0x20L): viewModel.phone
        flag 6 (0x40L): viewModel.isLoading
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): viewModel.enabled
        flag 10 (0x400L): full rebind
        flag 11 (0x800L): viewModel.isLoading.get() is true
        flag 12 (0x1000L): viewModel.isLoading.get() is false
    flag mapping end*/
}
