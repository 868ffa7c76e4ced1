/*
 * Gives activities a shared lifecycle and the view callbacks that BasePresenter drives. onCreate
 * locks portrait orientation, applies the soft-input mode, sets the getLayoutId layout, tints the
 * status bar, binds views and creates the presenter, then calls initView, initData and
 * initListeners in that order. Responses are shown through a lazily built loading dialog and a
 * full-size error view that is added to or removed from contentContainer. Subclasses opt into the
 * error view by setting contentContainer and pageClass. onDestroy unbinds views and detaches the
 * presenter.
 */
package com.torvalor.szhy.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.presenter.UpdateCheckPresenter;
import com.torvalor.szhy.ui.activity.LoginActivity;
import com.torvalor.szhy.ui.dialog.CustomDialog;
import com.torvalor.szhy.ui.popup.PopupHelper;
import com.torvalor.szhy.utils.DensityUtil;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.SpUtils;
import com.torvalor.szhy.utils.StatusBarUtils;
import com.torvalor.szhy.utils.ToastUtils;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Holds the ButterKnife binding made in onCreate; onDestroy calls unbind on it.
     */
    private Unbinder unbinder;
    /**
     * Stays null until showLoginTips runs; gotoLogin dismisses it only when it is set.
     */
    private PopupHelper loginTipsPopup;
    /**
     * While this is null, showErrorView only shows a toast, and onSuccess and onFailure change
     * nothing.
     */
    protected ViewGroup contentContainer;

    /**
     * Private defaults returned by the status bar getters; subclasses change them by overriding
     * getStatusBarMode and getStatusBarColor.
     */
    private int statusBarMode = 1;
    private int statusBarColor = R.color.themcolor;

    /**
     * The response class that belongs to this screen. Callbacks compare it by identity, so a
     * subclass of it does not match.
     */
    protected Class pageClass;

    /**
     * Null unless createPresenter is overridden. It is assigned after binding and before initView,
     * so initView and the later hooks can use it.
     */
    protected P presenter;

    private int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;

    private CustomDialog loadingDialog;

    private View errorView;

    /**
     * Starts true and is cleared the first time the error view is removed. After that,
     * showErrorView never adds the error view again for this activity instance.
     */
    protected boolean errorViewEnabled = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(getSoftInputMode());
        // The layout must be set before ButterKnife.bind, because binding looks views up in the
        // content view.
        setContentView(getLayoutId());
        StatusBarUtils.setStatusBar(this, getStatusBarMode(), ContextCompat.getColor(this, getStatusBarColor()));
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        initView();
        initData();
        initListeners();
    }

    protected int getSoftInputMode() {
        return softInputMode;
    }


    protected abstract int getLayoutId();

    /**
     * Inflated once and cached, so the add and remove checks always compare against the same
     * instance. Tapping it calls onRetry.
     */
    protected View getErrorView() {
        if (errorView == null) {
            errorView = View.inflate(this, R.layout.include_load_err, null);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetry();
                }
            });
        }
        return errorView;
    }

    protected int getStatusBarMode() {
        return statusBarMode;
    }

    protected int getStatusBarColor() {
        return statusBarColor;
    }

    protected void initView() {

    }


    /**
     * The dialog is built on first use and reused. Touches outside it do not dismiss it.
     */
    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CustomDialog.Builder(this)
                    .setLayout(R.layout.dialog_loading)
                    .setCancelableOnTouchOutside(false)
                    .setStyle(R.style.TransparentDialog)
                    .build();
        }
        loadingDialog.show();
    }

    protected void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the loading dialog is showing, so a request cannot be
        // abandoned by pressing back.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onSuccess(Class bean, Object extra) {
        removeErrorViewFor(bean, extra);
    }

    /**
     * Example: with pageClass = X and the error view attached, a callback for X removes the view
     * and clears errorViewEnabled. A callback for another class Y leaves the view in place.
     */
    private void removeErrorViewFor(Class bean, Object extra) {
        if (pageClass != null && bean == pageClass) {
            if (errorViewEnabled && contentContainer != null && contentContainer.indexOfChild(getErrorView()) >= 0) {
                errorViewEnabled = false;
                if (contentContainer.indexOfChild(getErrorView()) >= 0) {
                    contentContainer.removeView(getErrorView());
                }
            }
        }
    }

    @Override
    public void showErrorView(String errMsg) {
        ToastUtils.showToast(errMsg);
        // Logs the three conditions that the next check tests.
        Logger.d(errorViewEnabled + " " + (contentContainer != null) + " " + (contentContainer != null ? contentContainer.indexOfChild(getErrorView()) < 0 : null));
        // The indexOfChild check keeps the view from being added twice when several errors arrive
        // in a row.
        if (errorViewEnabled && contentContainer != null && contentContainer.indexOfChild(getErrorView()) < 0) {
            contentContainer.addView(getErrorView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void showLoading() {
        if (this != null) {
            showLoadingDialog();
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Clears the push alias and the stored token, posts BusEvent(2) and opens login. A screen with
     * an UpdateCheckPresenter is not finished.
     */
    @Override
    public void onTokenExpired() {
        JPushInterface.deleteAlias(this, 0);
        SpUtils.putString("token", "");
        ToastUtils.showToast("登陆失效");
        RxBus.getInstance().post(new BusEvent(2));
        gotoLogin();
        if (!(presenter instanceof UpdateCheckPresenter)) {
            finish();
        }
    }

    @Override
    public void onFailure(Class bean, Object extra) {
        removeErrorViewFor(bean, extra);
    }

    /**
     * Empty hook called when the error view is tapped; override it to reload the data.
     */
    public void onRetry() {

    }

    /**
     * Dismisses the login popup before opening login. It starts LoginActivity without finishing
     * this screen.
     */
    public void gotoLogin() {
        if (loginTipsPopup != null) {
            loginTipsPopup.dismiss();
        }
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    protected P createPresenter() {
        return null;
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding assumes onCreate ran, because unbinder is set only there.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Each call inflates a new layout and builds a new popup, replacing the previous reference.
     * The close icon dismisses the popup, and the login text calls gotoLogin, which also dismisses
     * it.
     */
    protected void showLoginTips() {
        View contentView = View.inflate(this, R.layout.dialog_login_tips, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.to_login_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginTipsPopup.dismiss();
            }
        });
        TextView toLogin = (TextView) contentView.findViewById(R.id.to_login);
        toLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLogin();
            }
        });

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The popup width is this display width minus the value DensityUtil.dp2px returns for 20.
        int width = wm.getDefaultDisplay().getWidth();

        loginTipsPopup = new PopupHelper
                .Builder()
                .setAnchorView(contentView)
                .setWidth(width - DensityUtil.dp2px(this, 20.0F))
                .setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT)
                .setDimBackground(true)
                .setActivity(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).build();
        // The popup is centred over the decor view of the whole window.
        loginTipsPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

}
