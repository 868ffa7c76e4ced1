/*
 * A splash screen with no presenter work: initData starts a one-shot timer that hands over to
 * MainActivity, and onDestroy disposes that timer.
 */
package com.torvalor.szhy.ui.activity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.content.Intent;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BasePresenter;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity<BasePresenter> {
    /**
     * Used only for the MainActivity hand-off.
     */
    private Intent intent;
    /**
     * Held only so onDestroy can dispose the pending timer.
     */
    private Disposable timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initData() {
        // The splash waits 2000 ms, then opens MainActivity on the main thread. It then finishes
        // itself so Back does not return here. Leaving the splash first cancels it (onDestroy).
        timer = Observable.timer(2000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        intent = new Intent(StartActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    protected int getStatusBarMode() {
        return 2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing after the timer has already fired has no effect.
        timer.dispose();
    }


}
