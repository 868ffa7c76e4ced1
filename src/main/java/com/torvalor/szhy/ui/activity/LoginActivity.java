/*
 * Phone-and-password login screen. A tap on login hides the keyboard, validates both fields and
 * hands them with fixed user and login type codes to LoginPresenter. A LoginBean reply is shown as
 * a toast, its token is saved under "token", login-success and home-refresh events go out on
 * RxBus, and the screen closes. It also listens on RxBus for a finish-login event so another
 * screen can close it; that subscription, filed under this activity, is removed in onDestroy.
 * Other taps toggle password visibility or open the forgot-password and register screens.
 */
package com.torvalor.szhy.ui.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.LoginBean;
import com.torvalor.szhy.presenter.LoginPresenter;
import com.torvalor.szhy.utils.PhoneValidator;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.SpUtils;
import com.torvalor.szhy.utils.ToastUtils;

public class LoginActivity extends BaseActivity implements BaseContract.ContractView {

    @BindView(R.id.login_phone)
    EditText mPhoneEdt;
    @BindView(R.id.login_password)
    EditText mPasswordEdt;
    @BindView(R.id.login_visible)
    ImageView mVisibleIv;
    @BindView(R.id.login_go_register)
    TextView mGoRegister;
    private String phone, password;
    /**
     * False at start, matching the hidden input type; each tap on the eye icon flips it.
     */
    private boolean passwordVisible;
    /**
     * Both are whole input types handed to setInputType on each toggle.
     */
    private final int inputTypeHidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private final int inputTypeVisible = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    private Intent intent;
    private final String userType = "2";
    private final String loginType = "1";
    private LoginBean loginBean;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initListeners() {
        // The matching removal is in onDestroy.
        subscribeBusEvents();
    }

    private void subscribeBusEvents() {
        Disposable d = RxBus.getInstance().subscribe(BusEvent.class, new Consumer<BusEvent>() {
            @Override
            public void accept(BusEvent event) throws Exception {
                // Only the finish-login key closes the screen; every other event is ignored here.
                if (event.getKey() == Constant.FINISH_LOGIN) {
                    finish();
                }
            }
        });
        // Filing the subscription under this activity lets removeSubscription(this) drop it later.
        RxBus.getInstance().addSubscription(this, d);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    protected LoginPresenter newPresenter() {
        return new LoginPresenter(this);
    }
    @OnClick({R.id.login_login, R.id.login_forgot, R.id.login_other, R.id.login_back, R.id.login_go_register, R.id.login_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_visible:
                passwordVisible = !passwordVisible;
                mVisibleIv.setImageResource(passwordVisible ? R.drawable.icon_visible : R.drawable.icon_invisible);
                mPasswordEdt.setInputType(passwordVisible ? inputTypeVisible : inputTypeHidden);
                // Changing the input type can move the cursor, so it is put back after the last
                // character.
                mPasswordEdt.setSelection(mPasswordEdt.getText().length());
                break;
            case R.id.login_back:
                finish();
                break;
            case R.id.login_login:
                // getCurrentFocus is null when no view has focus, and the keyboard is then left
                // alone.
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The cast relies on createPresenter returning LoginPresenter. userType and
                // loginType are sent unchanged with every login.
                if (validateInput()) ((LoginPresenter) presenter).login(phone, password,userType,loginType);
                break;
            case R.id.login_forgot:
                intent = new Intent(this, ForgetActivity.class);
                startActivity(intent);
                break;
            case R.id.login_go_register:
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            // No action is tied to this button.
            case R.id.login_other:
                break;
        }
    }

    /**
     * Phone is checked first, then password: empty gets its own message, then the trimmed length
     * must be 6 to 16 inclusive, so 5 characters fail and 16 pass. Both values are kept for the
     * login call.
     */
    private boolean validateInput() {
        phone = mPhoneEdt.getText().toString().trim();
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.showToast("手机格式不正确");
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
    public void onSuccess(Class clazz, Object data) {
        // Only the login reply is handled; other classes do nothing here.
        if (clazz == LoginBean.class) {
            loginBean = (LoginBean) data;
            ToastUtils.showToast(loginBean.getMsg());
            SpUtils.putString("token",loginBean.getData().getToken());
            RxBus.getInstance().post(new BusEvent(Constant.LOGIN_SUCCESS));
            RxBus.getInstance().post(new BusEvent(Constant.REFRESH_HOME));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the subscriptions filed under this activity, including the finish-login listener.
        RxBus.getInstance().removeSubscription(this);
    }
}
