/*
 * Builds the mine tab binding from a root view. mapBindings walks the tree once and fills a
 * 14-slot array: slot 0 holds the LinearLayout root, and slots 1 to 13 hold the views named in
 * sViewsWithIds. The constructor passes those views in that order to the abstract binding. The
 * layout has no variables or expressions, so the dirty-flag cycle only marks the single
 * invalidate-all bit and executeBindings clears it. mDirtyFlags starts as all ones and is
 * overwritten by the constructor's invalidateAll.
 */
package com.nc.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nc.home.BR;
import com.nc.home.R;

public class FragmentHomeMineNewBindingImpl extends FragmentHomeMineNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view here is mapped by its id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_mine_root, 1);
        sViewsWithIds.put(R.id.iv_avator, 2);
        sViewsWithIds.put(R.id.ll_copyright, 3);
        sViewsWithIds.put(R.id.ll_favorite, 4);
        sViewsWithIds.put(R.id.ll_private, 5);
        sViewsWithIds.put(R.id.ll_service_protocol, 6);
        sViewsWithIds.put(R.id.ll_settings, 7);
        sViewsWithIds.put(R.id.ll_top, 8);
        sViewsWithIds.put(R.id.ll_video_download, 9);
        sViewsWithIds.put(R.id.nickname, 10);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 11);
        sViewsWithIds.put(R.id.tv_history, 12);
        sViewsWithIds.put(R.id.tv_message, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeMineNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one root slot plus the thirteen id entries; the two numbers must change together
        // when a view with an id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMineNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflated root's tag before setRootTag stores this binding there, so the view
        // leads back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings is true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the single invalidate-all bit before requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no binding expressions; running only clears the dirty state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
