/*
 * Hosts one web view fragment chosen from the intent. An optional toolbar title is read first. The
 * final URL gets each non-empty entry of an optional params map appended as a query parameter.
 * Type 1 adds a BannerH5Fragment and type 2 a ProtocolFragment into the container, and nothing is
 * added when the container already holds a fragment. Activity results with request codes 16, 17,
 * 32, 33, 48 and 49 go to that fragment, and every other code goes to the superclass.
 */
package com.nc.secondary.h5;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.LogUtils;
import com.common.base.base_mvp.BaseCompactActvity;
import com.nc.lib_coremodel.base.BaseWebViewFragment;
import com.nc.secondary.R;

import java.util.Iterator;
import java.util.Map;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

@Route(path = ARouterPath.H5Activity)
public class H5Activity extends BaseCompactActvity {

    private boolean titleVisible;
    private String titleText;

    @Override
    protected void initializedBeforeSetView() {
        // These values are read before the view is set, so initToolbar can use them. When the
        // extra is absent the title stays hidden.
        titleVisible = getIntent().getBooleanExtra("key_h5_title_visible", false);
        titleText = getIntent().getStringExtra("key_h5_title_text");
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initToolbar() {
        // The toolbar and title are set up only when the flag is true; a false flag leaves them
        // untouched.
        if (titleVisible) {
            RelativeLayout llTop = findViewById(R.id.root);
            TextView tvCenterTitle = findViewById(R.id.tv_title_center);
            setToolbar((Toolbar) findViewById(R.id.toolbar));
            initImmersionBar(llTop);
            tvCenterTitle.setText(titleText);
        }
    }

    @Override
    protected void initializedAfaterSetView() {
        BaseWebViewFragment baseWebViewFragment;
        // Non-null when the container already holds a fragment, for instance one restored with the
        // activity state.
        BaseWebViewFragment webViewFragment = (BaseWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // The default 0 matches neither branch below, so a missing type adds no fragment.
        int type = getIntent().getIntExtra("key_h5_type", 0);
        String url = getIntent().getStringExtra("key_h5_url");
        Bundle extraDataBundle = getIntent().getBundleExtra("key_h5_extra_data");
        if (extraDataBundle != null) {
            // The params travel inside the extra bundle as a serializable map under their own key.
            Map<String, String> params = (Map<String, String>) extraDataBundle.getSerializable("key_h5_extra_data_params");
            if (params != null && params.size() > 0) {
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                // Query parameters already in the URL are kept, and new ones are appended after
                // them in the map's iteration order. For example, page?a=1 with {b=2, c=""}
                // becomes page?a=1&b=2, because empty and null values are skipped.
                Uri.Builder builder = Uri.parse(url).buildUpon();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    String value = next.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        builder.appendQueryParameter(next.getKey(), value);
                    }
                }
                // The URL is replaced only when the map had at least one entry.
                url = builder.build().toString();
            }
        }
        LogUtils.i("H5Activity:" + url);
        if (webViewFragment == null) {
            if (type == 1) {
                baseWebViewFragment = new BannerH5Fragment();
                // Only the banner fragment also receives the extra bundle along with the URL.
                baseWebViewFragment.setUrl(url, extraDataBundle);
            } else if (type == 2) {
                baseWebViewFragment = new ProtocolFragment();
                // The protocol fragment is given only the URL.
                baseWebViewFragment.setUrl(url);
            } else {
                baseWebViewFragment = null;
            }
        } else {
            baseWebViewFragment = null;
        }
        // A new fragment is added only to an empty container, so an existing fragment is never
        // stacked under a second web view.
        if (webViewFragment == null && baseWebViewFragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, baseWebViewFragment).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back key.
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        BaseWebViewFragment webViewFragment = (BaseWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        switch (requestCode) {
            // request codes that belong to the web fragment
            case 16:
            case 17:
            case 32:
            case 33:
            case 48:
            case 49:
                // For these codes an empty container drops the result; it is not handed to super.
                if (webViewFragment != null)
                    webViewFragment.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
