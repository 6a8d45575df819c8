/*
 * A web view child fragment that registers AllJavaInterface on top of the base interfaces and
 * loads its URL once its view exists. Both reloadData overloads set a new URL, one with a Bundle
 * of arguments, and then load again.
 */
package com.nc.home.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nc.lib_coremodel.base.BaseWebViewFragment;
import com.nc.lib_coremodel.h5.javainterface.AllJavaInterface;

public class HomeTaskChildFragment extends BaseWebViewFragment {

    @Override
    public void initJavaInterface() {
        super.initJavaInterface();
        addJavaInterface(new AllJavaInterface(this));
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits until the view exists, so a URL set before the fragment is added, as
        // HomeTaskFragment does, is the one loaded here.
        loadUrl();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }


    public final void reloadData(String url) {
        setUrl(url);
        loadUrl();
    }

    /*
    *带参数传递的刷新数据接口
    * */
    public final void reloadData(String url, Bundle args) {
        setUrl(url, args);
        loadUrl();
    }
}
