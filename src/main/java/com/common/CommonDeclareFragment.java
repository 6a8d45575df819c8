/*
 * Shows a web page inside a fragment, with the page URL and the action-bar title passed in its
 * arguments. A caller builds those arguments with createArguments. onAttach captures the host's
 * support action bar. onCreateView then reads the arguments, inflates the layout and hands it to
 * bindViews, which enables JavaScript on the WebView, wires the progress bar, sets the title and
 * loads the page. onResume and onPause forward to the WebView.
 */
package com.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Describe: 文本说明界面
 */
@SuppressWarnings("ALL")
public class CommonDeclareFragment extends BaseFragment {

    /**
     * Argument keys shared by createArguments and onCreateView; both sides must use these same
     * constants.
     */
    private static final String ARGUMENTS_URL = "key_arguments_url";
    private static final String ARGUMENTS_TITLE = "key_arguments_title";

    private ActionBar actionBar;
    private WebView mWebView;
    private ProgressBar mProgressView;
    private String contentUrl;
    private String title;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity or this cast throws. A host without a support
        // action bar leaves actionBar null, and the title step is then skipped.
        actionBar = ((AppCompatActivity) context).getSupportActionBar();
    }

    public static Bundle createArguments(@NonNull String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENTS_URL, url);
        bundle.putString(ARGUMENTS_TITLE, title);
        return bundle;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_webview, container, false);
        // Without arguments, contentUrl and title stay null, so nothing loads and the fallback
        // title is shown.
        if (getArguments() != null) {
            contentUrl = getArguments().getString(ARGUMENTS_URL);
            title = getArguments().getString(ARGUMENTS_TITLE);
        }
        bindViews(view);
        return view;
    }

    private void bindViews(View itemView) {
        mWebView = (WebView) itemView.findViewById(R.id.webview);
        mProgressView = (ProgressBar) itemView.findViewById(R.id.progress);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mProgressView != null) {
                    // Below 100 the bar is shown and filled, so 40 shows it at 40. At 100 it is
                    // hidden, though its progress is still set.
                    if (newProgress < 100) {
                        if (mProgressView.getVisibility() != View.VISIBLE) {
                            mProgressView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mProgressView.setVisibility(View.GONE);
                    }
                    mProgressView.setProgress(newProgress);
                }
            }
        });
        // The title is set here, after onAttach has already captured the action bar.
        resetActionBar();
        // A null or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(contentUrl)) {
            mWebView.loadUrl(contentUrl);
        }
    }

    private void resetActionBar() {
        if (actionBar != null) {
            if (!TextUtils.isEmpty(title)) {
                actionBar.setTitle(title);
            } else {
                // Fallback title, used when the arguments give no title or an empty one.
                actionBar.setTitle("说明");
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    public void onResume() {
        // mWebView is assigned in onCreateView, which the fragment lifecycle runs before onResume
        // and onPause.
        mWebView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

}
