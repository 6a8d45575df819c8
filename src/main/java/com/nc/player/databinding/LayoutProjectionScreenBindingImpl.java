/*
 * Concrete binding for the projection-screen layout. Its only view is the RelativeLayout root,
 * held privately and tagged with this binding. The sole state is a dirty flag, which invalidateAll
 * raises and executeBindings lowers.
 */
package com.nc.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nc.player.R;

public class LayoutProjectionScreenBindingImpl extends LayoutProjectionScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutProjectionScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id map, so the single requested slot holds just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1
                , sIncludes, sViewsWithIds));
    }

    private LayoutProjectionScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the root's existing tag so that setRootTag can record this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding begins dirty, so the first scheduled rebind runs executeBindings and clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId,@Nullable  Object object, int fieldId)  {
        // No observed fields were registered (count 0), so every id returns false and none causes
        // a rebind.
        switch (mLocalFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
}
