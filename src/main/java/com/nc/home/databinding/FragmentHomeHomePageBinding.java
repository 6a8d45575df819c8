/*
 * Exposes the nine id-bearing views of the home page tab layout as final fields, and holds the
 * HomePageViewModel the screen attaches through setViewModel. Creation follows one route. The
 * overloads without a component argument add DataBindingUtil's default component. The deprecated
 * overloads pass R.layout.fragment_home_home_page to ViewDataBinding's inflateInternal or bind. A
 * concrete subclass looks the views up, passes them to the constructor and decides what storing a
 * view model does. getViewModel returns whatever was last stored, or null before any call.
 */
package com.nc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.nc.home.R;
import com.nc.home.fragment.viewmodel.HomePageViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Home page tab: search bar, category tabs and pages, bottom ad.
 */
public abstract class FragmentHomeHomePageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView acivBottomAds;

    @NonNull
    public final AppCompatImageView acivBottomAdsClose;

    @NonNull
    public final CardView cvAds;

    @NonNull
    public final ImageView ivFavorite;

    @NonNull
    public final ImageView ivHistory;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final LinearLayout topView;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected HomePageViewModel mViewModel;

    protected FragmentHomeHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView acivBottomAds
            , AppCompatImageView acivBottomAdsClose
            , CardView cvAds
            , ImageView ivFavorite
            , ImageView ivHistory
            , MagicIndicator magicIndicator
            , LinearLayout topView
            , TextView tvSearch
            , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acivBottomAds = acivBottomAds;
        this.acivBottomAdsClose = acivBottomAdsClose;
        this.cvAds = cvAds;
        this.ivFavorite = ivFavorite;
        this.ivHistory = ivHistory;
        this.magicIndicator = magicIndicator;
        this.topView = topView;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    /**
     * Left to the subclass. The shown implementation only stores the value, so calling it does not
     * refresh any view.
     */
    public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

    @Nullable
    public HomePageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHomeHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for it. attachToRoot true
        // also adds the tree to root; false uses root, when not null, only for layout parameters.
        return ViewDataBinding.<FragmentHomeHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_home_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_home_page, null, false, component);
    }

    public static FragmentHomeHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeHomePageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree already inflated from this layout. The generic result is
        // ViewDataBinding, hence the cast.
        return (FragmentHomeHomePageBinding)bind(component, view, R.layout.fragment_home_home_page);
    }
}
