/*
 * Concrete binding for the chapter-select layout. It finds the four named views in the inflated
 * tree and hands them to the parent constructor. It tracks only a dirty flag, because setVariable
 * and onFieldChange bind nothing.
 */
package com.nc.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nc.player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DialogfragmentVideoChapterSelectBindingImpl extends DialogfragmentVideoChapterSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // is why mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_close, 1);
        sViewsWithIds.put(R.id.rl_wait, 2);
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.view_page, 4);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogfragmentVideoChapterSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
                , sIncludes, sViewsWithIds));
    }

    private DialogfragmentVideoChapterSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match sViewsWithIds: slot 3 is the indicator, slots 1 and 2 are
        // the close and wait views, and slot 4 is the pager.
        super(bindingComponent, root, 0
                , (MagicIndicator) bindings[3]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[2]
                , (ViewPager) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once and clears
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
        // Returns false for every id, and the parent constructor was told there are 0 observed
        // fields, so no field change ever triggers a rebind.
        switch (mLocalFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
}
