/*
 * Keeps the feedback screen's content EditText and a FeedbackViewModel string in sync both ways,
 * and drives the included toolbar binding alongside. Setters and change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, re-registers the content field, pushes its text into the box and attaches the write-back
 * watcher on a full invalidate. It then runs the toolbar's bindings. Typed text returns through
 * the inverse listener into viewModel.content, whose change notification schedules one more pass.
 */
package com.nc.secondary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds activity_feed_back to a FeedbackViewModel: the content box is two-way bound to
 * viewModel.content, plus the included toolbar binding.
 */
public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {

    /**
     * Slot 2 of the eight-slot array receives the included toolbar's binding rather than a view;
     * index 0 names the root as the view that holds the include.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_center_title"},
            new int[] {2},
            new int[] { com.nc.secondary.R.layout.layout_toolbar_center_title});
        // Plain views with ids take slots 3 to 7; slot 1, the content EditText, is not listed here
        // and is found by its tag, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nc.secondary.R.id.tv_feedback_copyright_info, 3);
        sViewsWithIds.put(com.nc.secondary.R.id.tv_feedback_screen_show, 4);
        sViewsWithIds.put(com.nc.secondary.R.id.tv_feedback_content_error, 5);
        sViewsWithIds.put(com.nc.secondary.R.id.tv_feedback_other_problem, 6);
        sViewsWithIds.put(com.nc.secondary.R.id.btn_submit, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputFeedbackContentDetailsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once executeBindings has attached the watcher; it stores the
        // current text in viewModel.content and does nothing when the view model or its field is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputFeedbackContentDetails);
            // localize variables for thread safety
            com.nc.secondary.viewmodel.FeedbackViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
            if ((viewModel) != (null)) {
                viewModelContent = viewModel.content;
                if ((viewModelContent) != (null)) {
                    // Setting the observable notifies this binding through local field 1, marking
                    // 0x2 and scheduling a pass that writes the same text back.
                    viewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root 0, content box 1, toolbar include 2, ids 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 the included toolbar, 1 viewModel.content.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag that let mapBindings find the content box.
        this.etInputFeedbackContentDetails.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x8 and invalidates the toolbar, so the first pass binds the text, attaches the
        // watcher and binds the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone still refreshes the text, because the 0xe
                // mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own flags, so it is invalidated separately.
        toolbarCenter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding too.
        if (toolbarCenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (com.nc.secondary.BR.viewModel == variableId) {
            setViewModel((com.nc.secondary.viewmodel.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nc.secondary.viewmodel.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xe mask, so the next pass reads content from the new model; a
            // null model drops the old registration and gives the box null text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.nc.secondary.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding holds its own lifecycle owner, so it is given the same one.
        toolbarCenter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class schedule a rebind; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCenter((com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarCenter(com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding ToolbarCenter, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty; single-property
        // notifications return false and are ignored.
        if (fieldId == com.nc.secondary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // ObservableField.set notifies with BR._all, so each new value lands here and marks 0x2.
        if (fieldId == com.nc.secondary.BR._all) {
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
            // Copying and clearing under the lock means bits set during this pass are kept for the
            // next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        com.nc.secondary.viewmodel.FeedbackViewModel viewModel = mViewModel;

        // 0xe = viewModel.content (0x2) + viewModel (0x4) + invalidate all (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Moves the slot 1 listener to the current content field, or drops it when
                // viewModel or content is null, so changes on a replaced field stop reaching this
                // binding.
                updateRegistration(1, viewModelContent);


                // viewModelContentGet stays null when either reference is null.
                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: after setViewModel the flags are 0x4, and 0x4 & 0xe = 0x4, so the text is
            // refreshed; setText leaves the view alone when the text already matches, which ends
            // the write-back loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputFeedbackContentDetails, viewModelContentGet);
        }
        // The text watcher that writes typed text back is attached once, on invalidate-all.
        if ((dirtyFlags & 0x8L) != 0) {

            // The three plain callbacks are null; only the inverse listener is passed, and it
            // calls onChange above on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputFeedbackContentDetails, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputFeedbackContentDetailsandroidTextAttrChanged);
        }
        // Runs the toolbar's own pending bindings on every pass, after this binding's views.
        executeBindingsOn(toolbarCenter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarCenter
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
