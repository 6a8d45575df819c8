/*
 * Declares the typed view holder for the download-selection dialog layout. It exposes fourteen
 * id-bearing views: a CardView, two Buttons, two LinearLayouts, a MagicIndicator, two
 * RelativeLayouts, four TextViews, a plain View and a ViewPager. It holds no bindable variable, so
 * callers read and update these views directly. The static inflate and bind methods all resolve
 * through ViewDataBinding using the dialogfragment_download_video_select resource.
 */
package com.nc.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nc.player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Unlike the playback bindings, this class has no view-model field or setter.
 */
public abstract class DialogfragmentDownloadVideoSelectBinding extends ViewDataBinding {
    @NonNull
    public final CardView bottomButton;
    @NonNull
    public final Button btnLeft;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final LinearLayout llDefiniation;
    @NonNull
    public final LinearLayout llStroageSize;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final RelativeLayout rlClose;
    @NonNull
    public final RelativeLayout rlWait;
    @NonNull
    public final TextView tvCurrentDefinition;
    @NonNull
    public final TextView tvDefinition;
    @NonNull
    public final TextView tvStroageAvariable;
    @NonNull
    public final TextView tvStroageUsed;
    @NonNull
    public final View viewHorizontal;
    /**
     * Field names keep the spelling of the layout ids, for example llStroageSize from
     * ll_stroage_size, so renaming an id renames its field.
     */
    @NonNull
    public final ViewPager viewPage;

    /**
     * The parameters follow alphabetical field order, and the subclass must pass its casts in
     * exactly this order because they are positional.
     */
    protected DialogfragmentDownloadVideoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView bottomButton, Button btnLeft, Button btnRight, LinearLayout llDefiniation, LinearLayout llStroageSize, MagicIndicator magicIndicator, RelativeLayout rlClose, RelativeLayout rlWait, TextView tvCurrentDefinition, TextView tvDefinition, TextView tvStroageAvariable, TextView tvStroageUsed, View viewHorizontal, ViewPager viewPage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButton = bottomButton;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.llDefiniation = llDefiniation;
        this.llStroageSize = llStroageSize;
        this.magicIndicator = magicIndicator;
        this.rlClose = rlClose;
        this.rlWait = rlWait;
        this.tvCurrentDefinition = tvCurrentDefinition;
        this.tvDefinition = tvDefinition;
        this.tvStroageAvariable = tvStroageAvariable;
        this.tvStroageUsed = tvStroageUsed;
        this.viewHorizontal = viewHorizontal;
        this.viewPage = viewPage;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated tree is added to that parent.
     */
    @NonNull
    public static DialogfragmentDownloadVideoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogfragmentDownloadVideoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogfragmentDownloadVideoSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialogfragment_download_video_select, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container, so the caller attaches the root view itself.
     */
    @NonNull
    public static DialogfragmentDownloadVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogfragmentDownloadVideoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogfragmentDownloadVideoSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialogfragment_download_video_select, null, false, component);
    }

    /**
     * The view must be the root of a dialogfragment_download_video_select tree, because the result
     * is cast to this type.
     */
    public static DialogfragmentDownloadVideoSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogfragmentDownloadVideoSelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogfragmentDownloadVideoSelectBinding) bind(component, view, R.layout.dialogfragment_download_video_select);
    }
}
