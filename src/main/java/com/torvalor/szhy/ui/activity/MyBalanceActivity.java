/*
 * Shows an account balance. initListeners hides the content block and asks BalancePresenter to
 * load the balance. When the presenter reports a MyBalanceBean through onSuccess, showBalance
 * reveals the block and fills the five amount fields. Clicks on seven views all come through
 * onViewClicked, which closes the screen, opens MyBillActivity, or shows a fixed toast.
 */
package com.torvalor.szhy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.bean.MyBalanceBean;
import com.torvalor.szhy.presenter.BalancePresenter;
import com.torvalor.szhy.utils.ToastUtils;

/**
 * 我的余额
 */

public class MyBalanceActivity extends BaseActivity implements BaseContract.ContractView {
    @BindView(R.id.mybalance_money)
    TextView mMoney;
    @BindView(R.id.mybanlance_enable_money)
    TextView mEnableMoney;
    @BindView(R.id.mybalance_settling)
    TextView mSettling;
    @BindView(R.id.mybalance_income)
    TextView mIncome;
    @BindView(R.id.mybalance_pay)
    TextView mPay;
    @BindView(R.id.mybalance_content)
    LinearLayout mContent;
    private Intent intent;
    private MyBalanceBean balance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_balance;
    }

    @Override
    protected BalancePresenter createPresenter() {
        return new BalancePresenter(this);
    }

    /**
     * The content block stays hidden while the request is pending and is made visible only by
     * showBalance.
     */
    @Override
    protected void initListeners() {
        mContent.setVisibility(View.GONE);
        ((BalancePresenter) presenter).loadBalance();
    }

    @OnClick({R.id.mybalance_financing_reg, R.id.mybalance_rent_reg, R.id.mybalance_credit_reg, R.id.mybalance_card_reg, R.id.mybalance_back, R.id.mybalance_detail, R.id.mybalance_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mybalance_financing_reg:
                ToastUtils.showToast("暂未开发");
                break;
            case R.id.mybalance_rent_reg:
                ToastUtils.showToast("暂未开发");
                break;
            case R.id.mybalance_credit_reg:
                ToastUtils.showToast("暂未开发");
                break;
            case R.id.mybalance_card_reg:
                ToastUtils.showToast("暂未开发");

                break;
            case R.id.mybalance_back://后退
                finish();
                break;
            // Each tap creates a new Intent and stores it in the intent field, replacing the
            // previous one.
            case R.id.mybalance_detail://查看明细
                intent = new Intent(this, MyBillActivity.class);
                startActivity(intent);
                break;
            case R.id.mybalance_commit:
                ToastUtils.showToast("暂未开发");
                break;
        }
    }

    /**
     * Results of any other class are ignored, so the block stays hidden unless a MyBalanceBean
     * arrives.
     */
    @Override
    public void onSuccess(Class clazz, Object result) {
        if (clazz == MyBalanceBean.class) {
            balance = (MyBalanceBean) result;
            showBalance();
        }
    }

    private void showBalance() {
        mContent.setVisibility(View.VISIBLE);
        MyBalanceBean.DataBean data = balance.getData();
        mMoney.setText(data.getTotal_money());
        mEnableMoney.setText(data.getWithdraw_cash());
        mSettling.setText(data.getSettle_cash());
        // Concatenating with an empty string turns these two values into text, so setText receives
        // a CharSequence rather than, for an int, a resource id.
        mIncome.setText(data.getGet() + "");
        mPay.setText(data.getUse() + "");
    }
}
