/*
 * Callbacks that a presenter's observer uses to report loading, results, errors and token expiry.
 */
package com.torvalor.szhy.base;

public interface BaseView {

    void onSuccess(Class bean, Object extra);

    void showErrorView(String errMsg);

    void onFailure(Class bean, Object object);

    void showLoading();

    void hideLoading();

    void onTokenExpired();
}
