/*
 * Hosts a WebView that loads an H5 page from a URL stored in the fragment arguments, with query
 * parameters from an optional extra bundle appended and a fixed Referer header sent. initData
 * captures the arguments, configures the settings, registers TaskJavaInterface under JS_NAME and
 * installs the clients, and only then loads. The WebViewClient intercepts navigation: app-scheme
 * links go to external apps through ACTION_VIEW intents, and http(s) links are reloaded in the
 * WebView with the Referer, unless a "scheme" query parameter redirects them to an external app.
 * reloadData swaps the captured arguments on a tab switch and loads again.
 */
package com.nc.home.fragment;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseLazyBindingFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.nc.home.R;
import com.nc.home.databinding.FragmentHomeTaskNewBinding;
import com.nc.lib_coremodel.h5.newinterface.TaskJavaInterface;

import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HomeTaskNewFragment extends BaseLazyBindingFragment<FragmentHomeTaskNewBinding> {


    /**
     * Captured in initData and replaced by reloadData; getUrl reads this field rather than
     * getArguments(), so a setUrl call made after initData has no effect until the next
     * reloadData.
     */
    private Bundle arguments;
    /**
     * Flipped to true on the first intercepted link whose host does not contain the payment host
     * string.
     */
    boolean isFirstLoad = false;

    /**
     * Page scripts reach TaskJavaInterface through a window object of this name.
     */
    public final static String JS_NAME = "androidJs";
    private static final String ARGUMENTS_URL = "arguments_url";
    private static final String ARGUMENTS_EXTRA_DATA = "arguments_extra_data";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_home_task_new;
    }

    @Override
    protected void initData() {
        arguments = getArguments();
        setUpWebViewSettings(mBinding.webview.getSettings());
        setWebViewClient();
        loadUrl();
    }

    /**
     * extraDataBundle should hold a Serializable Map<String, String> under
     * "key_h5_extra_data_params", which getUrl appends as query parameters.
     */
    public static Bundle createArguments(String url, Bundle extraDataBundle) {
        Bundle args = new Bundle();
        args.putString(ARGUMENTS_URL, url);
        args.putBundle(ARGUMENTS_EXTRA_DATA, extraDataBundle);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置加载的URL
     */
    public void setUrl(String url) {
        // Creates and attaches an arguments bundle when none exists, so the URL is stored before
        // the fragment is initialised.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putString(ARGUMENTS_URL, url);
    }

    /**
     * 设置加载的URL以及扩展的数据
     */
    public void setUrl(String url, Bundle extraData) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putString(ARGUMENTS_URL, url);
        args.putBundle(ARGUMENTS_EXTRA_DATA, extraData);
    }

    private String getUrl() {
        String url = arguments.getString(ARGUMENTS_URL);
        Bundle bundle = arguments.getBundle(ARGUMENTS_EXTRA_DATA);
        if (bundle != null) {
            // This is an unchecked cast, so a map with non-String values fails later, at the
            // (String) casts inside the loop.
            Map<String, String> params = (Map<String, String>) bundle.getSerializable("key_h5_extra_data_params");

            if (params != null && params.size() > 0) {
                Iterator iterator = params.entrySet().iterator();
                Uri.Builder builder = Uri.parse(url).buildUpon();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String value = (String) entry.getValue();
                    if (!TextUtils.isEmpty(value))
                        builder.appendQueryParameter((String) entry.getKey(), value);
                }
                url = builder.build().toString();
            }
        }
        Log.d(TAG, "getUrl: " + url);
        return url;
    }

    protected void loadUrl() {

        // The initial page load carries the same Referer that the client adds to intercepted
        // loads.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", H5_REFERER);
        mBinding.webview.loadUrl(getUrl(), extraHeaders);
    }

    /**
     * 切换tab时刷新网页
     */
    public final void reloadData(Bundle extras) {
        // 先将之前的url和参数替换掉，这样才能实现切换后能刷新新的界面
        arguments = extras;
        Log.d(TAG, "reloadData: Fragment " + "是否为空");
        // extras must be non-null and carry the URL key, or getUrl throws. setUrl stores the
        // already-expanded URL in getArguments(), and loadUrl then rebuilds the URL from the new
        // arguments field.
        setUrl(getUrl());
        loadUrl();
    }

    /**
     * The Referer header value on every load the fragment starts, and also the base URL for the
     * script redirect used on old releases.
     */
    private static final String H5_REFERER = "https://api.example";

    public void setUpWebViewSettings(WebSettings webSettings) {
        if (webSettings != null) {
            // Disabling the cache makes every load, including reloadData, fetch fresh content from
            // the network.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setDisplayZoomControls(false);
        }
        // Registered even when webSettings is null, because this call sits outside the null check.
        mBinding.webview.addJavascriptInterface(new TaskJavaInterface(), JS_NAME);
    }

    protected void setWebViewClient() {
        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认处理会取消该请求
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns true on success and on failure alike, so the WebView never tries to load
                // the app scheme itself; a failure only shows a toast.
                if (url.startsWith("weixin://")) {  //如果是weixin直接跳转不加载
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)));
                        return true;
                    } catch (Exception e) {
                        ToastUtils.showShort("该手机没有安装微信");
                        return true;
                    }

                } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {
                    // Any failure to launch an app for this prefix is silently ignored.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                    }
                    return true;
                }
                Log.d("H5Activity", "shouldOverrideUrlLoading: " + url);
                // file: URLs are loaded explicitly into the same view and reported as handled.
                if (url.startsWith("file:")) {
                    Log.d("H5Activity", "shouldOverrideUrlLoading: " + url);
                    view.loadUrl(url);
                    return true;
                }
                // Returning false lets the WebView load http(s) pages itself; any other scheme,
                // such as tel:, is swallowed by the final return true.
                if (url.startsWith("http") || url.startsWith("https")) {
                    //跳转微信支付
                    if (url.contains("wx.tenpay.com")) {


                        // On releases 4.4.3 and 4.4.4, the payment URL is reached through a script
                        // redirect inside a page whose base URL is H5_REFERER. This happens only
                        // on the first visit, and the method then falls through to return false.
                        if (Build.VERSION.RELEASE.equals("4.4.3") || Build.VERSION.RELEASE.equals("4.4.4")) {
                            if (firstVisitWXH5PayUrl) {
                                view.loadDataWithBaseURL(H5_REFERER, "<script>window.location.href=\"" + url + "\";</script>", "text/html", "utf-8", null);
                                firstVisitWXH5PayUrl = false;
                            }
                        } else {
                            // On other releases, the payment URL is reloaded with an explicit
                            // Referer header and reported as handled.
                            Map<String, String> extraHeaders = new HashMap<>(1);
                            extraHeaders.put("Referer", H5_REFERER);
                            view.loadUrl(url, extraHeaders);
                            return true;
                        }
                    }

                    return false;
                }
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Below Lollipop nothing is loaded, and the method returns true.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    String host = request.getUrl().getAuthority();
                    // A URL with no authority, such as many custom-scheme links, is blocked
                    // outright.
                    if (TextUtils.isEmpty(host)) {
                        return true;
                    }

                    if (host.contains("wx.tenpay.com")) {
                        extraHeaders.put("Referer", H5_REFERER);
                    } else {
                        if (!isFirstLoad) {
                            extraHeaders.put("Referer", H5_REFERER);
                            isFirstLoad = true;
                        } else {
                            extraHeaders.put("Referer", H5_REFERER);
                        }
                    }
                    // Returning true below means the WebView never navigates on its own;
                    // doSchemeJump decides between loading the link in place and handing it off
                    // externally.
                    doSchemeJump(request.getUrl().toString(), extraHeaders);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        mBinding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Limits the 4.4.3/4.4.4 script redirect to once per fragment instance.
     */
    boolean firstVisitWXH5PayUrl = true;

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused and resumed together with the fragment, so its processing stops
        // while the fragment is not in the foreground.
        mBinding.webview.onPause();
    }

    @Override
    public void onResume() {

        // Dark status-bar icons are set, with llRoot padded as the title bar; this happens before
        // super.onResume.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mBinding.llRoot).init();
        mBinding.webview.onResume();
        super.onResume();
    }

    /**
     * http/https links go to the three-argument loadUrl, and every other scheme goes to an
     * external ACTION_VIEW. A URL without a scheme makes getScheme return null, and the resulting
     * exception is caught and printed, so nothing is loaded.
     */
    public void doSchemeJump(String url, Map<String, String> extraHeaders) {
        try {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                String path = uri.getScheme();
                if (path.equals("http") || path.equals("https")) {
                    loadUrl(url, uri, extraHeaders);
                } else {
                    openBrowser(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadUrl(String url, Uri uri, Map<String, String> extraHeaders) {
        Bundle bundle = parseExtras(uri);
        if (bundle != null && bundle.containsKey("scheme")) {
            String schemeUri = bundle.getString("scheme");
            if (schemeUri != null && schemeUri.startsWith("alipays")) {
                String scheme = URLDecoder.decode(schemeUri);
                try {
                    open(scheme);
                } catch (Exception e) {
                    e.printStackTrace();
                    openBrowser(url);
                }
                return;
            } else if (schemeUri != null && schemeUri.startsWith("weixin://")) {
                try {
                    openBrowser(url);
                } catch (Exception e) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("支付中心")
                            .setMessage("该手机没有安装微信客户端，请安装微信后重新完成支付")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                return;
            }
        }
        mBinding.webview.loadUrl(url, extraHeaders);
    }

    /**
     * Returns null, not an empty bundle, when the URI has no query parameters. For a repeated name
     * only the first value is kept, so "?a=1&a=2" gives a="1".
     */
    public static Bundle parseExtras(Uri uri) {
        Bundle extras = null;
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putString(name, value);
        }
        return extras;
    }

    /**
     * Failures, such as no app being able to handle the URI, are caught and printed.
     */
    private void openBrowser(String browserUrl) {
        try {
            Uri uri = Uri.parse(browserUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Intent.parseUri can throw, and the caller catches that. Adding CATEGORY_BROWSABLE and
     * clearing the component means the parsed intent cannot name an explicit component, so only
     * activities that accept browsable intents can receive it.
     */
    private void open(String url) throws URISyntaxException {
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        startActivity(intent);
    }
}
