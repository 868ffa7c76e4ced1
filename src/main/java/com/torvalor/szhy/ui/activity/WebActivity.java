/*
 * Shows a web page whose url and title come from the launching Intent's "url" and "title" extras.
 * initData reads them and builds the page: it adds a thin horizontal progress bar to the layout,
 * applies the shared settings from setUpWebView, and installs a WebChromeClient that drives the
 * bar and replaces the header title with the page's own. Back, whether from the button or the
 * system key, walks the WebView's history first and finishes the activity only when there is none.
 */
package com.torvalor.szhy.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BasePresenter;
import android.support.percent.PercentRelativeLayout;

public class WebActivity extends BaseActivity<BasePresenter> {
    @BindView(R.id.web_title)
    TextView mTitleTv;

    @BindView(R.id.web_view)
    WebView mWebview;

    @BindView(R.id.web_layout)
    RelativeLayout layout;

    private String url;
    private String pageTitle;

    private ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {

        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        initWebView();
    }

    private void initWebView() {
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // The bar spans the full width and is 8 px high; it is added on top of the layout's
        // existing children.
        progressBar.setLayoutParams(new PercentRelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 8));
        //设置进度条样式
        Drawable drawable = getResources().getDrawable(R.drawable.progressbar_state);
        progressBar.setProgressDrawable(drawable);
        //设置最大值
        progressBar.setMax(100);
        //把progressbar添加到布局中
        layout.addView(progressBar);

        setUpWebView(mWebview);

        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the bar is hidden, and any lower value shows it again, so a new
                // navigation after a finished load brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);

                } else {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                Logger.d("" + title);

                // The page's title replaces the title taken from the Intent once the page reports
                // one.
                mTitleTv.setText(title);
                super.onReceivedTitle(view, title);

            }
        });
        Logger.d("" + url);
        mWebview.loadUrl(url);
    }

    /**
     * The settings and in-page link handling of the app's web views (also CarAbaoutFragment's).
     */
    public static void setUpWebView(WebView webView) {
        // JavaScript and DOM storage are on, and caching is off in both app cache and cache mode,
        // so every load goes to the network. Pages are fitted to the screen width, and on API 21
        // and above insecure resources inside secure pages are blocked.
        WebSettings webSettings = webView.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);

        //允许访问Content Provider
        webSettings.setAllowContentAccess(true);

        //是否启用缓存
        webSettings.setAppCacheEnabled(false);

        //是否使用内置缩放机制
        webSettings.setBuiltInZoomControls(false);

        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //开启dom storage；
        webSettings.setDomStorageEnabled(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);

        //5.0以上不允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens in this same WebView instead of going to another app; returning
                // true tells the WebView the load was handled here.
                view.loadUrl(url);
                return true;

            }
        });
    }

    @Override
    protected void initListeners() {
        mTitleTv.setText(pageTitle);
    }

    @OnClick(R.id.web_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.web_back) {
            // The rule matches onBackPressed below: go back in history first, and finish only when
            // there is none.
            if (mWebview.canGoBack()) {
                mWebview.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            finish();
        }
    }
}
