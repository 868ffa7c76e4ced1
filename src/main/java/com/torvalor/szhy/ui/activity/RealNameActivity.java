/*
 * Shows the signed-in driver's real-name details (photo, name and ID number), read from the
 * profile JSON stored under driver_info, with a back control that closes the screen.
 */
package com.torvalor.szhy.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.DriverInfoBean;
import com.torvalor.szhy.image.ImageLoaderManager;
import com.torvalor.szhy.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class RealNameActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.realname_hp)
    CircleImageView mHp;
    @BindView(R.id.realname_name)
    TextView mName;
    @BindView(R.id.realname_num)
    TextView mNum;

    private DriverInfoBean driverInfo;

    @Override
    protected void initData() {
        String str = SpUtils.getString("driver_info");
        driverInfo = new Gson().fromJson(str, DriverInfoBean.class);
    }

    @Override
    protected void initListeners() {
        // Every line here reads driverInfo, so initData must have parsed it before this runs.
        ImageLoaderManager.getInstance().displayPlaceholderImage(this, Constant.HOST + "upload/" + driverInfo.getPhoto(), mHp);
        mName.setText(driverInfo.getName());
        mNum.setText(driverInfo.getID_code());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    /**
     * Bound to the back control; the binding calls it with no view argument.
     */
    @OnClick(R.id.realname_back)
    public void onViewClicked() {
        finish();
    }
}
