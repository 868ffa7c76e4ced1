/*
 * Guides the user through replacing the account phone number in three steps tracked by step: 0
 * shows the current number, 1 checks the old number with an SMS code, and 2 takes a new number and
 * its code. onViewClicked moves forward or sends requests through PhonePresenter. onSuccess
 * switches to step 2 when the old number is verified, or finishes after the change and posts the
 * new number on RxBus. Code requests start a 60-second countdown ticked on handler, and commit is
 * enabled only while the code field holds exactly four characters.
 */
package com.torvalor.szhy.ui.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.ChangeOldPhoneBean;
import com.torvalor.szhy.bean.SendCodeBean;
import com.torvalor.szhy.presenter.PhonePresenter;
import com.torvalor.szhy.utils.PhoneValidator;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.ToastUtils;

public class ChangePhoneActivity extends BaseActivity implements TextWatcher, BaseContract.ContractView {
    @BindView(R.id.change_phone_reg0)
    RelativeLayout mCurrentPhoneReg;
    @BindView(R.id.change_phone_reg1)
    RelativeLayout mOldPhoneReg;
    @BindView(R.id.change_phone_reg2)
    RelativeLayout mCodeReg;
    @BindView(R.id.change_phone_reg3)
    RelativeLayout mNewPhoneReg;
    @BindView(R.id.change_phone_code)
    TextView mCodeTv;
    @BindView(R.id.change_phone_commit)
    TextView mCommitTv;
    @BindView(R.id.change_phone_oldphone0)
    TextView mCurrentPhoneTv;
    @BindView(R.id.change_phone_oldphone)
    TextView mOldPhoneTv;
    @BindView(R.id.change_phone_newphone)
    EditText mNewPhoneEdt;
    @BindView(R.id.change_phone_code_edt)
    EditText mCodeEdt;

    /**
     * Taken from the "data" extra; shown in the current and old phone rows and used for every
     * request before step 2.
     */
    private String oldPhone;
    private String newPhone;
    private String code;

    /**
     * 0 means the current number is shown, 1 means the old number is being verified, 2 means a new
     * number is being entered; it is set in onViewClicked (0 to 1) and onSuccess (1 to 2).
     */
    private int step = 0;
    /**
     * Shared by onSuccess and the countdown runnable.
     */
    private int countdownSeconds = 60;

    private Handler handler = new Handler();
    private ChangePhoneCountdown countdown;

    @Override
    protected BasePresenter createPresenter() {
        return createChangePhonePresenter();
    }

    protected PhonePresenter createChangePhonePresenter() {
        return new PhonePresenter(this);
    }

    @Override
    protected void initData() {
        oldPhone = getIntent().getStringExtra("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initListeners() {
        mCurrentPhoneTv.setText(oldPhone);
        mOldPhoneTv.setText(oldPhone);

        // The activity is its own watcher, and afterTextChanged uses the code length to enable or
        // disable commit.
        mCodeEdt.addTextChangedListener(this);
    }

    @OnClick({R.id.change_phone_back, R.id.change_phone_code, R.id.change_phone_commit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.change_phone_back:
                finish();
                break;
            case R.id.change_phone_code:
                // In steps 0 and 1 the code goes to the old number; in step 2 the new number must
                // first pass PhoneValidator.
                if (step != 2) {
                    ((PhonePresenter) presenter).sendCode(oldPhone);
                    return;
                }
                newPhone = mNewPhoneEdt.getText().toString().trim();
                if (!PhoneValidator.isValidPhone(newPhone)) {
                    ToastUtils.showToast("手机格式不正确");
                    return;
                }
                ((PhonePresenter) presenter).sendCode(newPhone);
                break;
            case R.id.change_phone_commit:
                // Step 0 only changes which rows are visible and sends no request. Clearing the
                // code field triggers afterTextChanged with length 0, which keeps commit disabled.
                if (step == 0) {
                    mCurrentPhoneReg.setVisibility(View.GONE);
                    mOldPhoneReg.setVisibility(View.VISIBLE);
                    mCodeReg.setVisibility(View.VISIBLE);
                    mCommitTv.setEnabled(false);
                    step = 1;

                    mCodeEdt.setText("");
                } else if (step == 1) {
                    // Not checked here, because commit can only be tapped while the field holds
                    // four characters.
                    code = mCodeEdt.getText().toString().trim();
                    ((PhonePresenter) presenter).verifyOldPhone(oldPhone, code);
                } else if (step == 2) {
                    // Checked again because the field may have changed after the code was sent.
                    newPhone = mNewPhoneEdt.getText().toString().trim();
                    if (!PhoneValidator.isValidPhone(newPhone)) {
                        ToastUtils.showToast("手机格式不正确");
                        return;
                    }
                    code = mCodeEdt.getText().toString().trim();
                    ((PhonePresenter) presenter).changePhone(newPhone, code);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts characters, not digits: "123" disables, "1234" enables and "12345" disables
        // again.
        mCommitTv.setEnabled(s.length() == 4);
    }

    @Override
    public void onSuccess(Class clazz, Object t) {
        if (clazz == SendCodeBean.class) {
            SendCodeBean bean = (SendCodeBean) t;
            ToastUtils.showToast(bean.getMsg());

            if (countdown == null) {
                countdown = new ChangePhoneCountdown();
            }
            mCodeTv.setEnabled(false);
            mCodeTv.setText("60s");
            handler.postDelayed(countdown, 1000);
            return;
        }

        // The old number was verified, so the screen switches to step 2 and resets the code
        // controls so the new number needs its own code.
        if (clazz == ChangeOldPhoneBean.class) {
            step = 2;
            mOldPhoneReg.setVisibility(View.GONE);
            mNewPhoneReg.setVisibility(View.VISIBLE);
            mCommitTv.setEnabled(false);

            // The old tick is removed before the counter is reset, so a queued tick cannot later
            // count down from the fresh 60.
            handler.removeCallbacks(countdown);
            mCodeEdt.setText("");
            countdownSeconds = 60;

            mCodeTv.setEnabled(true);
            mCodeTv.setText("获取验证码");
            return;
        }

        // Any other reply is treated as the finished change; newPhone holds the number validated
        // in step 2.
        BaseBean baseBean = (BaseBean) t;
        ToastUtils.showToast(baseBean.getMsg());
        // Tagged with this class and carries newPhone so subscribers can show the new number.
        RxBus.getInstance().post(new BusEvent(ChangePhoneActivity.class, newPhone));
        finish();
    }

    // Ticks the resend-code countdown once per second until it reaches zero.
    private class ChangePhoneCountdown implements Runnable {
        @Override
        public void run() {
            // Trace from 60: ticks show 59s down to 1s, and then the tick that reaches 0 restores
            // 60, re-enables the code view and stops posting.
            countdownSeconds--;
            mCodeTv.setText(countdownSeconds + "s");
            if (countdownSeconds == 0) {
                countdownSeconds = 60;
                mCodeTv.setEnabled(true);
                mCodeTv.setText("获取验证码");
                handler.removeCallbacks(countdown);
            } else {
                handler.postDelayed(countdown, 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so none touch the views after destruction.
        handler.removeCallbacks(countdown);
    }
}
