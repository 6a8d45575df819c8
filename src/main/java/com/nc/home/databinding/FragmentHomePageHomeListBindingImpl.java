/*
 * Builds the category page binding. mapBindings fills four slots: the SwipeRefreshLayout root at
 * 0, and the banner, its outer layout and the list at 1 to 3. The constructor passes them to the
 * abstract binding. With no variables or expressions, the dirty flag only carries the
 * invalidate-all bit from invalidateAll to executeBindings, which clears it.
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

public class FragmentHomePageHomeListBindingImpl extends FragmentHomePageHomeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view here is mapped by its id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.banner_out_layout, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }

    public FragmentHomePageHomeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root needs no id entry because mapBindings puts it in slot 0. That is why
        // swipe_refresh_layout is absent from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomePageHomeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.stx.xhb.xbanner.XBanner) bindings[1]
            , (com.nc.home.view.BannerOutLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // The root is reached through the inherited swipeRefreshLayout field. Its tag is cleared
        // before setRootTag stores this binding on it.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first scheduled pass runs, and hasPendingBindings reports true until
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
