/*
 * Lets a driver change the login password using the old password, an SMS code and a new password.
 * initData reads the phone number from stored driver info. Tapping the code view asks the
 * presenter to send a code; tapping commit submits once validateInput has filled oldPassword, code
 * and newPassword. Replies arrive in onSuccess: a SendCodeBean starts a 60-second countdown that
 * the inner Runnable ticks on handler, and any other reply is shown as a toast and closes the
 * screen.
 */
package com.torvalor.szhy.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.DriverInfoBean;
import com.torvalor.szhy.bean.SendCodeBean;
import com.torvalor.szhy.presenter.ChangePasswordPresenter;
import com.torvalor.szhy.utils.SpUtils;
import com.torvalor.szhy.utils.ToastUtils;

public class ChangePasswordActivity extends BaseActivity implements BaseContract.ContractView {
    @BindView(R.id.change_password_code)
    TextView mCodeTv;
    @BindView(R.id.change_password_password0)
    EditText mOldEdt;
    @BindView(R.id.change_password_password1)
    EditText mCodeEdt;
    @BindView(R.id.change_password_password2)
    EditText mNewPassEdt;

    private DriverInfoBean driverInfo;
    private String phone;

    /**
     * Fixed values passed unchanged to submit; what they mean is decided by the presenter and the
     * server.
     */
    private String changeType = "2";
    private String userType = "2";

    private String oldPassword;
    private String code;
    private String newPassword;

    /**
     * Shared by onSuccess and the countdown runnable, and set back to 60 when it reaches zero.
     */
    private int countdownSeconds = 60;
    /**
     * Created during activity construction on the main thread, so posted ticks run there and may
     * update mCodeTv.
     */
    private Handler handler = new Handler();
    private ChangePasswordCountdown countdown;

    @Override
    protected BasePresenter createPresenter() {
        return createChangePasswordPresenter();
    }

    /**
     * Separate hook so the presenter that createPresenter returns can be replaced; onClick casts
     * presenter back to ChangePasswordPresenter.
     */
    protected ChangePasswordPresenter createChangePasswordPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    protected void initData() {
        // Driver info must already be stored; if the stored JSON is null or empty, Gson returns
        // null and getPhone throws NullPointerException.
        String info = SpUtils.getString("driver_info");
        driverInfo = new Gson().fromJson(info, DriverInfoBean.class);
        phone = driverInfo.getPhone();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @OnClick({R.id.change_password_back, R.id.change_password_code, R.id.change_password_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_password_back:
                finish();
                break;
            case R.id.change_password_code:
                ((ChangePasswordPresenter) presenter).query(phone);
                break;
            case R.id.change_password_commit:
                // validateInput stores the trimmed values in fields as it checks them, so submit
                // must run after it.
                if (validateInput())
                    ((ChangePasswordPresenter) presenter).submit(changeType, userType, newPassword, phone, oldPassword, code);
                break;
        }
    }

    /**
     * Checks in order and stops at the first failure with a toast: old password not empty and 6 to
     * 16 characters, code not empty, new password not empty and 6 to 16 characters, then different
     * from the old one. The code's length is not checked.
     */
    private boolean validateInput() {
        oldPassword = mOldEdt.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showToast("原密码不能为空");
            return false;
        }
        if (oldPassword.length() < 6 || oldPassword.length() > 16) {
            ToastUtils.showToast("请输入6-16位密码");
            return false;
        }
        code = mCodeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("验证码不能为空");
            return false;
        }
        newPassword = mNewPassEdt.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showToast("确认密码不能为空");
            return false;
        }
        if (newPassword.length() < 6 || newPassword.length() > 16) {
            ToastUtils.showToast("请输入6-16位密码");
            return false;
        }
        // Compared after trimming, so an old " abc123" and a new "abc123" count as the same and
        // are rejected.
        if (oldPassword.equals(newPassword)) {
            ToastUtils.showToast("新密码不能和原密码相同");
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(Class clazz, Object t) {
        // Matched by class identity; every other reply is cast to BaseBean below.
        if (clazz == SendCodeBean.class) {
            SendCodeBean bean = (SendCodeBean) t;
            ToastUtils.showToast(bean.getMsg());

            // A single runnable is reused so removeCallbacks can find the pending tick.
            if (countdown == null) {
                countdown = new ChangePasswordCountdown();
            }
            mCodeTv.setEnabled(false);
            // Shows 60s at once; starting from 60, the first tick one second later decrements to
            // 59 and shows 59s.
            mCodeTv.setText("60s");
            // A second reply restarts the one tick chain instead of starting another.
            handler.removeCallbacks(countdown);
            handler.postDelayed(countdown, 1000);
            return;
        }

        BaseBean baseBean = (BaseBean) t;
        ToastUtils.showToast(baseBean.getMsg());
        finish();
    }

    // Ticks the resend-code countdown once per second until it reaches zero.
    private class ChangePasswordCountdown implements Runnable {
        @Override
        public void run() {
            // Trace from 60: ticks show 59s down to 1s, and the 60th tick reaches 0, restores 60,
            // re-enables the view and posts nothing more.
            countdownSeconds--;
            mCodeTv.setText(countdownSeconds + "s");
            if (countdownSeconds == 0) {
                countdownSeconds = 60;
                mCodeTv.setEnabled(true);
                mCodeTv.setText("获取验证码");
                // This branch posts no new tick, so removal only clears a duplicate that may still
                // be queued.
                handler.removeCallbacks(countdown);
            } else {
                handler.postDelayed(countdown, 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so none run against the views after the activity is destroyed.
        handler.removeCallbacks(countdown);
    }
}
