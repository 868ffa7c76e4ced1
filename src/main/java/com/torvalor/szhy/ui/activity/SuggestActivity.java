/*
 * A feedback form. A commit click hides the keyboard, checks that title and content are not empty,
 * and sends them through SuggestPresenter. A success reply shows the server's message and closes
 * the screen.
 */
package com.torvalor.szhy.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.presenter.SuggestPresenter;
import com.torvalor.szhy.utils.ToastUtils;

public class SuggestActivity extends BaseActivity implements BaseContract.ContractView {

    @BindView(R.id.suggest_title)
    EditText mTitleEdt;
    @BindView(R.id.suggest_content)
    EditText mContentEdt;
    /**
     * Set by checkInput from the trimmed fields and read by the suggest call right after it
     * returns true.
     */
    private String title;
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createSuggestPresenter();
    }

    @OnClick({R.id.suggest_back, R.id.suggest_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.suggest_back://返回
                finish();
                break;
            case R.id.suggest_commit://意见提交
                // The keyboard is hidden before validation, so it is gone whether or not a toast
                // follows.
                if (getCurrentFocus() != null) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (checkInput()) {
                    ((SuggestPresenter) presenter).suggest(title, content);
                }
                break;
        }
    }

    //检测输入
    private boolean checkInput() {
        // Title is checked before content, and the first empty one stops with its toast; input
        // made only of whitespace counts as empty after trim.
        title = mTitleEdt.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("标题不能为空");
            return false;
        }
        content = mContentEdt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("内容不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(Class tClass, Object t) {

        // Any successful result is cast to BaseBean, so every result class the presenter reports
        // here must extend it.
        ToastUtils.showToast(((BaseBean) t).getMsg());
        finish();


    }

    /**
     * The commit click casts the result to SuggestPresenter, so an override must return one.
     */
    protected SuggestPresenter createSuggestPresenter() {
        return new SuggestPresenter(this);
    }
}
