/*
 * Binds the edit-profile screen to an EditPersonalProfileViewModel. Six string ObservableFields on
 * the view model fill five text views and the avatar image, and clicks on the save button and the
 * avatar row go back to the view model. Each observable, the included toolbar, setViewModel and
 * invalidateAll own one bit each of mDirtyFlags. Listeners and setters set these bits;
 * executeBindings takes and clears them under the lock, then refreshes only the views whose mask
 * matches. The slot numbers passed to updateRegistration must agree with the cases in
 * onFieldChange and with the bit each onChange method sets.
 */
package com.nc.secondary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Also serves as the Listener behind both click callbacks, so every click on this screen arrives
 * in _internalCallbackOnClick with its source id.
 */
public class ActivityEditPersonalProfileBindingImpl extends ActivityEditPersonalProfileBinding implements com.nc.secondary.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0, the root LinearLayout, includes layout_toolbar_center_title, and that binding is
     * stored at index 9 of the 15-entry bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_center_title"},
            new int[] {9},
            new int[] { com.nc.secondary.R.layout.layout_toolbar_center_title});
        // Views that have an id but no binding expression are found by id and stored at indices
        // 10–14. Indices 0–8 hold the tagged views, and 9 holds the included toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nc.secondary.R.id.ll_nickname, 10);
        sViewsWithIds.put(com.nc.secondary.R.id.ll_sex, 11);
        sViewsWithIds.put(com.nc.secondary.R.id.ll_phone, 12);
        sViewsWithIds.put(com.nc.secondary.R.id.ll_wechat, 13);
        sViewsWithIds.put(com.nc.secondary.R.id.ll_email, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree once and returns the 15 views in the index order fixed
     * above. The private constructor then casts each entry to its declared type.
     */
    public ActivityEditPersonalProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEditPersonalProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots, matching cases 0–6 of onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            );
        // mapBindings has already located these views by their tags, so the tags are cleared here.
        this.btnSave.setTag(null);
        this.etEmail.setTag(null);
        this.etNickename.setTag(null);
        this.etPhone.setTag(null);
        this.etSex.setTag(null);
        this.etWechat.setTag(null);
        this.ivAvator.setTag(null);
        this.llAvator.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so later lookups on that root return this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.nc.secondary.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.nc.secondary.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x100, so the first
        // executeBindings runs every branch and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x100 is in every mask tested
                // by executeBindings, so all views are refreshed whatever other bits were set.
                mDirtyFlags = 0x100L;
        }
        // The included toolbar keeps its own flags, so it is invalidated separately before this
        // binding schedules its rebind.
        groupToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or if the toolbar binding below still has
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (groupToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted and any other id returns false. A value of the wrong type
        // for that id fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (com.nc.secondary.BR.viewModel == variableId) {
            setViewModel((com.nc.secondary.viewmodel.EditPersonalProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nc.secondary.viewmodel.EditPersonalProfileViewModel ViewModel) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every observable mask (0x181 through 0x1c0), so a new view model
            // rereads all six fields. It also re-registers the listeners on the new model's
            // observables, and updateRegistration drops those on the old one.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's viewModel property, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(com.nc.secondary.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        groupToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 nickname, 1 phone, 3 wechat, 4
        // email, 5 avatar URL and 6 sex. Slot 2 is the toolbar binding. An unknown slot returns
        // false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserNicknameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserPhoneObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeGroupToolbar((com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding) object, fieldId);
            case 3 :
                return onChangeViewModelUserWechatObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserEmailObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAvatorUrlObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelUserSexObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserNicknameObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelUserNicknameObservable, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which asks the base
        // class to rebind. Any other field id is ignored.
        if (fieldId == com.nc.secondary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserPhoneObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelUserPhoneObservable, int fieldId) {
        // Same rule as the nickname handler, using bit 0x2 for the phone field.
        if (fieldId == com.nc.secondary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupToolbar(com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding GroupToolbar, int fieldId) {
        // Marks the toolbar with bit 0x4. The 0x1fb and per-view masks in executeBindings do not
        // contain this bit.
        if (fieldId == com.nc.secondary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserWechatObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelUserWechatObservable, int fieldId) {
        // Same rule, using bit 0x8 for the wechat field.
        if (fieldId == com.nc.secondary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserEmailObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelUserEmailObservable, int fieldId) {
        // Same rule, using bit 0x10 for the email field.
        if (fieldId == com.nc.secondary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatorUrlObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatorUrlObservable, int fieldId) {
        // Same rule, using bit 0x20 for the avatar URL field.
        if (fieldId == com.nc.secondary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserSexObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelUserSexObservable, int fieldId) {
        // Same rule, using bit 0x40 for the sex field.
        if (fieldId == com.nc.secondary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated therefore sets a fresh bit and triggers another pass, and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNicknameObservableGet = null;
        java.lang.String viewModelUserEmailObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatorUrlObservable = null;
        java.lang.String viewModelUserWechatObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserNicknameObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserPhoneObservable = null;
        java.lang.String viewModelUserPhoneObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserSexObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserEmailObservable = null;
        java.lang.String viewModelUserSexObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserWechatObservable = null;
        java.lang.String viewModelAvatorUrlObservableGet = null;
        // Read once into a local. With a null view model every value below stays null and the text
        // views receive null.
        com.nc.secondary.viewmodel.EditPersonalProfileViewModel viewModel = mViewModel;

        // 0x1fb is the union of the six observable bits plus 0x80 and 0x100. It leaves out the
        // toolbar bit 0x4, so when only the toolbar changed all reads are skipped.
        if ((dirtyFlags & 0x1fbL) != 0) {


            // Example: a nickname change sets 0x1. 0x1 & 0x181 is nonzero, so this block runs. 0x1
            // & 0x182 is zero, so the phone block and etPhone are left alone.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userNicknameObservable
                        viewModelUserNicknameObservable = viewModel.userNicknameObservable;
                    }
                    // Moves slot 0's listener onto the current observable, and a null observable
                    // simply leaves the slot unregistered. Later set() calls on it then reach
                    // onFieldChange case 0.
                    updateRegistration(0, viewModelUserNicknameObservable);


                    if (viewModelUserNicknameObservable != null) {
                        // read viewModel.userNicknameObservable.get()
                        viewModelUserNicknameObservableGet = viewModelUserNicknameObservable.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userPhoneObservable
                        viewModelUserPhoneObservable = viewModel.userPhoneObservable;
                    }
                    // Slot 1 follows the phone observable in the same way.
                    updateRegistration(1, viewModelUserPhoneObservable);


                    if (viewModelUserPhoneObservable != null) {
                        // read viewModel.userPhoneObservable.get()
                        viewModelUserPhoneObservableGet = viewModelUserPhoneObservable.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userWechatObservable
                        viewModelUserWechatObservable = viewModel.userWechatObservable;
                    }
                    // Slot 3 follows the wechat observable.
                    updateRegistration(3, viewModelUserWechatObservable);


                    if (viewModelUserWechatObservable != null) {
                        // read viewModel.userWechatObservable.get()
                        viewModelUserWechatObservableGet = viewModelUserWechatObservable.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userEmailObservable
                        viewModelUserEmailObservable = viewModel.userEmailObservable;
                    }
                    // Slot 4 follows the email observable.
                    updateRegistration(4, viewModelUserEmailObservable);


                    if (viewModelUserEmailObservable != null) {
                        // read viewModel.userEmailObservable.get()
                        viewModelUserEmailObservableGet = viewModelUserEmailObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatorUrlObservable
                        viewModelAvatorUrlObservable = viewModel.avatorUrlObservable;
                    }
                    // Slot 5 follows the avatar URL observable.
                    updateRegistration(5, viewModelAvatorUrlObservable);


                    if (viewModelAvatorUrlObservable != null) {
                        // read viewModel.avatorUrlObservable.get()
                        viewModelAvatorUrlObservableGet = viewModelAvatorUrlObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userSexObservable
                        viewModelUserSexObservable = viewModel.userSexObservable;
                    }
                    // Slot 6 follows the sex observable.
                    updateRegistration(6, viewModelUserSexObservable);


                    if (viewModelUserSexObservable != null) {
                        // read viewModel.userSexObservable.get()
                        viewModelUserSexObservableGet = viewModelUserSexObservable.get();
                    }
            }
        }
        // The click listeners depend on no data, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnSave.setOnClickListener(mCallback2);
            this.llAvator.setOnClickListener(mCallback1);
        }
        // Each setter uses the same mask as its read above, so a view is written only in a pass
        // where its value was reloaded.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelUserEmailObservableGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickename, viewModelUserNicknameObservableGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelUserPhoneObservableGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSex, viewModelUserSexObservableGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWechat, viewModelUserWechatObservableGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The avatar URL string and the CircleImageView are passed to
            // ImageViewDataB.setImageViewBitmap.
            com.common.binding.viewadapter.image.ImageViewDataB.setImageViewBitmap(this.ivAvator, viewModelAvatorUrlObservableGet);
        }
        // Runs the toolbar binding's pending work after this binding's own views.
        executeBindingsOn(groupToolbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listeners made in the constructor: 2 is attached to btnSave and
        // 1 to llAvator.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.nc.secondary.viewmodel.EditPersonalProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel was copied to a local, so the null test and the call see the same
                // object. With no view model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A save-button click calls modifyUserinfo.
                    viewModel.modifyUserinfo();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.nc.secondary.viewmodel.EditPersonalProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard as the save branch, so an avatar click before a view model is
                // set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // An avatar-row click calls needUploadAvator.
                    viewModel.needUploadAvator();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userNicknameObservable
        flag 1 (0x2L): viewModel.userPhoneObservable
        flag 2 (0x4L): groupToolbar
        flag 3 (0x8L): viewModel.userWechatObservable
        flag 4 (0x10L): viewModel.userEmailObservable
        flag 5 (0x20L): viewModel.avatorUrlObservable
        flag 6 (0x40L): viewModel.userSexObservable
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
