/*
 * Binds an image-code layout to an ImageCodeViewModel. It shows the model's bitmap in
 * defaultCodeIv, keeps etCode's text and the model's verifyCode field in sync both ways, and
 * enables four input views only while isDialogLoading is false. Model changes arrive through
 * onFieldChange, which sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and writes only the views whose bits are set. Clicks on btnEnter and
 * change come back through _internalCallbackOnClick and are forwarded to the model.
 */
package com.nc.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nc.user.BR;
import com.nc.user.R;

public class FragImageCodeBindingImpl extends FragImageCodeBinding implements com.nc.user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 of the binding array are filled by looking these ids up, while slots 1 to 4
        // are the views cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.iv_code_label, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback14 carries source id 2 for btnEnter and mCallback13 carries source id 1 for change;
     * both are attached to their views only on the setup pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etCode's text changes and copies that text into codeModel.verifyCode; if the
        // model or its verifyCode field is null, the edit stays only in the view. Setting
        // verifyCode fires onChangeCodeModelVerifyCode, which marks bit 0x1 and leads back to
        // setText on etCode; that adapter leaves the view alone when its text already matches.
        @Override
        public void onChange() {
            @Nullable
            java.lang.String etCodeAndroidTextGetTextString = null;
            // codeModel
            com.nc.user.ui.viewmodel.ImageCodeViewModel codeModel = mCodeModel;
            // codeModel != null
            boolean codeModelJavaLangObjectNull = false;
            // codeModel.verifyCode != null
            boolean codeModelVerifyCodeJavaLangObjectNull = false;



            etCodeAndroidTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);

            // codeModel != null
            codeModelJavaLangObjectNull = (codeModel) != (null);




            if (codeModelJavaLangObjectNull) {

                // codeModel.verifyCode != null
                codeModelVerifyCodeJavaLangObjectNull = (codeModel.verifyCode) != (null);

                if (codeModelVerifyCodeJavaLangObjectNull) {

                    // codeModel.verifyCode.set(etCodeAndroidTextGetTextString)
                    (codeModel.verifyCode).set(((java.lang.String) (etCodeAndroidTextGetTextString)));
                }
            }
        }
    };

    /**
     * Starts at -1 so every bit is dirty before the first executeBindings; the flag mapping at the
     * end gives each bit's meaning.
     */
    private long mDirtyFlags = -1L;

    public FragImageCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 8 slots, one per view, with slot 0 being
        // the ConstraintLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8 , sIncludes, sViewsWithIds));
    }
    private FragImageCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks: 0 verifyCode, 1 codeModel,
        // 2 isDialogLoading, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (com.common.widget.edittext.ClearEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tag of each view that was found by tag, now that each one is held in a field.
        this.btnEnter.setTag(null);
        this.change.setTag(null);
        this.defaultCodeIv.setTag(null);
        this.etCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.nc.user.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.nc.user.generated.callback.OnClickListener(this, 1);
        // The callbacks are created before this first bind request because the 0x20 setup pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings (0x26, 0x20, 0x32,
                // 0x23) contains 0x20, so this one bit rebinds every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set by a change that arrived after
            // the last executeBindings took its snapshot.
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
            setView((com.nc.user.ui.CodeDialogFragment) variable);
        }
        else if (BR.codeModel == variableId) {
            setCodeModel((com.nc.user.ui.viewmodel.ImageCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.nc.user.ui.CodeDialogFragment View) {
        this.mView = View;
    }
    @Override
    public void setCodeModel(@Nullable com.nc.user.ui.viewmodel.ImageCodeViewModel CodeModel) {
        // Moves the slot 1 listener onto the new model, so model notifications reach
        // onChangeCodeModel. Bit 0x2 is in masks 0x32, 0x23 and 0x26, so the bitmap, the text and
        // the enabled states are all reread.
        updateRegistration(1, CodeModel);
        this.mCodeModel = CodeModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.codeModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCodeModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCodeModel((com.nc.user.ui.viewmodel.ImageCodeViewModel) object, fieldId);
            case 2 :
                return onChangeCodeModelIsDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCodeModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> CodeModelVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCodeModel(com.nc.user.ui.viewmodel.ImageCodeViewModel CodeModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.bitmap) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCodeModelIsDialogLoading(androidx.databinding.ObservableBoolean CodeModelIsDialogLoading, int fieldId) {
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
            // Takes and clears the bits under the lock, so a change that lands while views are
            // being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // codeModel.bitmap
        android.graphics.Bitmap codeModelBitmap = null;
        // codeModel.verifyCode.get()
        java.lang.String codeModelVerifyCodeGet = null;
        // codeModel.isDialogLoading.get()
        boolean codeModelIsDialogLoadingGet = false;
        // codeModel.verifyCode
        androidx.databinding.ObservableField<java.lang.String> codeModelVerifyCode = null;
        // codeModel != null
        boolean codeModelJavaLangObjectNull = false;
        // codeModel.isDialogLoading
        androidx.databinding.ObservableBoolean codeModelIsDialogLoading = null;
        // codeModel
        com.nc.user.ui.viewmodel.ImageCodeViewModel codeModel = mCodeModel;



        // 0x37 is the union of every data bit plus the setup bit, so no model field is read when
        // none of them is set.
        if ((dirtyFlags & 0x37L) != 0) {



                // codeModel != null
                codeModelJavaLangObjectNull = (codeModel) != (null);


                    // With a null model, codeModelBitmap stays null and null is passed to
                    // setImageViewBitmap.
                    if ((dirtyFlags & 0x32L) != 0) {

                                if (codeModelJavaLangObjectNull) {
                                    // read codeModel.bitmap
                                    codeModelBitmap = codeModel.getBitmap();
                                }
                    }
                    if ((dirtyFlags & 0x23L) != 0) {

                                if (codeModelJavaLangObjectNull) {
                                    // read codeModel.verifyCode
                                    codeModelVerifyCode = codeModel.verifyCode;
                                }

                        // Moves the slot 0 listener to the model's current verifyCode field, or
                        // removes it when there is none, so that later set calls on that field
                        // mark bit 0x1.
                        updateRegistration(0, codeModelVerifyCode);


                        if (codeModelVerifyCode != null) {
                            // read codeModel.verifyCode.get()
                            codeModelVerifyCodeGet = codeModelVerifyCode.get();
                        }
                    }
                    // The views are enabled when no loading is in progress. With a null model or
                    // field the read gives false, so the negation yields true and all four views
                    // end up enabled; a loading flag of true disables them.
                    if ((dirtyFlags & 0x26L) != 0) {

                                if (codeModelJavaLangObjectNull) {
                                    // read codeModel.isDialogLoading
                                    codeModelIsDialogLoading = codeModel.isDialogLoading;
                                }

                        updateRegistration(2, codeModelIsDialogLoading);


                        if (codeModelIsDialogLoading != null) {
                            // read codeModel.isDialogLoading.get()
                            codeModelIsDialogLoadingGet = codeModelIsDialogLoading.get();
                        }


                                // read !codeModel.isDialogLoading.get()
                                codeModelIsDialogLoadingGet = !codeModelIsDialogLoadingGet;
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x26L) != 0) {

            this.btnEnter.setEnabled(codeModelIsDialogLoadingGet);
            this.change.setEnabled(codeModelIsDialogLoadingGet);
            this.defaultCodeIv.setEnabled(codeModelIsDialogLoadingGet);
            this.etCode.setEnabled(codeModelIsDialogLoadingGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Click listeners and the text watcher do not depend on model data, so they are
            // attached only on the setup pass.
            this.btnEnter.setOnClickListener(mCallback14);
            this.change.setOnClickListener(mCallback13);
            // Only the after-change hook is given, as the inverse listener, so each edit of etCode
            // is pushed to verifyCode.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.nc.user.ui.ImageViewDataBinding.setImageViewBitmap(this.defaultCodeIv, codeModelBitmap);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // With a null model or field, codeModelVerifyCodeGet stays null and etCode is given
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, codeModelVerifyCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // codeModel != null
        boolean codeModelJavaLangObjectNull = false;
        // codeModel
        com.nc.user.ui.viewmodel.ImageCodeViewModel codeModel = mCodeModel;


        // Source ids match the callbacks built in the constructor: 2 is btnEnter and calls
        // verifyCode, 1 is change and calls requestImageCode. A click with no model set does
        // nothing.
        switch(sourceId) {
            case 2: {
                // codeModel != null
                codeModelJavaLangObjectNull = (codeModel) != (null);
                if (codeModelJavaLangObjectNull) {



                    codeModel.verifyCode();
                }
                break;
            }
            case 1: {
                // codeModel != null
                codeModelJavaLangObjectNull = (codeModel) != (null);
                if (codeModelJavaLangObjectNull) {



                    codeModel.requestImageCode();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): codeModel.verifyCode
        flag 1 (0x2L): codeModel
        flag 2 (0x4L): codeModel.isDialogLoading
        flag 4 (0x10L): codeModel.bitmap
        flag 5 (0x20L): null
    flag mapping end*/
}
