/*
 * Shows a web page inside a WebView under a toolbar, with the page address and the toolbar title
 * taken from the launching intent's "key_h5loading_url" and "key_h5loading_title" extras. The
 * fields filled from the intent are used later, when the toolbar is set up and when the page is
 * loaded.
 */
package com.nc.secondary.ui;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.base.BaseBindingCompactActvity;
import com.nc.secondary.R;
import com.nc.secondary.databinding.ActivityH5LoadingBinding;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

@Route(path = ARouterPath.H5LoadingActivity)
public class h5LoadingActivity extends BaseBindingCompactActvity<ActivityH5LoadingBinding> {

    private String url;
    private String title;

    @Override
    protected void initializedBeforeSetView() {
        url = getIntent().getStringExtra("key_h5loading_url");
        title = getIntent().getStringExtra("key_h5loading_title");
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_h5_loading;
    }

    @Override
    protected void initToolbar() {
        setToolbar(mBinding.toolbar, title, false);
        initImmersionBar(mBinding.toolbar);
    }

    @Override
    protected void initializedAfaterSetView() {
        Log.d(TAG, "initializedAfaterSetView: ");
        mBinding.webView.loadUrl(url);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads a link clicked in the page into this same WebView, and returning true
                // tells the WebView the app has handled the navigation. This url parameter shadows
                // the field of the same name.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
