/*
 * Hosts a single WebView built in code rather than inflated, with JavaScript, script-opened
 * windows and DOM storage switched on. setUrl only stores the address. It survives recreation
 * through the saved state and is loaded only when loadUrl runs after onCreateView. Bridges added
 * during initJavaInterface are kept in mJavaInterfaces. Those that extend BaseJavaInterface get
 * onCreate, onActivityResult, onSaveInstanceState and onDestroy relayed from the fragment, in the
 * order they were added.
 */
package com.nc.lib_coremodel.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that is one WebView: setUrl, then loadUrl once the view exists. Subclasses register
 * their bridges in initJavaInterface (as "androidJs"); the bridges follow the fragment's lifecycle.
 */
public class BaseWebViewFragment extends Fragment {

    public static final String JS_NAME = "androidJs";
    /**
     * Bundle keys under which the url and its args are saved in onSaveInstanceState and read back
     * in onCreate.
     */
    private static final String KEY_URL = "key_web_url";
    private static final String KEY_ARGS = "key_web_args";

    private WebView mWebView;
    private String mUrl;
    private Bundle mArgs;
    /**
     * Holds every bridge added since the last onCreateView. It is typed as Object so plain bridge
     * objects fit too, but only BaseJavaInterface ones receive lifecycle calls.
     */
    private final List<Object> mJavaInterfaces = new ArrayList<>();

    public void setUrl(String url) {
        setUrl(url, null);
    }

    /**
     * Stores the values without loading anything; args travels with the url through the saved
     * state.
     */
    public void setUrl(String url, Bundle args) {
        mUrl = url;
        mArgs = args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A url set by setUrl before onCreate wins over the saved one, so the saved pair is
        // restored only when none was set.
        if (savedInstanceState != null && mUrl == null) {
            mUrl = savedInstanceState.getString(KEY_URL);
            mArgs = savedInstanceState.getBundle(KEY_ARGS);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mWebView = new WebView(inflater.getContext());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this view.
        mWebView.setWebViewClient(new WebViewClient());
        // Cleared first so a view recreated after onDestroyView starts with only the bridges that
        // initJavaInterface adds again.
        mJavaInterfaces.clear();
        // Must run after mWebView is assigned, because addJavaInterface writes to it; calling
        // addJavaInterface while mWebView is null throws a NullPointerException.
        initJavaInterface();
        for (Object javaInterface : mJavaInterfaces) {
            if (javaInterface instanceof BaseJavaInterface) {
                ((BaseJavaInterface) javaInterface).onCreate(savedInstanceState);
            }
        }
        return mWebView;
    }

    /**
     * Registers the page's bridges; the base has none.
     */
    public void initJavaInterface() {
    }

    public void addJavaInterface(Object javaInterface) {
        mJavaInterfaces.add(javaInterface);
        // Every bridge is exposed to page script under the same name, JS_NAME.
        mWebView.addJavascriptInterface(javaInterface, JS_NAME);
    }

    public void loadUrl() {
        // Does nothing before onCreateView, after onDestroyView, or when the url is null or empty.
        if (mWebView != null && !TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Goes back in the page's history; false when there is none, so the host handles the key.
     */
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Object javaInterface : mJavaInterfaces) {
            if (javaInterface instanceof BaseJavaInterface) {
                ((BaseJavaInterface) javaInterface).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_URL, mUrl);
        outState.putBundle(KEY_ARGS, mArgs);
        for (Object javaInterface : mJavaInterfaces) {
            if (javaInterface instanceof BaseJavaInterface) {
                ((BaseJavaInterface) javaInterface).onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        // The WebView is paused before the fragment's own pause work, and onResume resumes it only
        // after super.onResume.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Bridges are told first, while the WebView still exists, then dropped and the WebView
        // destroyed. mWebView is nulled so that loadUrl and onBackPressed do nothing until the
        // next onCreateView.
        for (Object javaInterface : mJavaInterfaces) {
            if (javaInterface instanceof BaseJavaInterface) {
                ((BaseJavaInterface) javaInterface).onDestroy();
            }
        }
        mJavaInterfaces.clear();
        mWebView.destroy();
        mWebView = null;
        super.onDestroyView();
    }
}
