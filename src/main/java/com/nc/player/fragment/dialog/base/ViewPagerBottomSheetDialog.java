/*
 * Shows a dialog whose content is placed inside a bottom sheet driven by
 * ViewPagerBottomSheetBehavior. Each setContentView overload routes through wrapInBottomSheet,
 * which inflates a coordinator layout and attaches the caller's view to its sheet frame. It also
 * binds the behavior to the shared callback, which cancels the dialog when the behavior reports
 * state 5. The mCancelable flag is shared by setCancelable, setCanceledOnTouchOutside, the
 * behavior's hideable setting and the accessibility dismiss action. onStart then moves the most
 * recently built sheet to state 4.
 */
package com.nc.player.fragment.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.nc.player.R;

public final class ViewPagerBottomSheetDialog extends AppCompatDialog {
    private ViewPagerBottomSheetBehavior<FrameLayout> mBehavior;
    /**
     * Whether the sheet may be dismissed; wrapInBottomSheet copies it into the behavior's hideable
     * flag, while the accessibility delegate reads it live at each event.
     */
    boolean mCancelable;
    private ViewPagerBottomSheetBehavior.BottomSheetCallback mBottomSheetCallback;

    public ViewPagerBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        // getThemeResId is static so it can run inside the super call, where a theme of 0 is
        // resolved before the dialog is built.
        super(context, getThemeResId(context, theme));
        this.mCancelable = true;
        this.mBottomSheetCallback = new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only state 5 reacts; every other state and all slide offsets are ignored.
                if (newState == 5) {
                    ViewPagerBottomSheetDialog.this.cancel();
                }

            }

            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        };
        // Window features have to be requested before content is set, so this runs in the
        // constructor, ahead of any setContentView.
        this.supportRequestWindowFeature(1);
    }

    protected ViewPagerBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mCancelable = false;
        this.mBottomSheetCallback = new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == 5) {
                    ViewPagerBottomSheetDialog.this.cancel();
                }

            }

            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        };
        this.supportRequestWindowFeature(1);
        this.mCancelable = cancelable;
    }

    public ViewPagerBottomSheetDialog(@NonNull Context context) {
        this(context, 0);
    }

    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(this.wrapInBottomSheet(layoutResID, null, null));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(67108864);
            }

            // -1 is MATCH_PARENT for both sizes, so the window fills the screen and the
            // coordinator can position the sheet inside it.
            window.setLayout(-1, -1);
        }

    }

    public void setContentView(View view) {
        super.setContentView(this.wrapInBottomSheet(0, view, null));
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(this.wrapInBottomSheet(0, view, params));
    }

    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // The behavior is only touched on a real change; before the first setContentView mBehavior
        // is null, and wrapInBottomSheet later copies mCancelable itself.
        if (this.mCancelable != cancelable) {
            this.mCancelable = cancelable;
            if (this.mBehavior != null) {
                this.mBehavior.setHideable(cancelable);
            }
        }

    }

    protected void onStart() {
        super.onStart();
        if (this.mBehavior != null) {
            // Each start resets the latest sheet to state 4, overriding the state 3 set while
            // wrapping; it is skipped when no content was ever set.
            this.mBehavior.setState(4);
        }

    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Allowing outside-touch cancel also turns on mCancelable, which the accessibility dismiss
        // action reads live; mBehavior's hideable flag is not updated here.
        if (cancel && !this.mCancelable) {
            this.mCancelable = true;
        }

    }

    /**
     * Builds a fresh coordinator and behavior on every setContentView, so mBehavior always refers
     * to the latest sheet. When view is null and layoutResId is set, the layout is inflated and added.
     */
    private View wrapInBottomSheet(int layoutResId, View view, ViewGroup.LayoutParams params) {
        CoordinatorLayout coordinator = (CoordinatorLayout)View.inflate(this.getContext(), R.layout.design_view_pager_bottom_sheet_dialog, null);
        FrameLayout bottomSheet = coordinator.findViewById(R.id.design_bottom_sheet);
        this.mBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        this.mBehavior.setBottomSheetCallback(this.mBottomSheetCallback);
        // Hideable follows the current mCancelable, so a sheet built while the dialog is
        // non-cancelable is not hideable.
        this.mBehavior.setHideable(this.mCancelable);
        this.mBehavior.setState(3);

        if (layoutResId != 0 && view == null) {
            view = this.getLayoutInflater().inflate(layoutResId, coordinator, false);
        }

        if (params == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, params);
        }

        ViewCompat.setAccessibilityDelegate(bottomSheet, new AccessibilityDelegateCompat() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // mCancelable is read when the node info is built, not when the delegate was set,
                // so a later setCancelable changes what accessibility services see.
                if (ViewPagerBottomSheetDialog.this.mCancelable) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
                    info.setDismissable(true);
                } else {
                    info.setDismissable(false);
                }

            }

            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                // Dismiss is handled only while cancelable; other actions, and dismiss when not
                // cancelable, fall through to the default handling.
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && ViewPagerBottomSheetDialog.this.mCancelable) {
                    ViewPagerBottomSheetDialog.this.cancel();
                    return true;
                } else {
                    return super.performAccessibilityAction(host, action, args);
                }
            }
        });
        return coordinator;
    }

    private static int getThemeResId(@NonNull Context context, @StyleRes int themeId) {
        // Example: themeId 0 with bottomSheetDialogTheme defined in the context theme yields that
        // attribute's resource id, otherwise Theme_Design_Light_BottomSheetDialog; any non-zero id
        // is returned unchanged.
        if (themeId == 0) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                themeId = outValue.resourceId;
            } else {
                themeId = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }

        return themeId;
    }
}
