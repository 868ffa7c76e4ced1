package com.torvalor.szhy.ui.fragment;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseFragment;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.Constant;

/**
 * 车辆信息: the car page (Constant.NO_CAR) in a web view set up like WebActivity's.
 */
public class CarAbaoutFragment extends BaseFragment<BasePresenter> {

    @BindView(R.id.car_about_webview)
    WebView mWebview;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_about;
    }

    @Override
    protected void initData() {
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Links open inside the tab, as in WebActivity.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebview.loadUrl(Constant.HOST + Constant.NO_CAR);
    }
}
