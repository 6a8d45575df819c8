/*
 * Shows a paged guide of three fixed images inside a parent LoadingParentFragment. The parent is
 * captured in onAttach and dropped in onDetach, and the tap handler checks it before use. Each
 * page is an ImageView that the adapter reuses when it gets one back. A tap on the last page
 * records the guide through GuideRecord and then asks the parent to navigate onward. Taps on
 * earlier pages do nothing.
 */
package com.nc.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.common.BaseFragment;
import com.nc.home.R;
import com.nc.home.utils.GuideRecord;

import java.util.ArrayList;
import java.util.List;

import tzy.viewpager.IndicateViewPager;

public class GuideFragment extends BaseFragment {

    ViewPager mViewPager;

    /**
     * Set only while attached; a null value makes page taps do nothing.
     */
    LoadingParentFragment mParentFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent must be a LoadingParentFragment, or this cast throws when the fragment
        // attaches.
        mParentFragment = (LoadingParentFragment) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes instead of recreating it.
        setRetainInstance(true);
    }

    @Override
    public void onDetach() {
        // Cleared before the base detach runs so that a tap arriving after detach cannot reach a
        // parent that is gone.
        mParentFragment = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_guide, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // Page order follows this list, and its size sets the page count.
        final List<Integer> test = new ArrayList<>();
        test.add(R.mipmap.app_navigation0);
        test.add(R.mipmap.app_navigation1);
        test.add(R.mipmap.app_navigation2);
        mViewPager.setAdapter(new IndicateViewPager.SimpleIndicatePagerAdapter<Integer>(getContext(), test) {
            @Override
            public View getView(final ViewGroup parent, View convertView, final int position) {
                ImageView imageView = (ImageView) convertView;
                // A fresh view is built and styled only when there is nothing to reuse; a reused
                // view keeps its scale type and white background.
                if (imageView == null) {
                    imageView = new ImageView(GuideFragment.this.getContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setBackgroundColor(Color.WHITE);
                }
                imageView.setImageResource(getItem(position));
                // The listener is replaced on every bind, so it always holds the position of the
                // page now shown.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Tapping the last page finishes the guide
                        if (mParentFragment != null) {
                            // With three images, only position 2 matches getCount() - 1.
                            if (position == getCount() - 1) {
                                // Recording happens before navigation, so the guide is marked as
                                // seen even if navigating ends this fragment.
                                GuideRecord.recordGuideVersion(GuideFragment.this.getContext());
                                mParentFragment.navigateFromGuide();
                            }
                        }
                    }
                });
                return imageView;

            }
        });
    }
}
