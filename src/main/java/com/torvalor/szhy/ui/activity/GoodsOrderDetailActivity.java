/*
 * Shows one goods order and lets the driver accept it through OperationPresenter.changeOrderState.
 * The order comes from the launching Intent and the driver profile from stored JSON, and
 * initListeners reads both, so it relies on initData having run first. completeStatus starts at
 * the profile's complete value and goes up by one on each COMPLETE_ADD bus event, so finishing the
 * profile screens while this one is open unblocks the accept button. On success the order is given
 * status 1, the home and task screens are told to refresh, and TaskActivity replaces this screen.
 */
package com.torvalor.szhy.ui.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.DriverInfoBean;
import com.torvalor.szhy.bean.OperationBean;
import com.torvalor.szhy.bean.OrderBean;
import com.torvalor.szhy.presenter.OperationPresenter;
import com.torvalor.szhy.ui.dialog.CompleteDialog;
import com.torvalor.szhy.utils.DateFormatter;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.SpUtils;
import com.torvalor.szhy.utils.ToastUtils;

public class GoodsOrderDetailActivity extends BaseActivity implements BaseContract.ContractView {


    private OrderBean order;
    /**
     * Only the value 2 lets the accept button send a request; any value other than 0, 1 or 2 makes
     * the button do nothing.
     */
    private int completeStatus;//是否完善信息，0：司机；1：车辆；2：完成
    private DriverInfoBean driverInfo;
    /**
     * Set by both dialogs' confirm actions, while their buy actions use a local Intent instead.
     */
    private Intent intent;
    /**
     * Each dialog is built on first use and then reused with its listener.
     */
    private CompleteDialog driverTipsDialog;
    private CompleteDialog carTipsDialog;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the typed presenter; onViewClicked casts presenter back to OperationPresenter, so
     * this must stay an OperationPresenter.
     */
    protected OperationPresenter newPresenter() {
        return new OperationPresenter(this);
    }

    @Override
    protected void initData() {
        // Expects the driver profile stored as JSON under "driver_info", whose complete value
        // seeds completeStatus.
        String driver = SpUtils.getString("driver_info");
        driverInfo = new Gson().fromJson(driver, DriverInfoBean.class);
        completeStatus = driverInfo.getComplete();
        // Every later method reads this order, passed as a Serializable extra under "data".
        order = (OrderBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order_detail;
    }

    @Override
    protected void initListeners() {
        mFromAddressTv.setText(order.getFrom());
        mToAddressTv.setText(order.getAddress());
        mGoodsDescribleTv.setText(order.getRemarks());
        mCarDescribleTv.setText(order.getCar_type());
        mContactTv.setText(order.getSender());
        // Each time is passed to DateFormatter as the string form of the number, e.g. ctime
        // 1500000000 becomes "1500000000".
        mReleasetimeTv.setText(DateFormatter.formatDateSeconds("" + order.getCtime()));
        mGetgoodstimeTv.setText(DateFormatter.formatDateSeconds("" + order.getStart_time()));
        // Weight and unit are joined with no space, e.g. 5 and "t" show "5t".
        mWeightTv.setText(order.getG_weight() + order.getUnit());
        // Shows the same value as mToAddressTv.
        mAddressTv.setText(order.getAddress());//收货地址
        // The price is followed by 元 with no space, e.g. 120 shows "120元".
        mPriceTv.setText(order.getReal_price() + "元");

        // The subscription is registered against this activity so onDestroy can remove it.
        registerBusEvent();
    }

    private void registerBusEvent() {
        Disposable disposable = RxBus.getInstance().subscribe(BusEvent.class, new Consumer<BusEvent>() {
            @Override
            public void accept(BusEvent event) throws Exception {
                // Each COMPLETE_ADD moves completeStatus one step, 0 to 1 or 1 to 2; other keys,
                // including the refresh events this screen posts, are ignored.
                if (event.getKey() == Constant.COMPLETE_ADD) {
                    completeStatus++;
                }
            }
        });
        // Keyed by this activity, which is the key removeSubscription(this) uses in onDestroy.
        RxBus.getInstance().addSubscription(this, disposable);
    }

    @OnClick({R.id.goods_order_detail_action, R.id.goods_order_detail_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_order_detail_action:
                // The order id is sent as a string and do_id as a string or as "" when it is 0,
                // e.g. id 42 and do_id 0 send "42" and "".
                if (completeStatus == 2) {
                    ((OperationPresenter) presenter).changeOrderState(order.getId() + "", order.getDo_id() == 0 ? "" : (order.getDo_id() + ""), Constant.ACCEPT_ORDER);
                } else {
                    checkCompleteInfo();
                }
                break;
            case R.id.goods_order_detail_back:
                finish();
                break;
        }
    }

    /**
     * The driver step comes before the car step; a completeStatus outside 0 and 1 shows no dialog.
     */
    private void checkCompleteInfo() {
        if (completeStatus == 0) {
            showDriverInfoDialog();
        } else if (completeStatus == 1) {
            showCarInfoDialog();
        }
    }

    private void showDriverInfoDialog() {
        if (driverTipsDialog == null) {
            driverTipsDialog = new CompleteDialog("完善个人信息", "完善个人信息才能接单", "完善个人信息");
            driverTipsDialog.setOnTipsListener(new CompleteDialog.CompleteListener() {
                @Override
                public void onConfirm() {
                    // A COMPLETE_ADD event that arrives while this screen lives raises
                    // completeStatus, so the next tap moves on to the car step.
                    intent = new Intent(GoodsOrderDetailActivity.this, DriverCompleteActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onBuy() {
                    Intent intent = new Intent(GoodsOrderDetailActivity.this, WebActivity.class);
                    // The buy action is the same in both dialogs: WebActivity with Constant.HOST
                    // plus NO_CAR as the url.
                    intent.putExtra("url", Constant.HOST + Constant.NO_CAR);
                    intent.putExtra("title", "一折购车");
                    startActivity(intent);
                }
            });
        }
        driverTipsDialog.show(this);
    }


    private void showCarInfoDialog() {
        if (carTipsDialog == null) {
            carTipsDialog = new CompleteDialog("完善车辆信息", "完善车辆信息才能接单", "完善车辆信息");
            carTipsDialog.setOnTipsListener(new CompleteDialog.CompleteListener() {
                @Override
                public void onConfirm() {
                    // Counterpart of the driver confirm; a further COMPLETE_ADD raises
                    // completeStatus to 2 and enables accepting.
                    intent = new Intent(GoodsOrderDetailActivity.this, CarCompleteActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onBuy() {
                    Intent intent = new Intent(GoodsOrderDetailActivity.this, WebActivity.class);
                    intent.putExtra("url", Constant.HOST + Constant.NO_CAR);
                    intent.putExtra("title", "一折购车");
                    startActivity(intent);
                }
            });
        }
        carTipsDialog.show(this);
    }

    @Override
    public void onSuccess(Class clazz, Object data) {
        // Only the OperationBean result of changeOrderState is handled; other result classes are
        // ignored.
        if (clazz == OperationBean.class) {
            OperationBean operationBean = (OperationBean) data;
            // The new status is set on this screen's copy of the order only.
            order.setStatusX(1);
            ToastUtils.showToast(operationBean.getMsg());
            // Both refresh events go out before the screen switches, so the home and task lists
            // reload with the accepted order.
            RxBus.getInstance().post(new BusEvent(Constant.REFRESH_HOME));
            RxBus.getInstance().post(new BusEvent(Constant.TASK_REFRESH));
            startTaskActivity();
        }
    }

    private void startTaskActivity() {
        Intent intent = new Intent(this, TaskActivity.class);
        startActivity(intent);
        // Finishing here keeps Back from TaskActivity from returning to an order that is already
        // accepted.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the COMPLETE_ADD subscription so the bus no longer holds this finished
        // activity.
        RxBus.getInstance().removeSubscription(this);
    }

    @BindView(R.id.goods_order_detail_from_address)
    TextView mFromAddressTv;
    @BindView(R.id.goods_order_detail_to_address)
    TextView mToAddressTv;
    @BindView(R.id.goods_order_detail_goods_describle)
    TextView mGoodsDescribleTv;
    @BindView(R.id.goods_order_detail_car_describle)
    TextView mCarDescribleTv;
    @BindView(R.id.goods_order_detail_price)
    TextView mPriceTv;
    @BindView(R.id.goods_order_detail_contact)
    TextView mContactTv;
    @BindView(R.id.goods_order_detail_releasetime)
    TextView mReleasetimeTv;
    @BindView(R.id.goods_order_detail_getgoodstime)
    TextView mGetgoodstimeTv;
    @BindView(R.id.goods_order_detail_weight)
    TextView mWeightTv;
    @BindView(R.id.goods_order_detail_address)
    TextView mAddressTv;
}
