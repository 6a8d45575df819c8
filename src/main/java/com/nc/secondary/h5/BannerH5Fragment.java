/*
 * Web view fragment that adds an AllJavaInterface bound to itself on top of the base interfaces,
 * then loads its URL once the view exists.
 */
package com.nc.secondary.h5;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nc.lib_coremodel.base.BaseWebViewFragment;
import com.nc.lib_coremodel.h5.javainterface.AllJavaInterface;

public class BannerH5Fragment extends BaseWebViewFragment {

    @Override
    public void initJavaInterface() {
        // The base interfaces are registered first, then this fragment's own interface is added.
        super.initJavaInterface();
        addJavaInterface(new AllJavaInterface(this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load waits until super.onViewCreated has finished the base view setup.
        loadUrl();
    }
}
