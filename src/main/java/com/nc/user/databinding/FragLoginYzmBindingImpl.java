/*
 * Binds a LoginYzmViewModel to a layout with a two-way phone field. Model text is pushed into
 * phone, and user edits flow back into viewModel.phone through an inverse listener. getCode is
 * enabled from isLoginBtnEnabled, and clicks are routed to getCode() and
 * navigateServiceProtocol(). In mDirtyFlags, bit 0x1 is the phone field, 0x2 the view model, 0x4
 * isLoginBtnEnabled and 0x10 a full rebind. Setters and observer callbacks set bits, and
 * executeBindings takes and clears them under the lock, then updates only the views those bits
 * cover.
 */
package com.nc.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nc.user.BR;
import com.nc.user.R;

public class FragLoginYzmBindingImpl extends FragLoginYzmBinding implements com.nc.user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 8 hold views that no expression uses. Slots 1 to 3 are phone, getCode and
        // serviceProtocol, which are located through tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.phone_label, 5);
        sViewsWithIds.put(R.id.input_divider, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.text1, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Runs after each text change, through the watcher installed on a full binding pass. It copies
     * the view's text into viewModel.phone, and skips the copy if the model or its phone field is
     * null. That set() marks bit 0x1 and sends the text back to the view.
     * TextViewBindingAdapter.setText leaves the view alone when the text is the same, which stops
     * this from looping.
     */
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            com.nc.user.ui.viewmodel.LoginYzmViewModel viewModel = mViewModel;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;



            viewModelPhoneJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneJavaLangObjectNull) {

                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModel.phone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragLoginYzmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root, the three tagged views and the five views listed by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragLoginYzmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 covers the observable slots: 0 for phone, 1 for the view model and 2 for
        // isLoginBtnEnabled.
        super(bindingComponent, root, 3
            , (View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (View) bindings[6]
            , (com.common.widget.edittext.ClearEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.getCode.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.phone.setTag(null);
        this.serviceProtocol.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.nc.user.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.nc.user.generated.callback.OnClickListener(this, 2);
        // Called only after every field is assigned, so the first pass has the listeners and the
        // inverse listener ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It appears in both masks, 0x13 and 0x16, so one
                // pass refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The layout includes no child bindings, so pending work depends only on these flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable ID returns false and leaves everything unchanged.
        if (BR.view == variableId) {
            setView((com.nc.user.ui.LoginYzmFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nc.user.ui.viewmodel.LoginYzmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment. Nothing here reads mView, so no flag is set.
     */
    public void setView(@Nullable com.nc.user.ui.LoginYzmFragment View) {
        this.mView = View;
    }
    public void setViewModel(@Nullable com.nc.user.ui.viewmodel.LoginYzmViewModel ViewModel) {
        // Uses slot 1 because onFieldChange in this class maps slot 1 to the view model.
        // Registering again drops the observer on the previous model.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches an updateRegistration slot, and a true result makes the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.nc.user.ui.viewmodel.LoginYzmViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoginBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Only BR._all counts. ObservableField reports its set() calls that way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.nc.user.ui.viewmodel.LoginYzmViewModel ViewModel, int fieldId) {
        // A change to one named property of the model returns false. Its fields are observed
        // through their own slots instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginBtnEnabled(androidx.databinding.ObservableBoolean ViewModelIsLoginBtnEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a change made during the pass sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGet = null;
        boolean viewModelIsLoginBtnEnabledGet = false;
        com.nc.user.ui.viewmodel.LoginYzmViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoginBtnEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;

        // 0x13 is 0x10 | 0x2 | 0x1. When the user types, phone.set marks 0x1, and 0x1 & 0x13 is
        // not zero, so the text is read again. 0x1 & 0x16 is zero, so the enabled state is left
        // alone.
        if ((dirtyFlags & 0x13L) != 0) {


                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Registers on each pass so the observer follows the current phone field. A null
                // model or field releases slot 0.
                updateRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
        }
        // 0x16 is 0x10 | 0x4 | 0x2: a change to the flag, a new model or a full rebind.
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoginBtnEnabled
                    viewModelIsLoginBtnEnabled = viewModel.isLoginBtnEnabled;
                }
                updateRegistration(2, viewModelIsLoginBtnEnabled);


                if (viewModelIsLoginBtnEnabled != null) {
                    // read viewModel.isLoginBtnEnabled.get()
                    viewModelIsLoginBtnEnabledGet = viewModelIsLoginBtnEnabled.get();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // getCode stays disabled while the model or its flag is null, because the value is
            // still false.
            this.getCode.setEnabled(viewModelIsLoginBtnEnabledGet);
        }
        // The watcher and listeners are installed only on a full pass. They read mViewModel at run
        // time, so a new model needs no new listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            this.getCode.setOnClickListener(mCallback1);
            // Only the inverse listener is given. The before, on and after text hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            this.serviceProtocol.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // A null model or phone field passes null text to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelPhoneGet);
        }
    }
    /**
     * The sourceId comes from the listener IDs in the constructor. A click while no view model is
     * set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.nc.user.ui.viewmodel.LoginYzmViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getCode();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateServiceProtocol();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.isLoginBtnEnabled
    flag mapping end*/
}
