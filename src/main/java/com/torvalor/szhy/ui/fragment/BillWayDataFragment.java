package com.torvalor.szhy.ui.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseFragment;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BillWayBean;
import com.torvalor.szhy.presenter.BillWayPresenter;
import com.torvalor.szhy.ui.widget.PercentView;

/**
 * 物流数据
 */

public class BillWayDataFragment extends BaseFragment implements BaseContract.ContractView {

    private String dataJson;
    private BillWayBean.DataBean dataBean;

    @BindView(R.id.billway_data_percent)
    PercentView mPercent;
    @BindView(R.id.billway_data_time)
    TextView mTime;
    @BindView(R.id.billway_data_completes)
    TextView mCompletes;
    @BindView(R.id.billway_data_money)
    TextView mMoney;
    @BindView(R.id.billway_data_nums)
    TextView mNums;
    @BindView(R.id.billway_data_praise_rate)
    TextView mPraiseRate;
    @BindView(R.id.billway_data_income)
    TextView mIncome;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the concrete BillWayPresenter so initListeners can cast presenter to it and call
     * loadBillWays.
     */
    protected BillWayPresenter newPresenter() {
        return new BillWayPresenter(this);
    }

    @Override
    protected void initData() {
        // The "data" argument is passed to loadBillWays as is. getArguments() must not be null here,
        // and a missing key gives null.
        dataJson = getArguments().getString("data");
    }

    @Override
    protected void initListeners() {
        ((BillWayPresenter) presenter).loadBillWays(dataJson);
    }

    @Override
    public void onSuccess(Class clazz, Object data) {
        // Results of any other class are ignored, so dataBean stays unset and the views are left
        // as they are.
        if (clazz == BillWayBean.class) {
            dataBean = ((BillWayBean) data).getData();
            bindData();
        }
    }

    private void bindData() {
        // Runs only after a BillWayBean result, so dataBean is set and the views are bound.
        mPercent.setPercent(dataBean.getZpl());

        // The "" prefix turns the value into text. If the value is an int, passing it directly
        // would pick setText(int) and treat it as a resource id.
        mCompletes.setText("" + dataBean.getZpwcs());
        mMoney.setText("" + dataBean.getLs());
        mNums.setText("" + dataBean.getCount());
        mIncome.setText("" + dataBean.getLs());
        mTime.setText("" + dataBean.getLeave_count());
        // Scaled by 100 before the sign is added: hpl is a fraction, so 0.5 shows as "50.0%".
        mPraiseRate.setText(dataBean.getHpl() * 100 + "%");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_billway_data;
    }

}
