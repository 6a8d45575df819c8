/*
 * Connects a login layout whose root is a ScrollView to a LoginViewModel. It enables the login
 * view from viewModel.isLoginBtnEnabled and sends three click sources to doLogin,
 * navigateServiceProtocol and navigateLoginYzm. All shared state is the mDirtyFlags bitmask: bit
 * 0x1 means the view model changed, 0x2 means isLoginBtnEnabled changed, and 0x8 means everything
 * must be rebound. Setters and observer callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock and touches only the views those
 * bits cover.
 */
package com.nc.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nc.user.BR;
import com.nc.user.R;

public class FragLoginWxBindingImpl extends FragLoginWxBinding implements com.nc.user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout IDs of views that no expression uses to their slots in the bindings array,
        // here slots 4 to 8. Slot 0 is the root, and slots 1 to 3 are the expression-bound views
        // whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.text1, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.other_login_way, 7);
        sViewsWithIds.put(R.id.divider2, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public FragLoginWxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 must cover every slot: the root, the three bound views and the five IDs
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragLoginWxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the number of observable slots this class registers: slot 0 for the view
        // model and slot 1 for isLoginBtnEnabled. The casts must follow the order of the
        // superclass constructor parameters.
        super(bindingComponent, root, 2
            , (View) bindings[6]
            , (View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // binding markers.
        this.login.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceProtocol.setTag(null);
        this.yzmLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.nc.user.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.nc.user.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.nc.user.generated.callback.OnClickListener(this, 2);
        // Runs last, after every view and listener field is set, so the first binding pass can
        // attach listeners and read the enabled state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending bits with 0x8. No work is
                // lost because the 0xb mask in executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The layout includes no child bindings, so pending work depends only on the dirty
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown variable ID, so the caller can tell that this layout does
        // not declare that variable.
        if (BR.view == variableId) {
            setView((com.nc.user.ui.LoginFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nc.user.ui.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment. It sets no flag and requests no rebind, because no binding step
     * here reads mView.
     */
    public void setView(@Nullable com.nc.user.ui.LoginFragment View) {
        this.mView = View;
    }
    public void setViewModel(@Nullable com.nc.user.ui.viewmodel.LoginViewModel ViewModel) {
        // Registers in slot 0 and drops any observer left on the previous view model. A null view
        // model just unregisters. The later pass then reads isLoginBtnEnabled from the new model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values match the updateRegistration slots. A true result tells the
        // framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.nc.user.ui.viewmodel.LoginViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoginBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.nc.user.ui.viewmodel.LoginViewModel ViewModel, int fieldId) {
        // Reacts only to BR._all. A change to one named property returns false and leaves the
        // flags alone, because isLoginBtnEnabled is observed through its own slot.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginBtnEnabled(androidx.databinding.ObservableBoolean ViewModelIsLoginBtnEnabled, int fieldId) {
        // An ObservableBoolean reports its changes as BR._all, so each set() with a new value
        // marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change made during this pass sets
            // fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoginBtnEnabledGet = false;
        com.nc.user.ui.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoginBtnEnabled = null;

        // 0xb is 0x1 | 0x2 | 0x8. For example, toggling isLoginBtnEnabled gives 0x2, and 0x2 & 0xb
        // is not zero, so the value is read again.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoginBtnEnabled
                    viewModelIsLoginBtnEnabled = viewModel.isLoginBtnEnabled;
                }
                // Registers again on every pass, so the observer follows whichever
                // ObservableBoolean the current view model holds. A null model or field releases
                // slot 1.
                updateRegistration(1, viewModelIsLoginBtnEnabled);


                // If the view model or its field is null, the value stays false and the login view
                // is disabled.
                if (viewModelIsLoginBtnEnabled != null) {
                    // read viewModel.isLoginBtnEnabled.get()
                    viewModelIsLoginBtnEnabledGet = viewModelIsLoginBtnEnabled.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.login.setEnabled(viewModelIsLoginBtnEnabledGet);
        }
        // Listeners are attached only on a full invalidation. They read mViewModel when clicked,
        // so replacing the view model needs no new listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            this.login.setOnClickListener(mCallback3);
            this.serviceProtocol.setOnClickListener(mCallback4);
            this.yzmLogin.setOnClickListener(mCallback5);
        }
    }
    /**
     * The sourceId is the ID given to each OnClickListener in the constructor. When no view model
     * is set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.nc.user.ui.viewmodel.LoginViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.doLogin();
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
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateLoginYzm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isLoginBtnEnabled
    flag mapping end*/
}
