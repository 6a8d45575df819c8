/*
 * Concrete binding for the download-selection dialog layout. A single pass over the view tree
 * fills a 15-slot array with the root RelativeLayout and fourteen id-bearing views, which the
 * constructor passes up to the abstract parent. With no variables and no expressions, the
 * dirty-flag cycle only schedules an empty rebind and then clears it.
 */
package com.nc.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nc.player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DialogfragmentDownloadVideoSelectBindingImpl extends DialogfragmentDownloadVideoSelectBinding {

    /**
     * Null because this layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root, and the ids take slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_close, 1);
        sViewsWithIds.put(R.id.view_horizontal, 2);
        sViewsWithIds.put(R.id.tv_current_definition, 3);
        sViewsWithIds.put(R.id.ll_definiation, 4);
        sViewsWithIds.put(R.id.tv_definition, 5);
        sViewsWithIds.put(R.id.rl_wait, 6);
        sViewsWithIds.put(R.id.magic_indicator, 7);
        sViewsWithIds.put(R.id.view_page, 8);
        sViewsWithIds.put(R.id.ll_stroage_size, 9);
        sViewsWithIds.put(R.id.tv_stroage_used, 10);
        sViewsWithIds.put(R.id.tv_stroage_avariable, 11);
        sViewsWithIds.put(R.id.bottom_button, 12);
        sViewsWithIds.put(R.id.btn_left, 13);
        sViewsWithIds.put(R.id.btn_right, 14);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogfragmentDownloadVideoSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15
                , sIncludes, sViewsWithIds));
    }

    private DialogfragmentDownloadVideoSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Each cast reads the slot that sViewsWithIds assigned, so
        // bottom_button, put at 12, makes bindings[12] the CardView.
        super(bindingComponent, root, 0
                , (CardView) bindings[12]
                , (Button) bindings[13]
                , (Button) bindings[14]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[9]
                , (MagicIndicator) bindings[7]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (View) bindings[2]
                , (ViewPager) bindings[8]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's marker tag now that mapping is done; setRootTag then links the root
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only value this binding sets, and nonzero means pending until
            // executeBindings runs.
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
            // There is nothing to evaluate, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId,@Nullable  Object object, int fieldId)  {
        // No observable fields are registered, so nothing here sets a dirty bit and every id
        // returns false.
        switch (mLocalFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
}
