/*
 * Drives the home screen. It loads home data through HomePresenter and shows a RecyclerView list
 * of orders under three headers: the driver profile, the first order group under review (or a
 * banner when logged out or empty), and an order count. First load, pull-to-refresh and RxBus
 * events all end in onSuccess, which stores the HomeBean, saves and reposts the driver info, and
 * rebinds every view. The completeStatus and mode values set while binding then gate later clicks.
 * initHeaders must inflate the header views before buildAdapter adds them.
 */
package com.torvalor.szhy.ui.fragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseFragment;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.DriverInfoBean;
import com.torvalor.szhy.bean.HomeBean;
import com.torvalor.szhy.bean.OperationBean;
import com.torvalor.szhy.bean.OrderBean;
import com.torvalor.szhy.image.ImageLoaderManager;
import com.torvalor.szhy.presenter.HomePresenter;
import com.torvalor.szhy.ui.activity.CarCompleteActivity;
import com.torvalor.szhy.ui.activity.ChangePhoneActivity;
import com.torvalor.szhy.ui.activity.DriverCompleteActivity;
import com.torvalor.szhy.ui.activity.HighRescueActivity;
import com.torvalor.szhy.ui.activity.LeaveActivity;
import com.torvalor.szhy.ui.activity.MyBillWayActivity;
import com.torvalor.szhy.ui.activity.OrderQueryActivity;
import com.torvalor.szhy.ui.activity.PersonActivity;
import com.torvalor.szhy.ui.activity.TaskActivity;
import com.torvalor.szhy.ui.activity.WayWarnActivity;
import com.torvalor.szhy.ui.activity.WebActivity;
import com.torvalor.szhy.ui.adapter.HomeAdapter;
import com.torvalor.szhy.ui.adapter.HomeHeader1Adapter;
import com.torvalor.szhy.ui.dialog.CompleteDialog;
import com.torvalor.szhy.utils.LoginUtils;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.SpUtils;
import com.torvalor.szhy.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener, BaseContract.ContractView, OnRefreshListener {

    private HomeAdapter homeAdapter;//首页适配器
    private HomeBean homeBean;//首页数据
    private CompleteDialog personTipsDialog;//完善信息提示
    private View header0View;//首页头部view
    private View header1View;//首页头部view
    private View header2View;//首页头部view
    private View footerView;//首页底部view
    private CircleImageView headPortrait;//头像
    private TextView nameView;//姓名
    private ImageView sexIcon;//性别
    private TextView driverTips;
    private TextView driverLabel;
    private LinearLayout wayWarnLayout;
    private LinearLayout rescueLayout;
    private LinearLayout taskLayout;
    private HomeHeader1Adapter header1Adapter;
    private TextView header1Label;
    private ImageView billIcon;
    private TextView actionView;//状态按钮
    private TextView detailView;//任务详情
    private RecyclerView header1List;
    private TextView orderCountView;//订单统计
    private TextView header2MoreView;//header2查看更多
    /**
     * Kept from the last bind so the accept action can read the first order group without
     * reloading.
     */
    private List<HomeBean.DataBean.CheckOrderBean> checkOrders;//审核中订单
    private View noLoginView;//没有登录的时候显示
    private ImageView bannerView;//没有登录的时候显示
    /**
     * Shared by the click handlers and the confirm callbacks of the dialogs; each use overwrites
     * it before starting an activity.
     */
    private Intent intent;
    /**
     * Work mode copied from the driver info: 0 shows the out image, any other value the in image.
     */
    private int mode;
    private CompleteDialog driverTipsDialog;
    private CompleteDialog carTipsDialog;
    /**
     * Copied from the driver info on each logged-in bind, and stays 0 before that. Value 2 unlocks
     * most actions; 0 or 1 picks the completion dialog to show.
     */
    private int completeStatus;//完善状态
    /**
     * Set to true at the start of each bind and to false when no orders are under review. It
     * decides which view becomes the second header.
     */
    private boolean hasOrders = true;
    private LinearLayout leaveLayout;
    private LinearLayout mybillwayLayout;
    /**
     * Set by a registration event and cleared by showPersonTips, so the personal-info dialog
     * appears once, after the next home load.
     */
    private boolean pendingPersonInfo = false;
    private LinearLayout lessonLayout;

    @BindView(R.id.home_content)
    RelativeLayout mContent;
    @BindView(R.id.home_smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.home_recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.home_car_status)
    ImageView mStatusIv;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected HomePresenter newPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void initViews() {
        initHeaders();
    }

    @Override
    protected void prepareData() {
        // Stores the content container and HomeBean as the page class in fields inherited from
        // BaseFragment.
        contentContainer = mContent;
        pageClass = HomeBean.class;
    }

    @Override
    protected void initData() {
        // Subscribes to BusEvent posts. The Disposable is registered under this fragment so
        // onDestroy can drop it.
        Disposable disposable = RxBus.getInstance().subscribe(BusEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                BusEvent busEvent = (BusEvent) o;
                // Refresh and quit events both reload the whole page.
                if (busEvent.getKey() == Constant.REFRESH_HOME || busEvent.getKey() == Constant.QUIT) {
                    onRetry();
                } else if (busEvent.getC() == ChangePhoneActivity.class) {
                    // A phone change that arrives before the first load is dropped. Otherwise the
                    // value is cast to String and the updated driver info is stored and reposted.
                    if (homeBean != null) {
                        homeBean.getData().getDriverInfo().setPhone((String) busEvent.getValue());
                        SpUtils.putString("driver_info", new Gson().toJson(homeBean.getData().getDriverInfo()));
                        RxBus.getInstance().post(new BusEvent(HomeFragment.class, homeBean.getData().getDriverInfo()));
                    }
                } else if(busEvent.getKey() == Constant.JUST_NOW_REGISTER){
                    pendingPersonInfo = true;
                } else if(busEvent.getKey() == Constant.LOGIN_TIPS){
                    showLoginTips();
                }
            }
        });
        RxBus.getInstance().addSubscription(this, disposable);
    }

    @Override
    protected void initListeners() {
        // Inflates the header views again, so the fields point at fresh views that buildAdapter
        // will add.
        initHeaders();
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        showLoading();
        // onRetry shows loading again and asks the presenter for home data; the answer arrives in
        // onSuccess.
        onRetry();
        mSmart.setOnRefreshListener(this);
    }

    //初始化adapter
    private void buildAdapter() {
        // Requires a loaded homeBean. A new HomeAdapter is built on every load with the same
        // header and footer views.
        HomeBean.DataBean.OrderListBean orderList = homeBean.getData().getOrderList();
        Logger.d("");
        homeAdapter = new HomeAdapter(getContext(), orderList.getList());
        homeAdapter.addHeaderView(header0View);
        // There are always three headers. The second is header1 only when logged in with orders
        // under review; otherwise it is the banner view.
        homeAdapter.addHeaderView(LoginUtils.isLoggedIn() && hasOrders ? header1View : noLoginView);
        homeAdapter.addHeaderView(header2View);
        homeAdapter.addFooterView(footerView);
        mRecycleView.setAdapter(homeAdapter);
    }

    //初始化头部
    private void initHeaders() {
        initHeader0();
        initHeader1();
        initHeader2();
        initNoLoginHeader();
        initFooter();
    }

    private void initFooter() {
        footerView = View.inflate(getContext(), R.layout.home_footer, null);
    }

    private void initHeader0() {
        header0View = View.inflate(getContext(), R.layout.home_header0, null);
        headPortrait = header0View.findViewById(R.id.home_head_portrait);
        sexIcon = header0View.findViewById(R.id.home_sex_icon);
        nameView = header0View.findViewById(R.id.home_name);
        driverLabel = header0View.findViewById(R.id.home_driver_lable);
        driverTips = header0View.findViewById(R.id.home_driver_tips);
        lessonLayout = header0View.findViewById(R.id.home_lesson);
        leaveLayout = header0View.findViewById(R.id.home_leave);
        mybillwayLayout = header0View.findViewById(R.id.home_mybillway);
        rescueLayout = header0View.findViewById(R.id.home_high_speed_rescue);
        wayWarnLayout = header0View.findViewById(R.id.home_way_warn_reg);
        taskLayout = header0View.findViewById(R.id.home_mytask_reg);//我的任务

        driverTips.setOnClickListener(this);
        leaveLayout.setOnClickListener(this);
        headPortrait.setOnClickListener(this);
        mybillwayLayout.setOnClickListener(this);
        taskLayout.setOnClickListener(this);
        rescueLayout.setOnClickListener(this);
        wayWarnLayout.setOnClickListener(this);
        lessonLayout.setOnClickListener(this);
    }

    //绑定司机信息
    private void bindDriverInfo() {
        // Guest state: the name becomes a login link, the portrait loads from an empty URL, the
        // status image shows the out state and the sex icon is hidden.
        if (!LoginUtils.isLoggedIn()) {
            nameView.setText("登录/注册");
            nameView.setOnClickListener(this);
            ImageLoaderManager.getInstance().displayCircleImage(getContext(), "", headPortrait);
            driverLabel.setText("");
            mStatusIv.setImageResource(R.drawable.bg_home_out);
            sexIcon.setVisibility(View.GONE);
            return;
        }
        nameView.setText("");
        // Removes the login click listener that the guest state may have set.
        nameView.setOnClickListener(null);
        DriverInfoBean driverInfo = homeBean.getData().getDriverInfo();
        nameView.setText(driverInfo.getName());
        // The portrait URL is the host, then "upload/", then the file name from the driver info.
        ImageLoaderManager.getInstance().displayCircleImage(getContext(), Constant.HOST + "upload/" + driverInfo.getPhoto(), headPortrait);
        int sex = driverInfo.getSex();
        // Sex 0 hides the icon, 1 shows the boy icon, and any other value shows the girl icon.
        if (sex == 0) {
            sexIcon.setVisibility(View.GONE);
        } else {
            sexIcon.setVisibility(View.VISIBLE);
            sexIcon.setImageResource(sex == 1 ? R.drawable.icon_boy : R.drawable.icon_girl);
        }
        driverLabel.setText(TextUtils.isEmpty(driverInfo.getType()) ? "" : driverInfo.getType());
        completeStatus = driverInfo.getComplete();//0:未完善信息， 1：未完善车辆 信息 ，2：信息完整
        // Only incomplete info shows the tip: status 0 asks for personal info and 1 for vehicle
        // info. The same status later decides which activity the tip opens.
        if(completeStatus != 2 && LoginUtils.isLoggedIn()){
            driverTips.setVisibility(View.VISIBLE);
            driverTips.setText(completeStatus == 0 ? "个人信息完善" : "车辆信息完善");

        }else{
            driverTips.setVisibility(View.GONE);
        }



    }

    //头部1
    private void initHeader1() {
        header1View = View.inflate(getContext(), R.layout.home_header1, null);
        header1Label = header1View.findViewById(R.id.home_header1_lable);
        billIcon = header1View.findViewById(R.id.home_header1_billicon);
        actionView = header1View.findViewById(R.id.home_header1_action);
        detailView = header1View.findViewById(R.id.home_header1_detail);
        header1List = header1View.findViewById(R.id.home_header1_recycle);
        header1List.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        detailView.setOnClickListener(this);
        actionView.setOnClickListener(this);
    }

    //绑定header
    private void bindOrderHeader() {
        // On any early return the header keeps whatever it showed before.
        if (!LoginUtils.isLoggedIn()) {
            return;
        }
        //审核中的订单
        List<HomeBean.DataBean.CheckOrderBean> checkOrder = homeBean.getData().getCheckOrder();
        if (checkOrder == null || checkOrder.size() == 0) {
            return;
        }
        hasOrders = true;
        // Only the first group under review, and its first order, drive the header.
        HomeBean.DataBean.CheckOrderBean checkOrderBean = checkOrder.get(0);
        List<OrderBean> list = checkOrderBean.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        OrderBean orderBean = list.get(0);
        // If the first order has status 0, the button reads as accept. Any other status shows the
        // group's own status text instead.
        if (orderBean.getStatusX() == 0) {
            actionView.setText("接单");
        } else {
            actionView.setText(checkOrderBean.getStatusX());
        }

        // The icon appears only for more than one order, which matches the batch accept in
        // onClick.
        billIcon.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        header1Adapter = new HomeHeader1Adapter(getContext(), list);
        header1List.setAdapter(header1Adapter);
    }

    private void initHeader2() {
        header2View = View.inflate(getContext(), R.layout.home_header2, null);
        orderCountView = header2View.findViewById(R.id.home_header2_num);
        header2MoreView = header2View.findViewById(R.id.home_header2_more);//订单查询
        header2MoreView.setOnClickListener(this);
    }

    //绑定订单统计
    private void showOrderCount() {
        // For a count of 12 the text is "目前12单". The span then runs from index 2 to 4, so only
        // "12" takes the theme color.
        String num = String.valueOf(homeBean.getData().getOrderList().getCount());
        String content = "目前" + num + "单";
        SpannableString sp = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.themcolor));
        // Start index 2 skips the two-character prefix; the end adds the digit count to it.
        sp.setSpan(colorSpan, 2, num.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderCountView.setText(sp);
    }

    //初始化没有登录头部
    private void initNoLoginHeader() {
        noLoginView = View.inflate(getContext(), R.layout.home_nologin_header, null);
        bannerView = noLoginView.findViewById(R.id.home_nologin_headeriv);
    }

    //加载广告
    private void loadBanner() {
        // Only the first banner is shown, under the same upload path as the portrait.
        if (homeBean.getData().getBanner() != null)
            ImageLoaderManager.getInstance().displayImage(getContext(), Constant.HOST + "upload/" + homeBean.getData().getBanner().get(0).getImg_url(), bannerView);
    }

    private void bindHomeData() {
        // hasOrders must be recomputed before buildAdapter reads it, since it chooses the second
        // header.
        hasOrders = true;
        mStatusIv.setVisibility(View.VISIBLE);
        if (LoginUtils.isLoggedIn()) {
            // Mode is read only when logged in. Otherwise bindDriverInfo sets the out image.
            mode = homeBean.getData().getDriverInfo().getModel();
            mStatusIv.setImageResource(mode == 0 ? R.drawable.bg_home_out : R.drawable.bg_home_in);
        }
        //审核中的订单
        checkOrders = homeBean.getData().getCheckOrder();
        if (checkOrders == null || checkOrders.size() == 0) {
            hasOrders = false;
        }
        buildAdapter();//创建adapter
        bindDriverInfo();
        bindOrderHeader();
        showOrderCount();
        loadBanner();
    }

    /**
     * Toggles work mode and needs a stored token and complete info. It sends the opposite of the
     * current mode as a string, so mode 0 sends "1". The image is updated in onSuccess, not here.
     */
    @OnClick(R.id.home_car_status)
    public void onClickEvent(View view) {
        if (TextUtils.isEmpty(SpUtils.getString("token"))) {
            showLoginTips();
            return;
        }
        if (view.getId() == R.id.home_car_status) {
            if (completeStatus == 2) {
                ((HomePresenter) presenter).switchStatus((mode == 0 ? "1" : "0") + "");
            } else showCompleteTips();

        }
    }

    @Override
    public void onClick(View view) {
        // Rescue and road-warning open without a login check; every view below needs a token.
        if (view.getId() == R.id.home_high_speed_rescue) {
            intent = new Intent(getActivity(), HighRescueActivity.class);
            startActivity(intent);
            return;
        }
        if(view.getId() == R.id.home_way_warn_reg){
            intent = new Intent(getContext(), WayWarnActivity.class);
            startActivity(intent);
            return;
        }
        if (TextUtils.isEmpty(SpUtils.getString("token"))) {
            showLoginTips();
            return;
        }
        switch (view.getId()) {
            case R.id.home_head_portrait:
                intent = new Intent(getActivity(), PersonActivity.class);
                // Passes the driver info from the last load to the profile screen.
                intent.putExtra("data", homeBean.getData().getDriverInfo());
                startActivity(intent);
                break;
            case R.id.home_header2_more:
                intent = new Intent(getActivity(), OrderQueryActivity.class);
                startActivity(intent);
                break;
            case R.id.home_leave://申请休假
                if(completeStatus != 2){
                    showCompleteTips();
                    return;
                }
                intent = new Intent(getActivity(), LeaveActivity.class);
                startActivity(intent);
                break;
            case R.id.home_lesson://货运课堂
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("title", "货运课堂");
                // The lesson URL is the host joined with a path from the home data.
                intent.putExtra("url", Constant.HOST + homeBean.getData().getHykturl());
                startActivity(intent);
                break;

            case R.id.home_mytask_reg://我的任务
            // My tasks and the header detail link share one rule: complete info opens tasks,
            // anything else shows the completion dialog.
            case R.id.home_header1_detail:
                if(completeStatus == 2){
                    intent = new Intent(getActivity(), TaskActivity.class);
                    startActivity(intent);
                } else showCompleteTips();
                break;
            case R.id.home_header1_action:
                if(completeStatus == 2){
                    // Reads the first review group kept by bindHomeData. Only an order in status 0
                    // can be accepted.
                    List<OrderBean> list = checkOrders.get(0).getList();
                    if (list != null && !list.isEmpty() && list.get(0).getStatusX() == 0) {
                        // With several orders the id is sent empty and only the do_id is passed,
                        // as the batch case. A single order sends its own id as well. Both calls
                        // pass "1" as the state.
                        if (list.size() > 1) {//批量接单
                            ((HomePresenter) presenter).changeOrderState("", list.get(0).getDo_id() + "", "1");
                        } else {
                            ((HomePresenter) presenter).changeOrderState(list.get(0).getId() + "", list.get(0).getDo_id() + "", "1");
                        }
                    }
                }else showCompleteTips();
                break;
            case R.id.home_driver_tips:
                // Status 0 opens the personal-info form; any other status opens the vehicle form.
                intent = new Intent(getActivity(), completeStatus == 0 ? DriverCompleteActivity.class : CarCompleteActivity.class);
                startActivity(intent);
                break;
            case R.id.home_mybillway://我的运单
                if(completeStatus == 2){
                    intent = new Intent(getActivity(), MyBillWayActivity.class);
                    startActivity(intent);
                } else showCompleteTips();
                break;
        }
    }

    @Override
    public void onRetry() {
        // Used by bus events and after operation results as well as by the first load.
        showLoading();
        ((HomePresenter) presenter).loadHome();
    }

    @Override
    public void onSuccess(Class clazz, Object data) {
        // The base class sees every result first, before the branches below.
        super.onSuccess(clazz, data);
        if (clazz == HomeBean.class) {
            homeBean = ((HomeBean) data);
            // The push alias is set to the driver's phone only when driver info exists and the
            // phone is not empty.
            if (homeBean.getData().getDriverInfo() != null) {
                if (!TextUtils.isEmpty(homeBean.getData().getDriverInfo().getPhone())) {
                    Logger.d("设置别名");
                    JPushInterface.setAlias(getContext(), 0, homeBean.getData().getDriverInfo().getPhone() + "");
                }
            }
            // The driver info is saved and reposted on every load, so other screens get the same
            // data that gets bound here.
            SpUtils.putString("driver_info", new Gson().toJson(homeBean.getData().getDriverInfo()));
            RxBus.getInstance().post(new BusEvent(HomeFragment.class, homeBean.getData().getDriverInfo()));
            bindHomeData();
            // Runs after binding so homeBean is set before the dialog can read it.
            if (pendingPersonInfo) {
                showPersonTips();
            }
        } else if (clazz == OperationBean.class) {
            ToastUtils.showToast(((BaseBean) data).getMsg() + "");
            onRetry();
        } else {
            ToastUtils.showToast(((BaseBean) data).getMsg() + "");
            mode = mode == 0 ? 1 : 0;
            mStatusIv.setImageResource(mode == 0 ? R.drawable.bg_home_out : R.drawable.bg_home_in);
        }
    }

    /**
     * Status 2, or any other value, shows nothing.
     */
    private void showCompleteTips() {  //0:未完善信息， 1：未完善车辆 信息 ，2：信息完整
        if(completeStatus == 0){
            showDriverTips();
        }else if(completeStatus == 1){
            showCarTips();
        }
    }

    private void showDriverTips() {
        // Built on first use and reused later, so the listener is attached only once.
        if (driverTipsDialog == null) {
            driverTipsDialog = new CompleteDialog("完善个人信息", "完善个人信息才能接单", "完善个人信息");
            driverTipsDialog.setOnTipsListener(new CompleteDialog.CompleteListener() {
                @Override
                public void onConfirm() {
                    intent = new Intent(getActivity(), DriverCompleteActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onBuy() {
                    // A local Intent, unlike confirm, which reuses the shared field.
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", Constant.HOST + "/mobile/qczb/yygc");
                    intent.putExtra("title", "一折购车");
                    startActivity(intent);
                }
            });
        }
        driverTipsDialog.show(getContext());
    }

    private void showCarTips() {
        if (carTipsDialog == null) {
            carTipsDialog = new CompleteDialog("完善车辆信息", "完善车辆信息才能接单", "完善车辆信息");
            carTipsDialog.setOnTipsListener(new CompleteDialog.CompleteListener() {
                @Override
                public void onConfirm() {
                    intent = new Intent(getActivity(), CarCompleteActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onBuy() {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", Constant.HOST + "/mobile/qczb/yygc");
                    intent.putExtra("title", "一折购车");
                    startActivity(intent);
                }
            });
        }
        carTipsDialog.show(getContext());
    }

    private void showPersonTips() {
        // Cleared first, so the dialog is not shown again on the next load.
        pendingPersonInfo = false;
        if (personTipsDialog == null) {
            personTipsDialog = new CompleteDialog("完善个人资料", "完善个人资料才能接单", "完善个人资料");
            personTipsDialog.setOnTipsListener(new CompleteDialog.CompleteListener() {
                @Override
                public void onConfirm() {
                    intent = new Intent(getActivity(), PersonActivity.class);
                    // Reads homeBean when clicked, so the latest loaded driver info is passed.
                    intent.putExtra("data", homeBean.getData().getDriverInfo());
                    startActivity(intent);
                }

                @Override
                public void onBuy() {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", Constant.HOST + "/mobile/qczb/yygc");
                    intent.putExtra("title", "一折购车");
                    startActivity(intent);
                }
            });
        }
        personTipsDialog.show(getContext());

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also ends the pull-to-refresh spinner when a reload started from a pull finishes.
        if (mSmart.isRefreshing()) {
            mSmart.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the RxBus subscription registered in initData.
        RxBus.getInstance().removeSubscription(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((HomePresenter) presenter).loadHome();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
