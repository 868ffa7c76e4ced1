/*
 * A settings screen that opens web pages and other screens, logs out after a confirm dialog, and
 * checks for a newer app version. A version check starts with a click and goes through
 * UpdatePresenter. It returns in onSuccess, where handleUpdate picks between a toast and the
 * update dialog; that dialog's download button starts DownLoadService. Download progress arrives
 * as bus events, subscribed in initData and removed in onDestroy, which create, update and dismiss
 * a single progress dialog. Each dialog is built on first use and reused after that.
 */
package com.torvalor.szhy.ui.activity;

import com.orhanobut.logger.Logger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.CheckUpdateBean;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.presenter.UpdatePresenter;
import com.torvalor.szhy.service.DownLoadService;
import com.torvalor.szhy.ui.dialog.DownloadProgressDialog;
import com.torvalor.szhy.ui.dialog.NewVersionDialog;
import com.torvalor.szhy.ui.dialog.TipsDialog;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.SpUtils;
import com.torvalor.szhy.utils.ToastUtils;
import com.torvalor.szhy.utils.VersionUtils;

import java.util.concurrent.TimeUnit;

/**
 * 设置主界面
 */
public class SettingActivity extends BaseActivity implements BaseContract.ContractView {
    /**
     * Shared by every branch that starts a screen or the download service; each use builds a new
     * Intent before it is read.
     */
    private Intent                    intent;
    private TipsDialog                quitDialog;
    private NewVersionDialog          updateDialog;
    private DownloadProgressDialog    progressDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createUpdatePresenter();
    }

    @Override
    protected void initData() {
        registerBus();
    }

    //注册事件
    private void registerBus() {
        // Events are told apart by comparing getKey() with == against the Constant keys; other
        // keys are ignored.
        Disposable disposable = RxBus.getInstance().subscribe(BusEvent.class, new Consumer<BusEvent>() {
            @Override
            public void accept(BusEvent busEvent) throws Exception {
                if (busEvent.getKey() == Constant.SHOW_PROGRESS) {
                    showProgressDialog();
                } else if (busEvent.getKey() == Constant.UPDATE_PROGRESS) {
                    // UPDATE_PROGRESS events must carry an Integer value, or this cast throws.
                    updateProgress((Integer) busEvent.getValue());
                } else if (busEvent.getKey() == Constant.CANCEL_PROGRESS) {
                    dismissProgressDialog();
                }
            }
        });
        // Registered under this activity, so onDestroy can end it with removeSubscription(this).
        RxBus.getInstance().addSubscription(this, disposable);
    }

    //显示进度条
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new DownloadProgressDialog();
        }
        progressDialog.showCancelable(this, true);
    }

    //更新进度条
    private void updateProgress(Integer progress) {
        Logger.d("undate" + progress);
        // Progress that arrives before SHOW_PROGRESS has created the dialog is dropped.
        if (progressDialog != null) {
            progressDialog.setProgress(progress.intValue());
        }
    }

    //销毁进度条
    private void dismissProgressDialog() {
        // A download that started before this screen subscribed ends with no dialog here.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @OnClick({R.id.setting_back, R.id.setting_modify_person, R.id.setting_modify_password, R.id.setting_modify_about, R.id.setting_modify_suggest
            , R.id.setting_update, R.id.setting_contact, R.id.setting_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.setting_contact://联系我们
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", Constant.HOST + Constant.CONTRACT_US);
                intent.putExtra("title", "联系我们");
                startActivity(intent);
                break;
            case R.id.setting_modify_about://关于我们
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", Constant.HOST + Constant.ABOUT_US);
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
            case R.id.setting_modify_password://修改密码
                intent = new Intent(this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_modify_person://个人信息
                intent = new Intent(this, PersonActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_modify_suggest://意见反馈
                intent = new Intent(this, SuggestActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_quit:
                if (quitDialog == null) {
                    // Built once; the left button (logout) and the right button (dismiss) keep
                    // this wiring for every later show.
                    quitDialog = new TipsDialog("退出", "取消", "确认退出当前账号？");
                    quitDialog.setOnTipsListener(new TipsDialog.TipsListener() {
                        @Override
                        public void onLeft() {
                            logout();
                        }

                        @Override
                        public void onRight() {
                            quitDialog.dismiss();
                        }
                    });
                }
                quitDialog.show(this);
                break;
            case R.id.setting_update:
                // The loading indicator is shown before the request; the result comes back in
                // onSuccess through the view contract.
                showLoading();
                ((UpdatePresenter) presenter).checkUpdate();
                break;
        }
    }

    //退出登录
    private void logout() {
        //清除极光推送的别名
        JPushInterface.deleteAlias(this, 0);
        // Logout clears the push alias first. Then, 500 ms later on the main thread, it empties
        // the stored token, posts QUIT and finishes; the screen stays open during that wait.
        Observable.timer(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        SpUtils.putString("token", "");
                        RxBus.getInstance().post(new BusEvent(Constant.QUIT));
                        finish();
                    }
                });
    }

    @Override
    public void onSuccess(Class tClass, Object t) {
        // Only CheckUpdateBean results are handled; other result classes are ignored.
        if (tClass == CheckUpdateBean.class) {

            handleUpdate((CheckUpdateBean) t);

        }
    }

    //检查版本是否要更新
    private void handleUpdate(CheckUpdateBean t) {
        final CheckUpdateBean.DataBean data = t.getData();
        // app_version must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException. Example: server "12" against an installed 11 shows the dialog,
        // while "11" against 11 shows the up-to-date toast.
        int versionCode = Integer.valueOf(data.getApp_version());

        if (versionCode > VersionUtils.getVersionCode()) {//有新版本更新
            // The dialog and its listener capture data from the first newer-version reply; later
            // checks reuse them unchanged.
            if (updateDialog == null) {
                updateDialog = new NewVersionDialog(data);
                updateDialog.setOnConfirmListener(new NewVersionDialog.NewVersionListener() {
                    @Override
                    public void onDownload() {
                        //启动下载服务
                        intent = new Intent(SettingActivity.this, DownLoadService.class);
                        intent.putExtra("url", data.getApp_version_url());
                        // The download URL reaches the service only as the "url" extra.
                        startService(intent);
                    }

                    @Override
                    public void onCancel() {
                        //1-强制更新
                        if (data.getApp_mustupdate().equals("1")) {
                            // When app_mustupdate is "1", cancelling the dialog closes this
                            // settings screen.
                            finish();
                        }
                    }
                });
            }
            updateDialog.showCancelable(this, true);
        } else {
            ToastUtils.showToast("当前已是最新版本");
        }

    }

    /**
     * The update click casts the result to UpdatePresenter, so an override must return one.
     */
    protected UpdatePresenter createUpdatePresenter() {
        return new UpdatePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription registered in initData.
        RxBus.getInstance().removeSubscription(this);
    }
}
