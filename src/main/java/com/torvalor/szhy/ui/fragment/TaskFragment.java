/*
 * Shows one order, read from the serialized OrderBean in the "data" argument, in a fixed set of
 * text views, and reacts to clicks on four views. initListeners reads mOrder, so initData must
 * have run before it. A click on the content area opens OrderDetailActivity; the other three
 * clicks open nothing.
 */
package com.torvalor.szhy.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseFragment;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.OrderBean;
import com.torvalor.szhy.ui.activity.OrderDetailActivity;
import com.torvalor.szhy.utils.RxBus;

public class TaskFragment extends BaseFragment<BasePresenter> {

    // 未接单 已接单 取货中 配送中 送达 完成 已取消 待接单 无效订单
    private String[] mStatusNames = new String[]{"未接单", "已接单", "取货中", "配送中", "送达", "完成", "已取消", "待接单", "无效订单"};

    @BindView(R.id.task_type0_src_address)
    TextView mSrcAddressTv;
    @BindView(R.id.task_type0_weight)
    TextView mWeightTv;
    @BindView(R.id.task_type0_goods_time)
    TextView mTimeTv;
    @BindView(R.id.task_type0_name)
    TextView mNameTv;
    @BindView(R.id.task_type0_address)
    TextView mAddressTv;
    @BindView(R.id.task_type0_status)
    TextView mStatusTv;
    @BindView(R.id.task_type0_dst_address)
    TextView mDstAddressTv;

    private OrderBean mOrder;
    private Intent mIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.task_type0_content;
    }

    @Override
    protected void initData() {
        mOrder = (OrderBean) getArguments().getSerializable("data");
    }

    @Override
    protected void initListeners() {
        mSrcAddressTv.setText(mOrder.getFrom());
        mDstAddressTv.setText(mOrder.getAddress());
        mWeightTv.setText(mOrder.getG_weight());
        // Concatenating with an empty string turns the value into text, whatever its type.
        mTimeTv.setText(mOrder.getCtime() + "");
        mNameTv.setText(mOrder.getReciver());
        mAddressTv.setText(mOrder.getAddress());
        mStatusTv.setText(mStatusNames[mOrder.getStatusX()]);
    }


    @OnClick({R.id.task_type0_status, R.id.task_type0_go, R.id.task_type0_transfer, R.id.task_type0_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.task_type0_content:
                Logger.d("task_type0_content");
                // The intent carries no extras, so the detail screen opens without being given
                // this order.
                mIntent = new Intent(getActivity(), OrderDetailActivity.class);
                startActivity(mIntent);
                break;
            case R.id.task_type0_go:

                break;
            case R.id.task_type0_status:
                mOrder.getStatusX();
                break;
            case R.id.task_type0_transfer:
                Logger.d("task_type0_transfer");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().removeSubscription(this);
    }
}
