/*
 * Keeps the dialog's views in step with an ImageCodeViewModel. Setting the model or changing its
 * observed members ORs bits into mDirtyFlags, and requestRebind leads to executeBindings.
 * executeBindings takes and clears the bits under a lock and updates only the views those bits
 * cover. Clicks on three views reach the model through numbered callbacks. Text typed into etCode
 * is written back into the model's verifyCode field by an inverse listener. Bits: 0x1 verifyCode,
 * 0x2 codeModel, 0x4 isDialogLoading, 0x8 bitmap, 0x10 first-time setup.
 */
package com.nc.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nc.user.BR;
import com.nc.user.R;

public class DlgCodeBindingImpl extends DlgCodeBinding implements com.nc.user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // code_bg is looked up by its id and stored at index 5 of the bindings array. The
        // constructor below casts that slot to the codeBg View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code_bg, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public DlgCodeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, indices 0 to 5, each cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DlgCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 for verifyCode, 1 for the model, 2 for
        // isDialogLoading. These are the localFieldId values in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.common.widget.edittext.ClearEditText) bindings[1]
            );
        // Clears the tags of the mapped views. setRootTag then tags the root with this binding.
        this.btnEnter.setTag(null);
        this.defaultCodeIv.setTag(null);
        this.dialogCloseIv.setTag(null);
        this.etCode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.nc.user.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.nc.user.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.nc.user.generated.callback.OnClickListener(this, 2);
        // Requests the first bind, which is the only pass that installs the click listeners and
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the field rather than ORing into it, which also replaces the
                // all-ones starting value. 0x10 alone still refreshes every view, because 0x1a,
                // 0x13 and 0x16 each include 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidation until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.codeModel (2) is accepted. Any other id returns false and changes nothing.
        if (BR.codeModel == variableId) {
            setCodeModel((com.nc.user.ui.viewmodel.ImageCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCodeModel(@Nullable com.nc.user.ui.viewmodel.ImageCodeViewModel CodeModel) {
        // Moves slot 1 onto the new model, so that the model's bitmap notifications reach
        // onChangeCodeModel.
        updateRegistration(1, CodeModel);
        this.mCodeModel = CodeModel;
        synchronized(this) {
            // 0x2 is in all three read masks, so a new model re-reads the bitmap, the verifyCode
            // text and the loading state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.codeModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Unknown slots return false and
        // request no rebind.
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
        // Only an _all change marks the field dirty. Any other fieldId returns false.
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
                    mDirtyFlags |= 0x8L;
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
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String codeModelVerifyCodeGet = null;
        boolean codeModelIsDialogLoadingNot = false;
        boolean codeModelIsDialogLoadingEtCodeEnabled = false;
        com.nc.user.ui.viewmodel.ImageCodeViewModel codeModel = mCodeModel;
        androidx.databinding.ObservableField<java.lang.String> codeModelVerifyCode = null;
        android.graphics.Bitmap codeModelBitmap = null;
        androidx.databinding.ObservableBoolean codeModelIsDialogLoading = null;

        // 0x1f covers all five flags, so any dirty bit enters the read block.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x1a is codeModel, bitmap and setup.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (codeModel != null) {
                            // read CodeModel.bitmap
                            codeModelBitmap = codeModel.getBitmap();
                        }
                }
                // 0x13 is verifyCode, codeModel and setup. Slot 0 is re-registered here so that it
                // watches the verifyCode field of the current model.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (codeModel != null) {
                            // read CodeModel.verifyCode
                            codeModelVerifyCode = codeModel.verifyCode;
                        }
                        updateRegistration(0, codeModelVerifyCode);

                        if (codeModelVerifyCode != null) {
                            // read CodeModel.verifyCode.get()
                            codeModelVerifyCodeGet = codeModelVerifyCode.get();
                        }
                }
                // 0x16 is isDialogLoading, codeModel and setup.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (codeModel != null) {
                            // read CodeModel.isDialogLoading
                            codeModelIsDialogLoading = codeModel.isDialogLoading;
                        }
                        updateRegistration(2, codeModelIsDialogLoading);

                        // A null model or a null field leaves false here, so the negation enables
                        // the views. A loading value of true disables btnEnter, defaultCodeIv and
                        // etCode.
                        if (codeModelIsDialogLoading != null) {
                            // read CodeModel.isDialogLoading.get()
                            codeModelIsDialogLoadingNot = codeModelIsDialogLoading.get();
                        }
                    // read !CodeModel.isDialogLoading.get()
                    codeModelIsDialogLoadingNot = !codeModelIsDialogLoadingNot;

                    codeModelIsDialogLoadingEtCodeEnabled = codeModelIsDialogLoadingNot;
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.btnEnter.setEnabled(codeModelIsDialogLoadingNot);
            this.defaultCodeIv.setEnabled(codeModelIsDialogLoadingNot);
            this.etCode.setEnabled(codeModelIsDialogLoadingEtCodeEnabled);
        }
        // The listeners are set only when the setup bit is present. Setting a new model does not
        // reinstall them, and the callbacks read mCodeModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnEnter.setOnClickListener(mCallback11);
            this.defaultCodeIv.setOnClickListener(mCallback10);
            this.dialogCloseIv.setOnClickListener(mCallback12);
            // Installs etCodeandroidTextAttrChanged as the after-change hook, so that each edit is
            // copied into verifyCode.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // codeModelBitmap is still null here when there is no model.
            com.nc.user.ui.ImageViewDataBinding.setImageViewBitmap(this.defaultCodeIv, codeModelBitmap);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // TextViewBindingAdapter.setText leaves matching text untouched. This keeps the
            // write-back from etCode from resetting the text and cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, codeModelVerifyCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // codeModel != null
        boolean codeModelJavaLangObjectNull = false;
        // The model is read once into a local, so a concurrent setCodeModel cannot change it
        // between the null check and the call.
        com.nc.user.ui.viewmodel.ImageCodeViewModel codeModel = mCodeModel;

        switch(sourceId) {
            // Case 1 is defaultCodeIv, case 2 is btnEnter and case 3 is dialogCloseIv. Each case
            // does nothing when no model is set.
            case 1: {

                codeModelJavaLangObjectNull = (codeModel) != (null);
                if (codeModelJavaLangObjectNull) {

                    codeModel.requestImageCode();
                }
                break;
            }
            case 2: {

                codeModelJavaLangObjectNull = (codeModel) != (null);
                if (codeModelJavaLangObjectNull) {

                    codeModel.verifyCode();
                }
                break;
            }
            case 3: {

                codeModelJavaLangObjectNull = (codeModel) != (null);
                if (codeModelJavaLangObjectNull) {

                    codeModel.cancel();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // codeModel.verifyCode != null
            boolean codeModelVerifyCodeJavaLangObjectNull = false;
            // codeModel != null
            boolean codeModelJavaLangObjectNull = false;
            // codeModel.verifyCode
            androidx.databinding.ObservableField<java.lang.String> codeModelVerifyCode = null;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode)
            java.lang.String etCodeAndroidTextCodeModelVerifyCode = null;
            // codeModel
            com.nc.user.ui.viewmodel.ImageCodeViewModel codeModel = mCodeModel;



            // The text is read first, but it is written back only when both the model and its
            // verifyCode field are non-null. Otherwise the edit stays in the view only.
            etCodeAndroidTextCodeModelVerifyCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);

            codeModelJavaLangObjectNull = (codeModel) != (null);
            if (codeModelJavaLangObjectNull) {




                codeModelVerifyCode = codeModel.verifyCode;

                codeModelVerifyCodeJavaLangObjectNull = (codeModelVerifyCode) != (null);
                if (codeModelVerifyCodeJavaLangObjectNull) {




                    codeModelVerifyCode.set(((java.lang.String) (etCodeAndroidTextCodeModelVerifyCode)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): codeModel.verifyCode
        flag 1 (0x2L): codeModel
        flag 2 (0x4L): codeModel.isDialogLoading
        flag 3 (0x8L): codeModel.bitmap
        flag 4 (0x10L): null
    flag mapping end*/
}
