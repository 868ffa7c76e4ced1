/*
 * Gives fragments the same presenter-driven callbacks as BaseActivity, tied to the fragment's view
 * rather than to the fragment itself. onCreateView inflates getLayoutId, binds views, calls
 * initViews and then createPresenter. onViewCreated runs prepareData, initData and initListeners
 * in that order, and dispatchViewCreated lets subclasses skip those hooks. The loading dialog,
 * login popup and token handling go through getActivity or getContext, so the fragment must be
 * attached when they run. onDestroyView unbinds views, drops the cached error view and detaches
 * the presenter.
 */
package com.torvalor.szhy.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.torvalor.szhy.presenter.HomePresenter;
import com.torvalor.szhy.ui.activity.LoginActivity;
import com.torvalor.szhy.ui.dialog.CustomDialog;
import com.torvalor.szhy.ui.popup.PopupHelper;
import com.torvalor.szhy.utils.DensityUtil;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.SpUtils;
import com.torvalor.szhy.utils.ToastUtils;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    private Unbinder unbinder;
    /**
     * Holds the view returned from the last onCreateView.
     */
    private View rootView;
    private PopupHelper loginTipsPopup;


    /**
     * Reassigned on every onCreateView and detached in onDestroyView, so each fragment view gets
     * its own presenter.
     */
    protected P presenter;
    private CustomDialog loadingDialog;

    private View errorView;

    /**
     * When this is left null, errors only produce a toast and the error view is never added or
     * removed.
     */
    protected ViewGroup contentContainer;

    /**
     * Only a callback whose class is this exact class can remove the error view.
     */
    protected Class pageClass;

    /**
     * Private, so subclasses cannot re-enable it. Once it is cleared by a removal, showErrorView
     * no longer adds the view.
     */
    private boolean errorViewEnabled =true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initViews runs before createPresenter, so the presenter for this view is not assigned
        // yet inside initViews.
        initViews();
        presenter = createPresenter();
        Logger.d("onCreateView"+rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareData();
        initData();
        initListeners();

    }

    /**
     * With runDataHooks false, only Fragment.onViewCreated runs and the three data hooks are
     * skipped. BaseLazyFragment uses this form.
     */
    public void dispatchViewCreated(View view, Bundle savedInstanceState, boolean runDataHooks) {
        if (runDataHooks) {
            super.onViewCreated(view, savedInstanceState);
            prepareData();
            initData();
            initListeners();
        } else {
            super.onViewCreated(view, savedInstanceState);
        }
    }


    /**
     * Inflated once per fragment view from the current context and reused. Tapping it calls onRetry.
     */
    protected View getErrorView() {
        if (errorView == null) {
            errorView = View.inflate(getContext(), R.layout.include_load_err, null);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetry();
                }
            });

        }
        return errorView;
    }

    public void onRetry(){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A new view must get a new error view. The cached one may still have the old container as
        // its parent, and ViewGroup.addView throws for a view that already has a parent.
        errorView = null;
        if (presenter != null) {
            // Detaching here, not in onDestroy, stops results from reaching a view that no longer
            // exists.
            presenter.detachView();
        }
    }

    /**
     * prepare data after onViewCreated and before initData
     */
    protected void prepareData() {

    }

    protected void initViews() {

    }

    protected P createPresenter() {
        return null;
    }

    protected void initData() {

    }

    protected void initListeners() {

    }

    protected abstract int getLayoutId();

    /**
     * getActivity must be non-null here, because the dialog is built on the host activity.
     */
    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CustomDialog.Builder(getActivity())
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
    public void onSuccess(Class clazz, Object object) {
        removeErrorViewFor(clazz, object);
    }

    @Override
    public void showErrorView(String errMsg) {
        ToastUtils.showToast(errMsg);
        // The indexOfChild check means repeated errors add the view only once.
        if (errorViewEnabled&&contentContainer != null && contentContainer.indexOfChild(getErrorView()) < 0) {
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

    @Override
    public void onTokenExpired() {
        JPushInterface.deleteAlias(getContext(), 0);
        SpUtils.putString("token", "");
        ToastUtils.showToast("登陆失效");
        RxBus.getInstance().post(new BusEvent(2));
        gotoLogin();
        // Finishes the host activity unless the presenter is a HomePresenter. getActivity must
        // still return an activity here.
        if (!(presenter instanceof HomePresenter)) {
            getActivity().finish();
        }
    }

    public void gotoLogin() {
        if (loginTipsPopup != null) {
            loginTipsPopup.dismiss();
        }
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onFailure(Class clazz, Object object) {
        removeErrorViewFor(clazz, object);
    }

    /**
     * Example: with pageClass = X and the error view attached, a callback for X removes the view
     * and clears errorViewEnabled. A callback for another class changes nothing.
     */
    private void removeErrorViewFor(Class bean, Object extra) {
        if (pageClass != null && bean == pageClass) {
            if (errorViewEnabled&&contentContainer != null && contentContainer.indexOfChild(getErrorView()) >= 0) {
                errorViewEnabled = false;
                if (contentContainer.indexOfChild(getErrorView()) >= 0) {
                    contentContainer.removeView(getErrorView());
                }
            }
        }
    }

    /**
     * Each call builds a new popup sized to the host display width minus the value dp2px returns
     * for 20. It is centred over the activity's decor view.
     */
    protected void showLoginTips() {
        View contentView = View.inflate(getActivity(), R.layout.dialog_login_tips, null);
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
                // gotoLogin dismisses the popup again. Dismissing an already closed popup has no
                // effect.
                loginTipsPopup.dismiss();
                gotoLogin();
            }
        });

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        loginTipsPopup = new PopupHelper
                .Builder()
                .setAnchorView(contentView)
                .setWidth(width - DensityUtil.dp2px(getContext(), 20.0F))
                .setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT)
                .setDimBackground(true)
                .setActivity(getActivity())
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).build();
        loginTipsPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
