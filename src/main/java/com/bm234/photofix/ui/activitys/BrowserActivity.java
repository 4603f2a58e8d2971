/*
 * Shows a web page whose title and URL arrive as intent extras under BROWSER_TITLE and
 * BROWSER_URL. The SwipeRefreshLayout spinner serves as the progress indicator: showProgressBar
 * and dismissProgressBar are overridden to toggle it. The spinner turns on when a load starts or a
 * link is followed, and onPageFinished turns it off. Pull-to-refresh reloads the current URL, and
 * Back walks the WebView history before closing the activity.
 */
package com.bm234.photofix.ui.activitys;

import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.databinding.ActivityBrowserBinding;
import com.bm234.photofix.ui.components.CenterDialog;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;

/**
 * 浏览器页面
 */
public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {
    /**
     * Intent extra keys; callers must put the title and URL under these names.
     */
    public final static String BROWSER_TITLE = "browser_title";
    public final static String BROWSER_URL = "browser_url";

    @Override
    public void initView() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no loaded URL there is nothing to reload, so the spinner that the gesture
                // started is simply stopped.
                if (Utils.isEmpty(binding.webview.getUrl())) dismissProgressBar();
                else binding.webview.loadUrl(binding.webview.getUrl());
            }
        });
        initWebView();

        binding.title.setLeftIcon(R.drawable.ic_back2);
        binding.title.setLeftOnClickListener(view -> finish());
        // When the device is offline at start, a dialog warns the user and offers a retry.
        if (!Utils.isNetworkAvailable(this)) {
            showTipDialog(getString(R.string.tip), getString(R.string.net_not_available), new dialogCallback() {
                @Override
                public void postiveListener(CenterDialog dialog) {
                    // The dialog stays open while the network is still down. Only once the network
                    // is back does it start the spinner, close, and reload.
                    if (Utils.isNetworkAvailable(BrowserActivity.this)) {
                        showProgressBar();
                        dialog.dismiss();
                        binding.webview.loadUrl(binding.webview.getUrl());
                    }
                }

                @Override
                public void negetiveListener(CenterDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra(BROWSER_TITLE);
        // A missing or empty title falls back to the default label.
        if (Utils.isEmpty(title)) title = "其他";
        binding.title.setTitle(title);

        String url = getIntent().getStringExtra(BROWSER_URL);
        // Without a URL the page stays blank and only a toast is shown; the spinner is not
        // started.
        if (Utils.isEmpty(url)) {
            ToastUtils.showLongToast(getString(R.string.no_url));
        } else {
            binding.webview.loadUrl(url);
            showProgressBar();
        }
    }

    @Override
    public void showProgressBar() {
        binding.swipeRefresh.setRefreshing(true);
    }

    @Override
    public void dismissProgressBar() {
        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Sets zoom, caching and encoding, then installs a client that keeps link navigation inside
     * this WebView and drives the spinner.
     */
    private void initWebView() {
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        // LOAD_CACHE_ELSE_NETWORK serves cached copies even when they have expired, so a reload
        // may show stored content instead of fetching a new copy.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(false);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                binding.webview.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                dismissProgressBar();
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Starts the spinner, then defers to the default client. The default client
                // forwards to the String overload above, which does the actual load.
                showProgressBar();
                return super.shouldOverrideUrlLoading(view, request);

            }

        });

    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the WebView. The activity closes only when
        // there is no earlier page.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
