/*
 * Extends the Material bottom-sheet behavior so that its nested scrolling child is picked from the
 * ViewPager page currently shown. After each layout pass the sheet is held weakly and searched
 * depth-first. A view with nested scrolling enabled wins; a ViewPager is entered only through the
 * page whose stored adapter position equals its current item; other groups are tried child by
 * child. The result is written into the base class's private field by reflection.
 */
package com.nc.player.fragment.dialog.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * BottomSheetBehavior whose nested scrolling child is looked up in a ViewPager's current page
 * only (the stock one takes the first scrolling view of any page); updateScrollingChild()
 * repeats the lookup after a page change.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * Weak, so the behavior does not keep a detached sheet alive; null until the first
     * onLayoutChild.
     */
    private WeakReference<V> sheetRef;

    public ViewPagerBottomSheetBehavior() {
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        // BottomSheetBehavior.from returns the behavior set on the view's CoordinatorLayout
        // params; the cast throws ClassCastException when that behavior is a plain
        // BottomSheetBehavior.
        return (ViewPagerBottomSheetBehavior<V>) BottomSheetBehavior.from(view);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // The base layout runs first and picks its own scrolling child; the lookup below
        // overwrites that choice, so this order matters.
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        sheetRef = new WeakReference<>(child);
        updateScrollingChild();
        return handled;
    }

    public void updateScrollingChild() {
        // Returns without effect before the first layout or after the sheet has been collected.
        V sheet = sheetRef == null ? null : sheetRef.get();
        if (sheet == null) {
            return;
        }
        try {
            // the stock behavior keeps the scrolling child in this package-private field
            Field field = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
            field.setAccessible(true);
            // A null search result is stored inside the reference, so the field then points at no
            // scrolling child.
            field.set(this, new WeakReference<>(findScrollingChild(sheet)));
        } catch (ReflectiveOperationException e) {
            // A field that cannot be found or set is rethrown unchecked instead of leaving the
            // stock child in place.
            throw new IllegalStateException(e);
        }
    }

    private static View findScrollingChild(View view) {
        // Checked before the type tests, so a scrolling ViewPager or group is returned as is
        // without searching inside it.
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewPager) {
            View page = currentPage((ViewPager) view);
            // Only the current page is searched; if no child matches the current item this yields
            // null and the other pages are skipped.
            return page == null ? null : findScrollingChild(page);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried in index order and the first hit is returned, which makes the
            // search depth-first.
            for (int i = 0; i < group.getChildCount(); i++) {
                View scrollingChild = findScrollingChild(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    /**
     * The page whose adapter position is the current item.
     */
    private static View currentPage(ViewPager pager) {
        int pageWidth = pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight() + pager.getPageMargin();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Decor views such as tab strips are not pages, so they are skipped.
            if (((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            int position;
            try {
                // ViewPager keeps each page's adapter position in this package-private field
                Field positionField = ViewPager.LayoutParams.class.getDeclaredField("position");
                positionField.setAccessible(true);
                // Each page's params hold the adapter position it was added for; with current item
                // 2, the child whose position is 2 is returned even when it is not child 2.
                position = positionField.getInt(child.getLayoutParams());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (position == pager.getCurrentItem()) {
                return child;
            }
        }
        // Null when no attached page has the current position, for example while the adapter is
        // empty.
        return null;
    }

    /**
     * Adds nothing to the base callback; it lets callers name the callback type through this
     * class.
     */
    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }
}
