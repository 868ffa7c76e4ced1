/*
 * Fragment that shows a server page in a WebView. initData applies WebActivity's web view setup
 * and then loads Constant.HOST followed by Constant.NO_CAR.
 */
package com.torvalor.szhy.ui.fragment;

import android.webkit.WebView;

import butterknife.BindView;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseFragment;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.ui.activity.WebActivity;

/**
 * 车辆信息: the car page (Constant.NO_CAR) in a web view set up as WebActivity's.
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
        // Setup comes before loadUrl so the page loads with those settings already applied.
        WebActivity.setUpWebView(mWebview);
        mWebview.loadUrl(Constant.HOST + Constant.NO_CAR);
    }
}
