/*
 * Routes RxJava network results to a BaseView. A single lazily created Observer records each
 * subscription for later disposal. It turns every response bean into exactly one view callback,
 * chosen by the bean's status code.
 */
package com.torvalor.szhy.base;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.app.App;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.utils.NetworkUtils;

/**
 * Holds the view and model. detachView cancels the subscriptions and nulls both, so the presenter
 * has neither afterwards and no result reaches a detached view.
 */
public class BasePresenter<V extends BaseView, M extends BaseModel, T extends BaseBean> {

    protected V view;

    protected M model;

    /**
     * One instance is shared by every subscription made through getObserver, so all their
     * disposables go into the same set.
     */
    protected Observer<T> observer;

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected Observer<T> getObserver() {
        if (observer == null) {
            observer = new Observer<T>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(T bean) {
                    handleBean(bean);

                }

                public void handleBean(T t) {
                    view.hideLoading();
                    // hideLoading runs first for every status. Example: status 200 goes to
                    // onSuccess with the bean's runtime class, -2 to onTokenExpired, 0 to
                    // showErrorView with the bean's message, and any other value, such as 500, to
                    // onFailure.
                    if (t.getStatus() == 200) {
                        view.onSuccess(t.getClass(), t);
                    } else if (t.getStatus() == -2) {
                        view.onTokenExpired();
                    } else if (t.getStatus() == 0) {
                        view.showErrorView(t.getMsg());
                    } else {
                        view.onFailure(t.getClass(), t);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Logger.e(e.getMessage() + "", new Object[0]);
                    view.hideLoading();
                    // A stream error never calls onFailure. Only the toast text varies, depending
                    // on whether the network is available.
                    if (!NetworkUtils.isNetworkAvailable(App.getContext())) {
                        view.showErrorView("网络不可用");
                    } else {
                        view.showErrorView("");
                    }
                }

                @Override
                public void onComplete() {
                    Logger.d("onComplete");
                }
            };
        }
        return observer;
    }

    public void detachView() {
        // clear disposes every subscription but leaves the set usable, so later subscriptions are
        // still recorded.
        disposables.clear();
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }
}
