/*
 * Shows a static screen from the activity_mycredit layout with the plain BasePresenter type. It
 * declares no data loading, bindings or listeners, and only overrides the status-bar mode with 0.
 */
package com.torvalor.szhy.ui.activity;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BasePresenter;

/**
 * 我的信誉
 */
public class MyCreditActivity
        extends BaseActivity<BasePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycredit;
    }

    @Override
    protected int getStatusBarMode() {
        return 0;
    }
}
