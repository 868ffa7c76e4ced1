/*
 * Resets a forgotten password using a phone number and an SMS code. The send button checks the
 * phone and asks ChangePasswordPresenter to query it. A SendCodeBean reply starts a 60 second
 * countdown on the button, driven by a Handler and a Runnable that posts itself again. Reset
 * checks the phone, code and password, then calls submit with fixed resetType, userType and an
 * empty oldPassword. Any other successful reply shows its message and closes the screen.
 */
package com.torvalor.szhy.ui.activity;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.SendCodeBean;
import com.torvalor.szhy.presenter.ChangePasswordPresenter;
import com.torvalor.szhy.utils.PhoneValidator;
import com.torvalor.szhy.utils.ToastUtils;

public class ForgetActivity extends BaseActivity implements BaseContract.ContractView{
    @BindView(R.id.forget_phone)
    EditText mPhoneEdt;
    @BindView(R.id.forget_send)
    TextView mSendTv;
    @BindView(R.id.forget_code)
    EditText mCodeEdt;
    @BindView(R.id.forget_visible)
    ImageView mVisibleIv;
    @BindView(R.id.forget_password)
    EditText mPasswordEdt;
    @BindView(R.id.forget_reset)
    TextView mResetTv;

    private String phone;
    private String code;
    private String password;
    private boolean passwordVisible;
    /**
     * The eye toggle switches between these two types: hidden by default, and visible while
     * passwordVisible is true.
     */
    private final int hiddenInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private final int visibleInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    /**
     * Index 0 is the active send-button background; index 1 is the grey one used while the
     * countdown runs.
     */
    private int[] sendBackgrounds = {R.drawable.shape_register_code, R.drawable.shape_register_code_grey};
    private Handler handler = new Handler();
    /**
     * Seconds remaining. The Runnable counts it down and sets it back to 60 when it drops below
     * zero.
     */
    private int countdown = 60;
    /**
     * These three values are sent unchanged with every reset request.
     */
    private String resetType = "1";
    private String userType = "2";
    private String oldPassword = "";

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected ChangePasswordPresenter newPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @OnClick({R.id.forget_visible,R.id.forget_send,R.id.forget_reset,R.id.forget_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_back:{
                finish();
                break;
            }
            case R.id.forget_send:{
                // Sending a code only needs a valid phone number; the code and password are
                // checked at reset.
                phone = mPhoneEdt.getText().toString().trim();
                if (!PhoneValidator.isValidPhone(phone)) {
                    ToastUtils.showToast("手机格式不正确");
                    break;
                }
                ((ChangePasswordPresenter)presenter).query(phone);
                break;
            }
            case R.id.forget_visible:{
                passwordVisible = !passwordVisible;
                mVisibleIv.setImageResource(passwordVisible ? R.drawable.icon_visible : R.drawable.icon_invisible);
                mPasswordEdt.setInputType(passwordVisible ? visibleInputType : hiddenInputType);
                // Changing the input type can move the cursor, so it is placed back at the end of
                // the text.
                mPasswordEdt.setSelection(mPasswordEdt.getText().length());
                break;
            }
            case R.id.forget_reset:{
                if (validateInput()) {
                    ((ChangePasswordPresenter)presenter).submit(resetType,userType,password,phone,oldPassword,code);
                }
                break;
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: phone format, code present, password
     * present, then password length. The length is measured after trimming. For example, "12345"
     * is rejected, a 16-character password passes, and a 17-character one is rejected.
     */
    private boolean validateInput() {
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
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.showToast("请输入6-16位密码");
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void onSuccess(Class clz, Object t) {
        // Replies are told apart by class: only the send-code reply starts the countdown, and any
        // other reply is the result of the reset.
        if (clz == SendCodeBean.class) {
            ToastUtils.showToast(((SendCodeBean)t).getMsg());
            mSendTv.setText(""+countdown);
            mSendTv.setBackground(ContextCompat.getDrawable(this,sendBackgrounds[1]));
            mSendTv.setEnabled(false);
            // Text shows "60" now; the first tick follows 1 s later. A second reply restarts the
            // one tick chain instead of starting another.
            handler.removeCallbacks(countdownRunnable);
            handler.postDelayed(countdownRunnable,1000);
        } else {
            ToastUtils.showToast(((BaseBean)t).getMsg());
            finish();
        }
    }

    /**
     * Each tick shows the current value, then decrements it. Ticks 1 to 61 show 60s down to 0s. On
     * the 61st tick the value becomes -1, so "0s" is replaced at once by the original label and
     * the button is enabled again, about 61 s after the send.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            mSendTv.setText(countdown + "s");
            countdown --;
            if (countdown < 0){
                countdown = 60;
                handler.removeCallbacks(countdownRunnable);
                mSendTv.setText("获取验证码");
                mSendTv.setBackground(ContextCompat.getDrawable(ForgetActivity.this,sendBackgrounds[0]));
                mSendTv.setEnabled(true);
            } else {
                handler.postDelayed(countdownRunnable,1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so that it cannot run against the views after the activity is
        // gone.
        handler.removeCallbacks(countdownRunnable);
    }
}
