/*
 * Lets a user register by phone: a send click validates the phone and asks AuthPresenter for a
 * verification code, and a register click validates phone, code and password and submits them.
 * Replies return in onSuccess, chosen by result class. A code reply disables the send button and
 * starts a one-second tick chain on handler that counts countdown down and then re-enables the
 * button. A register reply stores the token, posts three bus events and closes the screen.
 * onDestroy drops any pending tick.
 */
package com.torvalor.szhy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.RegisterBean;
import com.torvalor.szhy.bean.SendCodeBean;
import com.torvalor.szhy.presenter.AuthPresenter;
import com.torvalor.szhy.utils.PhoneValidator;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.SpUtils;
import com.torvalor.szhy.utils.ToastUtils;

public class RegisterActivity extends BaseActivity implements BaseContract.ContractView {

    @BindView(R.id.register_phone)
    EditText      mPhoneEdt;
    @BindView(R.id.register_code_send)
    TextView      mSendTv;
    @BindView(R.id.register_code)
    EditText      mCodeEdt;
    @BindView(R.id.register_password)
    EditText      mPasswordEdt;
    @BindView(R.id.register_register)
    TextView      mRegisterTv;
    @BindView(R.id.register_gologin)
    TextView      mGoLoginTv;
    /**
     * Set from the trimmed fields; register reads them only right after checkInput returns true,
     * so they hold the values just validated.
     */
    private String   phone, code, password;
    private RegisterBean registerBean;

    /**
     * Seconds shown on the send button; the tick chain counts it down and sets it back to 60 once
     * it passes zero, so each countdown starts from 60.
     */
    private int      countdown          = 60;//第一次进入及每次获取验证码后，倒计时秒数

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createRegisterPresenter();
    }

    @Override
    protected void initListeners() {
    }

    @OnClick({R.id.register_back, R.id.register_code_send, R.id.register_gologin,
              R.id.register_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_back:
                finish();
                break;
            case R.id.register_code_send:
                if (getCurrentFocus() != null) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                }
                phone = mPhoneEdt.getText().toString().trim();
                // An invalid phone stops here with no request; the countdown starts only when a
                // SendCodeBean reply reaches onSuccess, so a failed request leaves the button
                // enabled.
                if (!PhoneValidator.isValidPhone(phone)) {
                    ToastUtils.showToast("手机格式不正确");
                    return;
                }
                ((AuthPresenter) presenter).sendCode(phone);
                break;
            case R.id.register_gologin:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.register_register:
                // The register call uses the fields that checkInput has just refreshed.
                if (checkInput()) {
                    ((AuthPresenter) presenter).register(phone, code, password, "1", "2");//注册
                }
                break;
        }
    }

    /**
     * Checks phone, then code, then password, and stops at the first failure, so only one toast
     * shows. Each value is trimmed first, so input made only of spaces counts as empty.
     */
    private boolean checkInput() {
        phone = mPhoneEdt.getText().toString().trim();
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.showToast("手机格式不正确");
            return false;
        }

        code = mCodeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("验证码不能为空");
            return false;
        }

        password = mPasswordEdt.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("密码不能为空");
            return false;
        }
        // The bounds are inclusive on the trimmed text: 6 or 16 characters pass, while "abc12" (5
        // characters) fails.
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.showToast("请输入6-16位密码");
            return false;
        }

        return true;
    }

    @Override
    public void onSuccess(Class tClass, Object t) {
        // The branch is picked by comparing Class references; results of any other class are
        // ignored.
        if (tClass == RegisterBean.class) {
            registerBean = (RegisterBean) t;
            ToastUtils.showToast(registerBean.getMsg());

            SpUtils.putString("token", registerBean.getData().getToken());
            RxBus.getInstance().post(new BusEvent(Constant.FINISH_LOGIN));
            RxBus.getInstance().post(new BusEvent(Constant.REFRESH_HOME));
            RxBus.getInstance().post(new BusEvent(Constant.JUST_NOW_REGISTER));


            finish();
        } else if (tClass == SendCodeBean.class) {
            SendCodeBean bean = (SendCodeBean) t;
            ToastUtils.showToast(bean.getMsg());
            mSendTv.setText(countdown + "");
            mSendTv.setBackground(ContextCompat.getDrawable(this, sendBackgrounds[1]));
            mSendTv.setEnabled(false);
            // A second reply restarts the one tick chain instead of starting another.
            handler.removeCallbacks(countdownRunnable);
            handler.postDelayed(countdownRunnable, 1000);
        }
    }

    /**
     * onViewClicked casts the result to AuthPresenter, so an override must return one.
     */
    protected AuthPresenter createRegisterPresenter() {
        return new AuthPresenter(this);
    }


    /**
     * Index 0 is the send button's normal background, and index 1 is the grey one used while
     * counting.
     */
    private int[] sendBackgrounds = {R.drawable.shape_register_code, R.drawable.shape_register_code_grey};
    private Handler   handler  = new Handler();
    //验证码按钮每秒倒计时一次
    private Runnable  countdownRunnable = new Runnable() {
        @Override
        public void run() {
            mSendTv.setText(countdown + "s");
            countdown--;
            if (countdown < 0) {
                countdown = 60;
                handler.removeCallbacks(countdownRunnable);
                mSendTv.setText("获取验证码");
                mSendTv.setBackground(ContextCompat.getDrawable(RegisterActivity.this, sendBackgrounds[0]));
                mSendTv.setEnabled(true);
            } else {
                handler.postDelayed(countdownRunnable, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending tick so the runnable never touches the views of a destroyed activity.
        handler.removeCallbacks(countdownRunnable);
    }
}
