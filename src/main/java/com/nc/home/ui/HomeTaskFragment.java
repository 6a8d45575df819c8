/*
 * Hosts one HomeTaskChildFragment in R.id.container and builds its URL from an arguments Bundle: a
 * base URL plus query parameters from a String map inside an extra-data Bundle. createArguments
 * builds that Bundle and onCreate captures it. onViewCreated creates the tagged child or reuses an
 * existing one, and reloadData swaps the Bundle and pushes a rebuilt URL to the child. Some
 * activity results are forwarded to the web view child.
 */
package com.nc.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.LogUtils;
import com.common.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.nc.home.R;
import com.nc.lib_coremodel.base.BaseWebViewFragment;

import java.util.Iterator;
import java.util.Map;

public class HomeTaskFragment extends BaseFragment {

    /**
     * createArguments writes under these keys and getUrl reads under them, so renaming one side
     * alone makes getUrl read null values.
     */
    private static final String ARGUMENTS_URL = "arguments_url";
    private static final String ARGUMENTS_EXTRA_DATA = "arguments_extra_data";

    private Bundle arguments;
    private HomeTaskChildFragment fragment;

    /**
     * extraData may be null, and getUrl then returns the bare URL unchanged.
     */
    public static Bundle createArguments(String url, Bundle extraData) {
        Bundle arguments = new Bundle(2);
        arguments.putString(ARGUMENTS_URL, url);
        arguments.putBundle(ARGUMENTS_EXTRA_DATA, extraData);
        return arguments;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        // The retained instance keeps the arguments and fragment fields across configuration
        // changes, and the child lookup in onViewCreated depends on the child surviving too.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_home_task, container, false);
    }

    @Override
    public void onResume() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(R.id.container)
                .init();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a retained instance the child survives view recreation, so it is reused when present.
        HomeTaskChildFragment existing = (HomeTaskChildFragment) getChildFragmentManager()
                .findFragmentByTag(HomeTaskChildFragment.class.getName());
        if (existing != null) {
            fragment = existing;
            return;
        }
        // A new child is created only when no fragment carries the class-name tag, and it is added
        // under that same tag, so the lookup above finds it when the view is created again.
        fragment = new HomeTaskChildFragment();
        LogUtils.d("@@@@@@测试首页任务url= "  + getUrl());
        fragment.setUrl(getUrl());

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.add(R.id.container, fragment, HomeTaskChildFragment.class.getName());
        transaction.commit();
    }

    /**
     * arguments must be non-null, because both reads here run without a check. Example: url "task"
     * with map {a="1", b=""} gives "task?a=1". Empty or null values are skipped, and the
     * parameters follow the map's iteration order.
     */
    private String getUrl() {
        String url = arguments.getString(ARGUMENTS_URL);
        Bundle bundle = arguments.getBundle(ARGUMENTS_EXTRA_DATA);
        if (bundle != null) {
            // The value must be a Serializable Map of String to String stored under
            // "key_h5_extra_data_params", since the cast is unchecked and a map of any other type
            // fails when its entries are read.
            Map<String, String> map = (Map<String, String>) bundle.getSerializable("key_h5_extra_data_params");
            if (map != null && map.size() > 0) {
                Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                Uri uri = Uri.parse(url);
                Uri.Builder builder = uri.buildUpon();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> stringStringEntry = iterator.next();
                    String value = stringStringEntry.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        builder.appendQueryParameter(stringStringEntry.getKey(), value);
                    }
                }
                url = builder.build().toString();
            }
        }
        Log.d(TAG, "getUrl: " + url);
        return url;
    }

    /**
     * The six listed request codes reach the child in R.id.container only with RESULT_OK. With any
     * other result code they are dropped, and every other request code goes to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request codes handled by the child web view
        switch (requestCode) {
            case 16:
            case 17:
            case 32:
            case 33:
            case 48:
            case 49:
                if (resultCode == Activity.RESULT_OK) {
                    BaseWebViewFragment f = (BaseWebViewFragment) getChildFragmentManager().findFragmentById(R.id.container);
                    if (f != null) {
                        f.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * When the child does not exist yet, only the stored Bundle changes. onViewCreated later
     * builds the first URL from it.
     */
    public final void reloadData(Bundle args) {
        arguments = args;
        Log.d(TAG, "reloadData: Fragment 是否为空");
        if (fragment != null) {
            fragment.setUrl(getUrl());
            fragment.reloadData(getUrl());
        }
    }
}
