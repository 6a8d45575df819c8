/*
 * Bottom-sheet dialog fragment that hosts a data-binding layout inside ViewPagerBottomSheetDialog.
 * Subclasses give the layout id; onCreateView inflates it into mBinding, and onStart looks up the
 * sheet frame and its behavior once the dialog exists. Key releases are forwarded to the
 * overridable onKeyDown, and onPageChange asks the behavior to update its scrolling child after a
 * page switch.
 */
package com.nc.player.fragment.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nc.player.R;

/**
 * 适配ViewPager滚动行为的BottomSheetDialogFragment，当ViewPager切换Page时调用方法更新滚动组件
 */
public abstract class ViewPagerBottomSheetDialogFragment<T extends ViewDataBinding> extends BottomSheetDialogFragment {
    protected FrameLayout bottomSheet;
    protected T mBinding;
    protected ViewPagerBottomSheetBehavior<FrameLayout> behavior;
    protected Activity mActivity;

    protected abstract int getLayoutId();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returning the custom dialog here is what lets onStart cast getDialog() to
        // ViewPagerBottomSheetDialog.
        return new ViewPagerBottomSheetDialog(getContext(), R.style.basedialog_anim_style);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is attached to an Activity context; any other context
        // throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet is looked up through the AppCompat delegate by the id of the frame that
        // wrapInBottomSheet fills.
        bottomSheet = ((ViewPagerBottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

            @Override

            public boolean onKey(DialogInterface dialog, int keyCode,

                                 KeyEvent event) {
                // Only ACTION_UP is passed on, so onKeyDown sees each key once per press; down
                // events return false and go to the dialog's default handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    return ViewPagerBottomSheetDialogFragment.this.onKeyDown(dialog, keyCode, event);
                }

                return false;

            }

        };
        this.getDialog().setOnKeyListener(keyListener);
    }

    /**
     * 当ViewPager切换Page时调用此方法
     *
     * @param viewPager
     */
    public void onPageChange(ViewPager viewPager) {
        if (viewPager != null && behavior != null) {
            // The update is posted to the pager's queue rather than run inline; before onStart, or
            // with a null pager, nothing happens.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    behavior.updateScrollingChild();
                }
            });
        }
    }

    protected boolean onKeyDown(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves the key unconsumed; subclasses return true to stop the dialog's
        // own handling.
        return false;
    }

}
