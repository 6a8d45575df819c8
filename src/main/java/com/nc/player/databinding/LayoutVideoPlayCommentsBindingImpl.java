/*
 * Backs the comment list layout. Construction maps the root LinearLayout and the comment
 * RecyclerView into a two-slot array and passes the list to the parent. It keeps the root in its
 * own field, tags it and schedules one rebind. The layout binds no variables, so the dirty flag is
 * the only state, and executeBindings just clears it.
 */
package com.nc.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nc.player.R;

public class LayoutVideoPlayCommentsBindingImpl extends LayoutVideoPlayCommentsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the list carries an id; it takes slot 1 because slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_comments, 1);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutVideoPlayCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and recycler_view_comments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2
                , sIncludes, sViewsWithIds));
    }

    private LayoutVideoPlayCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        // The parent has no field for the root here, so the root LinearLayout is held in this
        // class.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // True from construction until the first executeBindings, because the flag starts at -1
        // and invalidateAll sets it to 1.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and nothing changes.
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
        // The constructor passed a field count of 0, so no change is ever handled and false always
        // comes back.
        switch (mLocalFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
}
