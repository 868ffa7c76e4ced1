/*
 * Runs the main screen: a two-page ViewPager with tab indicators, a left drawer that shows account
 * data, and an app update check. initData subscribes to RxBus events and asks for location
 * permission. A grant calls UpdateCheckPresenter.checkUpdate, and its CheckUpdateBean reaches
 * onSuccess, which may open NewVersionDialog; choosing download starts DownLoadService. Download
 * progress comes back as SHOW, UPDATE, CANCEL and ERR_PROGRESS bus events that drive
 * DownloadProgressDialog. Other bus events fill or reset the drawer and set completeStatus, which
 * onClickEvent checks, together with the stored token, before opening most drawer entries.
 */
package com.torvalor.szhy.ui.activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.CheckUpdateBean;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.DriverInfoBean;
import com.torvalor.szhy.image.ImageLoaderManager;
import com.torvalor.szhy.location.LocationHelper;
import com.torvalor.szhy.presenter.UpdateCheckPresenter;
import com.torvalor.szhy.service.DownLoadService;
import com.torvalor.szhy.ui.adapter.PagerAdapter;
import com.torvalor.szhy.ui.dialog.DownloadProgressDialog;
import com.torvalor.szhy.ui.dialog.NewVersionDialog;
import com.torvalor.szhy.ui.dialog.TipsDialog;
import com.torvalor.szhy.ui.fragment.CarAbaoutFragment;
import com.torvalor.szhy.ui.fragment.HomeFragment;
import com.torvalor.szhy.ui.widget.IconView;
import com.torvalor.szhy.ui.widget.NoSlideViewPager;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.SpUtils;
import com.torvalor.szhy.utils.ToastUtils;
import com.torvalor.szhy.utils.UnicodeUtils;
import com.torvalor.szhy.utils.VersionUtils;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity implements BaseContract.ContractView {

    @BindView(R.id.main_viewpager)
    NoSlideViewPager mViewPager;
    @BindView(R.id.main_home)
    RelativeLayout mHomeReg;
    @BindView(R.id.main_carinfo)
    RelativeLayout mCarInfoReg;
    /**
     * Indicators under the tabs; switchTab(0) or switchTab(1) leaves exactly one of mHomeV and
     * mCarInfoV visible.
     */
    @BindView(R.id.main_home_indicator)
    View mHomeV;
    @BindView(R.id.main_carinfo_indicator)
    View mCarInfoV;
    @BindView(R.id.main_menu)
    IconView mMenuIc;

    //drawerlayout
    @BindView(R.id.main_drawerlayout)
    DrawerLayout mDrawerLt;
    @BindView(R.id.home_left)
    LinearLayout mLeftLt;
    @BindView(R.id.main_left_hp)
    CircleImageView mLeftHp;
    @BindView(R.id.main_left_phone)
    TextView mLeftPhone;
    @BindView(R.id.main_left_symbol)
    ImageView mSymbolIv;
    @BindView(R.id.main_left_lable)
    TextView mLeftLabelTv;
    @BindView(R.id.home_left_wallet_money)
    TextView mLeftMoneyTv;

    /**
     * Shared by every screen launch in this class, including the dialog listeners; each use
     * assigns a new Intent before startActivity, so extras never carry over.
     */
    private Intent intent;
    private HomeFragment homeFragment;
    private CarAbaoutFragment carAboutFragment;

    /**
     * Time of the last back press that did not exit; 0 before the first press and after an exit.
     */
    private long exitTime;
    private TipsDialog driverCompleteDialog;
    private TipsDialog carCompleteDialog;
    private DownloadProgressDialog downloadDialog;
    private NewVersionDialog updateDialog;
    /**
     * Null while no account is shown: it is set from HomeFragment events and cleared by
     * resetLeftMenu, and the avatar click does nothing while it is null.
     */
    private DriverInfoBean driverInfo;
    /**
     * Set by showUpdateDialog from the latest check; read later by the dialog listener and by
     * exitIfForceUpdate.
     */
    private CheckUpdateBean.DataBean updateData;

    /**
     * Starts at 0; a HomeFragment event overwrites it with the account's value, and each
     * COMPLETE_ADD event adds 1, so two adds take 0 to 2.
     */
    private int completeStatus;//0：司机资料未完善；1：车辆资料未完善；2：资料已完善

    @Override
    protected int getStatusBarMode() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected UpdateCheckPresenter newPresenter() {
        return new UpdateCheckPresenter(this);
    }

    @Override
    public void initData() {
        registerBusEvents();
        requestPermissions();
    }

    private void requestPermissions() {
        // Request code 110 routes the result to permissionsFail or permissionsOk; callback(this)
        // makes AndPermission look for those annotated methods on this activity.
        AndPermission.with(this)
                .requestCode(110)
                .permission(Permission.LOCATION)
                .callback(this)
                .start();
    }

    private void registerBusEvents() {
        // The first branch matches on the event's class before any key is tested, so a
        // HomeFragment event is always treated as account data whatever its key. Other events are
        // matched by key, and REFRESH_LOCATION is received here but ignored.
        Disposable disposable = RxBus.getInstance().subscribe(BusEvent.class, new Consumer<BusEvent>() {
            @Override
            public void accept(BusEvent busEvent) throws Exception {
                if (busEvent.getC() == HomeFragment.class) {
                    updateLeftMenu(busEvent);
                } else if (busEvent.getKey() == Constant.REFRESH_LOCATION) {//不在此处理
                } else if (busEvent.getKey() == Constant.QUIT) {//退出登录
                    resetLeftMenu();
                } else if (busEvent.getKey() == Constant.COMPLETE_ADD) {//资料完善状态加一
                    completeStatus++;
                } else if (busEvent.getKey() == Constant.SHOW_PROGRESS) {//显示下载对话框
                    showDownloadDialog();
                } else if (busEvent.getKey() == Constant.UPDATE_PROGRESS) {//更新下载进度
                    // For this key the value must be an Integer; the cast throws
                    // ClassCastException otherwise.
                    updateDownloadProgress((Integer) busEvent.getValue());
                } else if (busEvent.getKey() == Constant.CANCEL_PROGRESS) {//关闭下载对话框
                    dismissDownloadDialog();
                } else if (busEvent.getKey() == Constant.ERR_PROGRESS) {//如果是强制更新，退出app
                    exitIfForceUpdate();
                }
            }
        });
        // Registered under this activity so that onDestroy can dispose it and the consumer stops
        // touching views once the activity is gone.
        RxBus.getInstance().addSubscription(this, disposable);
    }

    /**
     * Does nothing when showDownloadDialog (key 19) has not created the dialog, e.g. after the
     * activity was recreated during a download.
     */
    private void dismissDownloadDialog() {
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }

    /**
     * Finishes only when the last update check set app_mustupdate to "1"; a download error on an
     * optional update leaves the activity open.
     */
    private void exitIfForceUpdate() {
        String must_update = updateData.getApp_mustupdate();
        if (must_update.equals("1")) {
            finish();
        }
    }

    /**
     * Progress that arrives while no dialog exists is logged and dropped.
     */
    private void updateDownloadProgress(Integer progress) {
        Logger.d("undate" + progress);
        if (downloadDialog != null) {
            downloadDialog.setProgress(progress);
        }
    }

    /**
     * Creates the dialog once and reuses it, so later progress and cancel events reach the same
     * instance.
     */
    private void showDownloadDialog() {
        if (downloadDialog == null) {
            downloadDialog = new DownloadProgressDialog();
        }
        downloadDialog.showCancelable(this, true);
    }

    /**
     * Restores the logged-out drawer: no account, empty label, hidden symbol, default avatar and a
     * balance of 0.0. It runs at startup, on QUIT, and when a HomeFragment event carries null.
     */
    private void resetLeftMenu() {
        driverInfo = null;
        mLeftLabelTv.setText("");
        mSymbolIv.setVisibility(View.GONE);
        mLeftPhone.setText("登陆/注册");
        ImageLoaderManager.getInstance().displayCircleImage(this, R.drawable.icon_circle_default, mLeftHp);
        mLeftMoneyTv.setText("0.0");
    }

    /**
     * Fills the drawer from the DriverInfoBean carried by a HomeFragment event and takes
     * completeStatus from it; a null value falls back to resetLeftMenu.
     */
    private void updateLeftMenu(BusEvent busEvent) {
        Logger.d("update_left");
        driverInfo = (DriverInfoBean) busEvent.getValue();
        if (driverInfo == null) {
            resetLeftMenu();
            return;
        }
        completeStatus = driverInfo.getComplete();
        // The avatar URL is the host, then upload/, then the stored photo name.
        String url = Constant.HOST + "upload/" + driverInfo.getPhoto();
        ImageLoaderManager.getInstance().displayCircleImage(this, url, mLeftHp);
        mLeftPhone.setText(driverInfo.getPhone());
        // The symbol is shown only when status is 1.
        mSymbolIv.setVisibility(driverInfo.getStatus() == 1 ? View.VISIBLE : View.GONE);
        String type = driverInfo.getType();
        // The label is the type, with the code appended after a dot when the code is non-null;
        // type A and code 7 give A.7.
        if (driverInfo.getCode() != null) {
            type = type + "." + driverInfo.getCode();
        }
        mLeftLabelTv.setText(type);
        mLeftMoneyTv.setText(driverInfo.getMoney());
    }

    @PermissionNo(110)
    public void permissionsFail(List<String> permissionsDenied) {
        if (AndPermission.hasAlwaysDeniedPermission(this, permissionsDenied)) {
            AndPermission.defaultSettingDialog(this, 400).show();
        }
    }

    @PermissionYes(110)
    public void permissionsOk(List<String> grantedPermissions) {
        reload();
    }

    @PermissionNo(111)
    public void refuseCamera(List<String> permissionsDenied) {
        if (AndPermission.hasAlwaysDeniedPermission(this, permissionsDenied)) {
            AndPermission.defaultSettingDialog(this, 400).show();
        }
    }

    @PermissionYes(111)
    public void cameraOk(List<String> grantedPermissions) {
        // Starts the scanner with request code 0; its result returns through onActivityResult.
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * The cast holds because createPresenter returns the UpdateCheckPresenter built by
     * newPresenter.
     */
    private void reload() {
        ((UpdateCheckPresenter) presenter).checkUpdate();
    }

    @Override
    public void initView() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        homeFragment = new HomeFragment();
        fragmentList.add(homeFragment);
        carAboutFragment = new CarAbaoutFragment();
        fragmentList.add(carAboutFragment);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        LocationHelper.getInstance().start();
        resetLeftMenu();
    }

    @OnClick({R.id.main_home, R.id.main_carinfo, R.id.main_msg, R.id.main_scan, R.id.main_menu,
            R.id.home_left_waybill, R.id.home_left_wallet, R.id.home_left_mycar, R.id.home_left_setting, R.id.home_left_custom_reg, R.id.home_left_activity_center_reg, R.id.main_left_hp, R.id.home_left})
    public void onClickEvent(View view) {
        if (view.getId() == R.id.home_left) {
            return;
        }else if (TextUtils.isEmpty(SpUtils.getString("token"))) {//如果没有登录
            showLoginTips();
            return;
        }
        switch (view.getId()) {
            case R.id.home_left_activity_center_reg://跳转活动中心
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", Constant.HOST + Constant.ACTIVITY_CENTER);
                startActivity(intent);
                closeDrawerDelayed();
                break;
            case R.id.home_left_custom_reg://客服中心
                if (completeStatus != 2) {//资料未完善
                    showCompleteDialog();
                    return;
                } else {
                    intent = new Intent(this, CustomCenterActivity.class);
                    startActivity(intent);
                    closeDrawerDelayed();
                }
                break;
            case R.id.home_left_setting://设置
                intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                closeDrawerDelayed();
                break;
            case R.id.home_left_mycar://我的车
                if (completeStatus != 2) {//资料未完善
                    showCompleteDialog();
                    return;
                } else {
                    intent = new Intent(this, MyCarListActivity.class);
                    startActivity(intent);
                    closeDrawerDelayed();
                }
                break;
            case R.id.home_left_waybill://运单
                if (completeStatus != 2) {//资料未完善
                    showCompleteDialog();
                    closeDrawerDelayed();
                    return;
                } else {
                    intent = new Intent(this, BillWayDataActivity.class);
                    startActivity(intent);
                    closeDrawerDelayed();
                }
                break;
            case R.id.home_left_wallet://钱包
                if (completeStatus != 2) {//资料未完善
                    showCompleteDialog();
                    closeDrawerDelayed();
                    return;
                } else {
                    intent = new Intent(this, MyBalanceActivity.class);
                    startActivity(intent);
                    closeDrawerDelayed();
                }
                break;
            case R.id.main_home://首页
                switchTab(0);
                break;
            case R.id.main_carinfo://车辆信息
                switchTab(1);
                break;
            case R.id.main_msg://消息
                intent = new Intent(this, MsgActivity.class);
                startActivity(intent);
                break;
            case R.id.main_scan://扫一扫
                // Camera permission uses request 111, so the outcome reaches refuseCamera or
                // cameraOk.
                AndPermission.with(this)
                        .requestCode(111)
                        .permission(Permission.CAMERA)
                        .callback(this)
                        .start();
                break;
            case R.id.main_menu://菜单
                mDrawerLt.openDrawer(Gravity.LEFT);
                break;
            case R.id.main_left_hp://我的资料
                // Nothing opens until account data has arrived.
                if (driverInfo == null) return;
                intent = new Intent(this, PersonActivity.class);
                intent.putExtra("data", driverInfo);
                startActivity(intent);
                closeDrawerDelayed();
                break;
        }
    }

    /**
     * Picks the dialog for whatever is missing; a status other than 0 or 1 shows nothing.
     */
    private void showCompleteDialog() {
        if (completeStatus == 0) {//司机资料未完善
            showDriverCompleteDialog();
        } else if (completeStatus == 1) {//车辆资料未完善
            showCarCompleteDialog();
        }
    }

    /**
     * Built once and reused; the left button opens DriverCompleteActivity and dismisses the
     * dialog, and the right button only dismisses it.
     */
    private void showDriverCompleteDialog() {
        if (driverCompleteDialog == null) {
            driverCompleteDialog = new TipsDialog("确认", "忽略", "完善个人信息");
            driverCompleteDialog.setOnTipsListener(new TipsDialog.TipsListener() {
                @Override
                public void onLeft() {
                    intent = new Intent(MainActivity.this, DriverCompleteActivity.class);
                    startActivity(intent);
                    driverCompleteDialog.dismiss();
                }

                @Override
                public void onRight() {
                    driverCompleteDialog.dismiss();
                }
            });
        }
        driverCompleteDialog.show(this);
    }

    /**
     * Same pattern as showDriverCompleteDialog, but the left button opens CarCompleteActivity.
     */
    private void showCarCompleteDialog() {
        if (carCompleteDialog == null) {
            carCompleteDialog = new TipsDialog("确认", "忽略", "完善车辆信息");
            carCompleteDialog.setOnTipsListener(new TipsDialog.TipsListener() {
                @Override
                public void onLeft() {
                    intent = new Intent(MainActivity.this, CarCompleteActivity.class);
                    startActivity(intent);
                    carCompleteDialog.dismiss();
                }

                @Override
                public void onRight() {
                    carCompleteDialog.dismiss();
                }
            });
        }
        carCompleteDialog.show(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            UnicodeUtils.unescape(data.getExtras().getString("result"));
        }
    }

    /**
     * Waits 300 ms on a timer subscribed on the io scheduler, then closes the drawer on the main
     * thread, after the new screen has already been started.
     */
    private void closeDrawerDelayed() {
        Observable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mDrawerLt.closeDrawer(mLeftLt);
                    }
                }
        );
    }


    /**
     * Sets the indicator and the page together; switchTab(1) hides mHomeV, shows mCarInfoV and
     * moves the pager to CarAbaoutFragment.
     */
    private void switchTab(int index) {
        switch (index) {
            case 0:
                mHomeV.setVisibility(View.VISIBLE);
                mCarInfoV.setVisibility(View.GONE);
                break;
            case 1:
                mHomeV.setVisibility(View.GONE);
                mCarInfoV.setVisibility(View.VISIBLE);
                break;
        }
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onSuccess(Class clazz, Object object) {
        if (clazz == CheckUpdateBean.class) {
            showUpdateDialog((CheckUpdateBean) object);
        }
    }

    /**
     * Shows the dialog only when the server's app_version, parsed as a decimal int, is greater
     * than the installed version code: 12 against 11 shows it, and 11 against 11 does not. A
     * non-numeric app_version makes Integer.valueOf throw NumberFormatException.
     */
    private void showUpdateDialog(CheckUpdateBean checkUpdateBean) {
        updateData = checkUpdateBean.getData();
        Logger.d("version:" + Integer.valueOf(updateData.getApp_version()) + " " + VersionUtils.getVersionCode());
        if (Integer.valueOf(updateData.getApp_version()) > VersionUtils.getVersionCode()) {
            // The dialog and its listener are built for the first newer version seen. The listener
            // reads the updateData field only when clicked, so it uses the URL and must-update
            // flag of the latest check.
            if (updateDialog == null) {
                updateDialog = new NewVersionDialog(updateData);
                updateDialog.setOnConfirmListener(new NewVersionDialog.NewVersionListener() {
                    @Override
                    public void onDownload() {
                        intent = new Intent(MainActivity.this, DownLoadService.class);
                        intent.putExtra("url", updateData.getApp_version_url());
                        startService(intent);
                    }

                    @Override
                    public void onCancel() {
                        String must_update = updateData.getApp_mustupdate();
                        // Cancelling a forced update (app_mustupdate "1") closes the activity.
                        if (must_update.equals("1")) {
                            finish();
                        }
                    }
                });
            }
            updateDialog.showCancelable(this, true);
        }
    }

    //double click to exit
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - exitTime < 2000) {
            exitTime = 0;
            finish();
        } else {
            exitTime = System.currentTimeMillis();
            ToastUtils.showToast("再按一次退出程序");
        }
    }

    @Override
    public void gotoLogin() {
        super.gotoLogin();
        closeDrawerDelayed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().removeSubscription(this);
    }


}
