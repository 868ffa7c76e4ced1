/*
 * Shows one delivery order and moves it through its status steps. initData reads the OrderBean
 * from the intent, and initListeners fills every view from mOrder and sets which buttons show for
 * its status. initListeners is rerun after each presenter success to redraw. The action button
 * asks OrderStatusPresenter for the next status; at status 4 it first sends a code and waits for
 * PickUpDialog, whose onConfirm makes the change. A status-change reply may offer map navigation
 * through TipsDialog. Both back paths return result 1 with do_id and statu.
 */
package com.torvalor.szhy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.ChangeStatusBean;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.OrderBean;
import com.torvalor.szhy.image.ImageLoaderManager;
import com.torvalor.szhy.presenter.OrderStatusPresenter;
import com.torvalor.szhy.ui.dialog.PickUpDialog;
import com.torvalor.szhy.ui.dialog.TipsDialog;
import com.torvalor.szhy.utils.DateFormatter;
import com.torvalor.szhy.utils.MapNavigator;
import com.torvalor.szhy.utils.PhoneDialer;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 订单详情
 */
public class OrderDetailActivity
        extends BaseActivity
        implements
        BaseContract.ContractView,
        PickUpDialog.PickUpListener,
        TipsDialog.TipsListener {

    @BindView(R.id.orderdetail_driver_hp)
    CircleImageView mDriverHpCv;
    @BindView(R.id.orderdetail_driver_name)
    TextView mDriverNameTv;
    @BindView(R.id.orderdetail_status)
    TextView mStatusTv;
    @BindView(R.id.orderdetail_custom_hp)
    CircleImageView mCustomHpCv;
    @BindView(R.id.orderdetail_custom_name)
    TextView mCustomNameTv;
    @BindView(R.id.orderdetail_from_address)
    TextView mFromAddressTv;
    @BindView(R.id.orderdetail_to_address)
    TextView mToAddressTv;
    @BindView(R.id.orderdetail_call)
    ImageView mCallIv;
    @BindView(R.id.orderdetail_goods_describle)
    TextView mGoodsDescribleTv;
    @BindView(R.id.orderdetail_car_describle)
    TextView mCarDescribleTv;
    @BindView(R.id.orderdetail_price)
    TextView mPriceTv;
    @BindView(R.id.orderdetail_order_num)
    TextView mOrderNumTv;
    @BindView(R.id.orderdetail_create_time)
    TextView mCreateTimeTv;
    @BindView(R.id.orderdetail_start_time)
    TextView mStartTimeTv;
    @BindView(R.id.orderdetail_action)
    TextView mActionTv;
    @BindView(R.id.orderdetail_go_source)
    TextView mToSrcTv;
    @BindView(R.id.orderdetail_go_destination)
    TextView mToDstTv;
    @BindView(R.id.orderdetail_cancel_order)
    TextView mCancelTv;

    /**
     * Indexed by status minus one: status 1 shows 前去取货, and status 5 shows the last entry, 送达.
     */
    String[] mActionLabels = new String[] {
            "前去取货",
            "开始配送",
            "已送达",
            "已完成",
            "送达"
    };

    /**
     * Indexed directly by status 0 to 8. A status outside that range throws in initListeners.
     */
    private String[] mStatusLabels = new String[] {
            "接单",
            "已接单",
            "取货中",
            "配送中",
            "送达",
            "完成",
            "已取消",
            "已拒绝",
            "无效订单"
    };

    /**
     * Starts as the intent's order and is replaced by the order in each ChangeStatusBean reply.
     */
    private OrderBean mOrder;
    private String[] mLngLat;
    private TipsDialog mNavDialog;
    private PickUpDialog mConfirmDialog;
    /**
     * The status as of the last redraw; the call button and onLeft branch on it.
     */
    private int mStatus;
    /**
     * Holds the last pick-up code entered; ordinary status changes send it as the remark too.
     */
    private String mRemark = "";
    /**
     * Order end time in seconds; 0 leaves the call icon as the layout sets it.
     */
    private int mEndTime;
    private String mDoId;
    private String mDefaultType = "2";
    private boolean mHasDataExtra;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public OrderStatusPresenter newPresenter() {
        return new OrderStatusPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        // The intent must carry an OrderBean under "data", or the next steps throw.
        mOrder = (OrderBean) getIntent().getSerializableExtra("data");
        mHasDataExtra = getIntent().getBooleanExtra("data", false);
        mDoId = "" + mOrder.getDo_id();
    }

    @Override
    protected void initListeners() {
        // Avatar URLs are built as HOST + "upload/" + the photo name from the order.
        ImageLoaderManager.getInstance().displayCircleImage(
                this, Constant.HOST + "upload/" + mOrder.getD_photo(), mDriverHpCv);
        ImageLoaderManager.getInstance().displayCircleImage(
                this, Constant.HOST + "upload/" + mOrder.getU_photo(), mCustomHpCv);
        mFromAddressTv.setText(mOrder.getFrom());
        mToAddressTv.setText(mOrder.getAddress());
        mGoodsDescribleTv.setText(mOrder.getRemarks());
        mCarDescribleTv.setText(mOrder.getCar_type());
        mPriceTv.setText(mOrder.getReal_price() + "元");
        mOrderNumTv.setText(mOrder.getOrder_no());
        mCreateTimeTv.setText(
                DateFormatter.formatDateSeconds(
                        mOrder.getCtime() + ""));
        mStartTimeTv.setText(DateFormatter
                .formatDateSeconds("" + mOrder.getStart_time()));
        mStatus = mOrder.getStatusX();
        mStatusTv.setText(mStatusLabels[mStatus]);

        // 状态为0或1时显示取消按钮
        mCancelTv.setVisibility(
                mStatus == 0 || mStatus == 1 ? View.VISIBLE : View.INVISIBLE);
        // 已拒绝
        if (mStatus == 7) {
            mActionTv.setEnabled(false);
            mActionTv.setText(mStatusLabels[mStatus]);
            return;
        }

        // Statuses 6 and 8 land here, because 7 was handled above.
        if (mStatus > mActionLabels.length) {
            // 不能点击，显示当前状态
            mActionTv.setText(mStatusLabels[mStatus]); // 显示当前状态
            mActionTv.setEnabled(false);
            return;
        }

        // Status 5 also reaches this line: index 4 is 送达, which is shown but disabled below.
        // Status 0 has no label; its button is hidden below.
        if (mStatus > 0) {
            mActionTv.setText(mActionLabels[mStatus - 1]);
        }
        // For example, status 3 shows 开始配送 enabled, status 5 shows 送达 disabled, and status 0 hides
        // the button.
        if (mStatus == 1 || mStatus == 2 || mStatus == 3 || mStatus == 4) {
            mActionTv.setEnabled(true);
            mActionTv.setVisibility( View.VISIBLE);
        } else if (mStatus == 5) {
            mActionTv.setEnabled(false);
        } else {
            mActionTv.setVisibility(View.GONE);
        }

        // Statuses 0 to 2 show go-to-source, 3 and 4 show go-to-destination, and 5 or higher hide
        // both.
        if (mStatus < 3) {
            mToSrcTv.setVisibility(View.VISIBLE);
            mToDstTv.setVisibility(View.GONE);
        } else if (mStatus < 5) {
            mToDstTv.setVisibility(View.VISIBLE);
            mToSrcTv.setVisibility(View.GONE);
        } else {
            mToDstTv.setVisibility(View.GONE);
            mToSrcTv.setVisibility(View.GONE);
        }

        mEndTime = mOrder.getEnd_time();
        if (mEndTime != 0) {
            // end_time is in seconds, hence the division. The icon shows for three days
            // (3 * 24 * 3600 seconds) after the end.
            long curTime = System.currentTimeMillis() / 1000;
            // For example, an end of 1,000,000 and a current time of 1,200,000 differ by 200,000,
            // which is under 259,200, so the icon shows.
            boolean enabled = (curTime - mEndTime) < (3 * 24 * 3600);
            mCallIv.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({
        R.id.orderdetail_call, R.id.orderdetail_cancel_order,
        R.id.orderdetail_back, R.id.orderdetail_action,
        R.id.orderdetail_go_source, R.id.orderdetail_go_destination
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderdetail_call: // 电话
                // Before status 3 the sender is called; from status 3 on, the receiver is called.
                if (mStatus < 3) {
                    PhoneDialer.dialPhone(
                            mOrder.getSender_mobile() + "");
                } else {
                    PhoneDialer.dialPhone(
                            mOrder.getReciver_mobile() + "");
                }
                break;

            case R.id.orderdetail_action: // 按钮操作
                // At status 4, a code goes to the receiver's mobile, and the status changes only
                // after the dialog confirms it. Any other status asks for status + 1; for example,
                // 2 sends "3" with mRemark.
                if (mStatus == 4) {
                    // 送达后需要填写提货码进行确认
                    ((OrderStatusPresenter) presenter).sendCode(mOrder.getReciver_mobile());
                    // Created once and reused for later taps.
                    if (mConfirmDialog == null) {
                        mConfirmDialog = new PickUpDialog();
                        mConfirmDialog.setOnConfirmListener(this);
                    }
                    mConfirmDialog.show(this);
                } else {
                    ((OrderStatusPresenter) presenter).changeStatus("" + mOrder.getId(),
                            (mOrder.getStatusX() + 1) + "",
                            mOrder.getDo_id() + "", mRemark);
                }
                break;

            // Same result as onBackPressed: code 1 with the order's do_id and current status.
            case R.id.orderdetail_back: // 返回
                Intent intent = new Intent();
                intent.putExtra("do_id", mOrder.getDo_id());
                intent.putExtra("statu", mOrder.getStatusX());
                setResult(1, intent);
                finish();
                break;

            case R.id.orderdetail_go_destination: // 跳转到目的地
                navigateToDestination();
                break;

            case R.id.orderdetail_go_source: // 跳转到始发地
                navigateToSource();
                break;

            case R.id.orderdetail_cancel_order: // 取消订单
                ((OrderStatusPresenter) presenter).cancelOrder("" + mOrder.getDo_id(),
                        mOrder.getId() + "");
                break;
        }
    }

    private void navigateToDestination() {
        // end_lng_lat must hold "lng,lat", two numbers separated by a comma; openAmap takes
        // (lat, lon). A missing part or a non-number throws.
        mLngLat = mOrder.getEnd_lng_lat().split(",");
        MapNavigator.openAmap(
                this, Double.valueOf(mLngLat[1]),
                Double.valueOf(mLngLat[0]));
    }

    private void navigateToSource() {
        // start_lng_lat uses the same "lng,lat" layout as end_lng_lat, with the same failure on
        // bad input.
        mLngLat = mOrder.getStart_lng_lat().split(",");
        MapNavigator.openAmap(
                this, Double.valueOf(mLngLat[1]),
                Double.valueOf(mLngLat[0]));
    }

    /**
     * A ChangeStatusBean reply replaces the order, offers navigation at status 2 or 3, redraws,
     * and posts home and task refresh events. Any BaseBean reply shows its message and sets the
     * local status to 7, which redraws the page as 已拒绝 with the action disabled.
     */
    @Override
    public void onSuccess(Class clazz, Object data) {
        if (clazz == ChangeStatusBean.class) {
            mOrder = ((ChangeStatusBean) data).getData();
            if (mOrder.getStatusX() == 2
                    || mOrder.getStatusX() == 3) {
                // onLeft reads mStatus, which initListeners below updates before the user can tap
                // the dialog.
                showNavigationDialog();
            }
            initListeners();

            RxBus bus = RxBus.getInstance();
            bus.post(new BusEvent(Constant.REFRESH_HOME));
            bus.post(new BusEvent(Constant.TASK_REFRESH));
        } else if (clazz == BaseBean.class) {
            ToastUtils.showToast(((BaseBean) data).getMsg());
            mOrder.setStatusX(7);

            RxBus.getInstance().post(
                    new BusEvent(Constant.TASK_REFRESH));
            RxBus.getInstance().post(
                    new BusEvent(Constant.REFRESH_HOME));
            initListeners();
        }
    }

    /**
     * 弹出导航提示
     */
    private void showNavigationDialog() {
        // Created once and reused; this activity is its listener.
        if (mNavDialog == null) {
            mNavDialog = new TipsDialog("是否进入导航");
            mNavDialog.setOnTipsListener(this);
        }
        mNavDialog.show(this);

    }

    /**
     * Stores the code in mRemark and asks for the next status, for example from 4 to "5", with the
     * code as the remark.
     */
    @Override
    public void onConfirm(String code) {
        mConfirmDialog.dismiss();
        mRemark = code;
        ((OrderStatusPresenter) presenter).changeStatus("" + mOrder.getId(),
                (mOrder.getStatusX() + 1) + "",
                mOrder.getDo_id() + "", code);
    }

    /**
     * Does not call super; it sets result 1 with do_id and statu, then finishes, like the back
     * button.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("do_id", mOrder.getDo_id());
        intent.putExtra("statu", mOrder.getStatusX());
        setResult(1, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The confirm dialog exists only if status 4 was acted on, hence the null check.
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
        }
    }

    /**
     * Status 3 opens navigation to the destination and status 2 to the source; any other status
     * only closes the dialog.
     */
    @Override
    public void onLeft() {
        mNavDialog.dismiss();
        if (mStatus == 3) {
            navigateToDestination();
        }
        if (mStatus == 2) {
            navigateToSource();
        }
    }

    /**
     * Declining navigation only closes the dialog.
     */
    @Override
    public void onRight() {
        mNavDialog.dismiss();
    }
}
