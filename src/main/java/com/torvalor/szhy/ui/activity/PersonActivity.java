/*
 * Shows and edits the signed-in driver's profile: avatar, name, sex, phone and verification state,
 * loaded from the JSON stored under driver_info. Edits go through ChangeProfilePresenter, whose
 * results come back in onSuccess. There the label for that request type is updated and a
 * REFRESH_HOME event is posted. The avatar path runs from a picker popup through an AndPermission
 * request, the gallery or camera, a square crop and Luban compression, and ends with uploadAvatar.
 * An RxBus subscription keeps the phone and verification labels in step with events from other
 * screens.
 */
package com.torvalor.szhy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.ChangeHPBean;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.DriverInfoBean;
import com.torvalor.szhy.bean.SexBean;
import com.torvalor.szhy.image.ImageLoaderManager;
import com.torvalor.szhy.presenter.ChangeProfilePresenter;
import com.torvalor.szhy.ui.popup.PopupHelper;
import com.torvalor.szhy.utils.DensityUtil;
import com.torvalor.szhy.utils.ImageFileUtils;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.SpUtils;
import com.torvalor.szhy.utils.ToastUtils;
import com.soundcloud.android.crop.Crop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Rationale;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonActivity extends BaseActivity implements View.OnClickListener, BaseContract.ContractView {
    @BindView(R.id.person_hp)
    CircleImageView mHpCv;
    @BindView(R.id.person_name)
    TextView mNameTv;
    @BindView(R.id.person_sex)
    TextView mSexTv;
    @BindView(R.id.person_phone)
    TextView mPhoneTv;
    @BindView(R.id.person_realname)
    TextView mRealNameTv;

    /**
     * Name popup; it is rebuilt on each showChangeNameDialog call, unlike the sex and picture
     * popups, which are built once and reused.
     */
    private PopupHelper nameDialog;
    private EditText nameEdit;
    private TextView nameSubmitTv;

    private PopupHelper sexDialog;
    private TextView sexBoyTv;
    private TextView sexGirlTv;
    private TextView sexCancelTv;
    /**
     * Sex code last chosen in the sex popup, 1 for 男 and 2 for 女; onSuccess reads it to set the
     * label once the presenter reports the change.
     */
    private int sex;

    /**
     * Uri returned by ImageFileUtils.capturePhoto, read back when the camera result arrives.
     */
    private Uri imageUri;
    /**
     * Name sent with the last changeName call; it is shown in mNameTv only when the presenter
     * reports success.
     */
    private String pendingName;

    private long compressStartTime;        // 压缩开始时间

    private PopupHelper pictureDialog;

    /**
     * Reused for each screen this activity starts; it holds only the most recent intent.
     */
    private Intent intent;

    /**
     * Parsed copy of the stored profile; the bus handler updates its phone and complete count in
     * memory.
     */
    private DriverInfoBean driverInfo;

    @Override
    protected BasePresenter createPresenter() {
        // Delegating here means the presenter is always a ChangeProfilePresenter, which the
        // casts below rely on.
        return newPresenter();
    }

    protected ChangeProfilePresenter newPresenter() {
        return new ChangeProfilePresenter(this);
    }

    @Override
    protected void initData() {
        // The profile is read as a JSON string stored under driver_info and parsed into a
        // DriverInfoBean.
        String str = SpUtils.getString("driver_info");
        driverInfo = new Gson().fromJson(str, DriverInfoBean.class);
        //订阅事件
        Disposable d = RxBus.getInstance().subscribe(BusEvent.class, new Consumer<BusEvent>() {
            @Override
            public void accept(BusEvent event) throws Exception {
                // An event from ChangePhoneActivity carries the new phone in its value. Other events
                // with key 0x12 add one to complete; for example, 0 becomes 1 and the label
                // switches to 已认证.
                if(event.getC() == ChangePhoneActivity.class) {
                    driverInfo.setPhone((String) event.getValue());
                    mPhoneTv.setText((String) event.getValue());
                } else if(event.getKey() == Constant.COMPLETE_ADD) {
                    driverInfo.setComplete(driverInfo.getComplete()+1);
                    mRealNameTv.setText(driverInfo.getComplete() == 0 ? "未认证" : "已认证");
                }
            }
        });
        // Registered under this activity so that removeSubscription(this) in onDestroy releases it.
        RxBus.getInstance().addSubscription(this, d);
        // Clears the image directory through ImageFileUtils each time the screen is set up, before
        // any new photo is picked or cropped here.
        ImageFileUtils.clearImageDirectory();
    }

    @Override
    protected void initListeners() {
        // Reads driverInfo, so initData must have run first. A null photo gives the bare upload/
        // URL rather than the text null.
        ImageLoaderManager.getInstance().displayCircleImage(this,
                Constant.HOST + "upload/" + (driverInfo.getPhoto() != null ? driverInfo.getPhoto() : ""), mHpCv);
        mNameTv.setText(driverInfo.getName());
        // Sex 1 shows 男, 2 shows 女, and any other value, such as 0, leaves the label blank.
        mSexTv.setText(driverInfo.getSex() == 1 ? "男" : (driverInfo.getSex() == 2 ? "女" :""));
        mPhoneTv.setText(driverInfo.getPhone());
        // The first label is taken from status; later updates in the bus handler use the complete
        // count instead.
        mRealNameTv.setText(driverInfo.getStatus() == 1 ? "已认证" : "未认证");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }

    @OnClick({R.id.person_hp, R.id.person_sex_reg, R.id.person_name_reg, R.id.person_back, R.id.person_phone_reg, R.id.person_realname_reg})
    public void onViewClicked(View view) {
        // One handler serves all six bound views, so each id needs its own case; an id without a
        // case does nothing.
        switch (view.getId()) {
            case R.id.person_hp:
                showPictureDialog();
                break;
            case R.id.person_sex_reg:
                showSexDialog();
                break;
            case R.id.person_name_reg:
                showChangeNameDialog();
                break;
            case R.id.person_back:
                finish();
                break;
            case R.id.person_phone_reg:
                // The current phone is passed as the data extra; the new number comes back as a
                // BusEvent.
                if(driverInfo != null) {
                    intent = new Intent(this, ChangePhoneActivity.class);
                    intent.putExtra("data", driverInfo.getPhone());
                    startActivity(intent);
                }
                break;
            case R.id.person_realname_reg:
                // Only a driver with status 1 can open the details screen; any other status shows
                // 未完成认证 and stays here.
                if(driverInfo.getStatus() != 1) {
                    ToastUtils.showToast("未完成认证");
                    return;
                }
                intent = new Intent(this, RealNameActivity.class);
                startActivity(intent);
                break;
        }
    }

    // 该方法在选择相册图片或者拍照的时候会回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the gallery result and 101 the camera result. A gallery result with no data, and a
        // camera result that is not OK or has no photo uri (process recreated), are ignored.
        if (requestCode == 100) {   // 相册获取图片回传
            if (data == null) {
                return;
            }
            // A gallery pick goes straight into the crop step with the selected uri.
            cropPhoto(data.getData());
        } else if (requestCode == 101 && resultCode == RESULT_OK && imageUri != null) {   // 拍照获取图片回传
            cropPhoto(imageUri);
        } else if(requestCode == Crop.REQUEST_CROP) {
            handleCropResult(resultCode, data);
        }
    }

    //开始裁剪
    private void cropPhoto(Uri uri) {
        // Crop output goes to a new file from ImageFileUtils; asSquare fixes the ratio at 1:1 for
        // the round avatar.
        Uri outputUri = Uri.fromFile(ImageFileUtils.createImageFile());
        Logger.d("uri " + outputUri);
        Crop.of(uri, outputUri).asSquare().start(this);
    }

    //处理剪切成功的返回值
    private void handleCropResult(int resultCode, Intent result) {

        if (resultCode == RESULT_OK) {
            // A successful crop carries the output uri in the result intent.
            final Uri resultUri = Crop.getOutput(result);
            Logger.d("" + resultUri.getPath());
            if (resultCode == 0)
                return;
            // The cropped image is shown in the avatar view before upload, so the user sees it
            // while compression runs.
            ImageLoaderManager.getInstance().displayImageHighPriority(this, resultUri, mHpCv, 1.0f);
            //开始压缩
            showLoading();
            // Luban writes the compressed copy to Constant.PICTURE_DIR; with ignoreBy(100), files
            // under 100 KB are left uncompressed.
            Luban.with(this)
                    .load(resultUri.getPath())
                    .ignoreBy(100)
                    .setTargetDir(Constant.PICTURE_DIR)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            compressStartTime = System.currentTimeMillis();
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Logs the milliseconds since onStart; for example, a start at 1000
                            // and a success at 1350 logs 350.
                            Logger.d("压缩耗时：" + (System.currentTimeMillis() - compressStartTime));
                            Logger.d((file == null) + " " +  file.length());
                            ((ChangeProfilePresenter) presenter).uploadAvatar(file);
                            // hideLoading runs right after uploadAvatar returns, so the indicator
                            // covers the compression and the upload call.
                            hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed compression only hides the indicator; the avatar keeps the
                            // cropped preview and nothing is uploaded.
                            hideLoading();
                        }
                    }).launch();
        } else if (resultCode == Crop.RESULT_ERROR) {
            // Crop.RESULT_ERROR carries the crop failure, which is only logged.
            Logger.d(Crop.getError(result).getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().removeSubscription(this);
    }

    // 从相册中获取图片
    @PermissionYes(110)
    public void openGallery(List<String> permissions) {
        // Reached through AndPermission's callback once request 110 for storage is granted.
        Logger.d("110");
        ImageFileUtils.openImagePicker(PersonActivity.this);
    }

    // 拍摄照片
    @PermissionYes(111)
    public void takePhoto(List<String> permissions) {
        // Runs after request 111 for storage and camera is granted; the returned uri is kept for
        // the result with code 101.
        imageUri = ImageFileUtils.capturePhoto(this);
    }

    @PermissionNo(110)
    public void refuseStorage(List<String> permissions) {
        // The library's dialog pointing to the app settings appears only when a permission has
        // been permanently denied; a plain denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermission.defaultSettingDialog(this, 400).show();
        }
    }

    @PermissionNo(111)
    public void refuseStorageAndCamera(List<String> permissions) {
        // The same rule applies to request 111.
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermission.defaultSettingDialog(this, 400).show();
        }
    }

    @Override
    public void onSuccess(Class clazz, Object object) {
        // The result class picks the branch. An avatar upload shows its message, and a sex change
        // sets the label from the sex field. Any other result is treated as the name change, which
        // shows its message and applies pendingName.
        if(clazz == ChangeHPBean.class) {
            ToastUtils.showToast(((ChangeHPBean) object).getMsg());
        } else if(clazz == SexBean.class) {
            // sex was set in onClick before changeSex, so it matches the value just sent.
            if(sex == 1) {
                mSexTv.setText("男");
            } else if(sex == 2) {
                mSexTv.setText("女");
            }
        } else {
            // Any other class is cast to BaseBean, so that result object must be a BaseBean.
            ToastUtils.showToast(((BaseBean) object).getMsg());
            mNameTv.setText(pendingName);
        }
        // Each successful result posts REFRESH_HOME, so a sex change posts it twice, once from
        // onClick and once here.
        RxBus.getInstance().post(new BusEvent(Constant.REFRESH_HOME));
    }

    private void showChangeNameDialog() {
        // Inflated anew each time, so the edit box starts empty and the previous popup object is
        // replaced.
        View view = View.inflate(this, R.layout.dialog_change_name, null);
        nameEdit = view.findViewById(R.id.dialog_change_name_edt);
        nameSubmitTv = view.findViewById(R.id.dialog_change_name_submit);
        nameSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString();
                // An empty name is refused with a toast and the popup stays open; text made only
                // of spaces still passes.
                if(TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("内容不能为空");
                    return;
                }
                // Stored before the request so onSuccess can show exactly the name that was sent.
                pendingName = name;
                ((ChangeProfilePresenter) presenter).changeName(name);
                nameDialog.dismiss();
            }
        });
        ImageView close = view.findViewById(R.id.dialog_change_name_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameDialog.dismiss();
            }
        });
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Popup width is the screen width less 20 dp; at density 3 that is 60 px, so a 1080 px
        // screen gives 1020 px.
        int width = windowManager.getDefaultDisplay().getWidth();
        nameDialog = new PopupHelper.Builder()
                .setAnchorView(view)            // 设置PopupWindow的View
                .setWidth(width - DensityUtil.dp2px(this, 20.0F))    // 设置宽度
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT) // 设置高度
                .setDimBackground(true)          // 是否设置背景变暗
                .setActivity(this)                // 传递你的Activity
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).build();
        // Centred over the decor view, whereas the sex and picture popups open from the bottom.
        nameDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void showSexDialog() {
        // Built once on first use; the three options share this activity's onClick.
        if (sexDialog == null) {
            View view = View.inflate(this, R.layout.popwindow_sex_choise, null);

            sexBoyTv = view.findViewById(R.id.popwind_sex_boy);
            sexGirlTv = view.findViewById(R.id.popwind_sex_girl);
            sexCancelTv = view.findViewById(R.id.popwind_sex_cancel);

            sexBoyTv.setOnClickListener(this);
            sexGirlTv.setOnClickListener(this);
            sexCancelTv.setOnClickListener(this);

            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int width = windowManager.getDefaultDisplay().getWidth();
            sexDialog = new PopupHelper.Builder()
                    .setAnchorView(view)            // 设置PopupWindow的View
                    .setWidth(width - DensityUtil.dp2px(this, 20.0F))    // 设置宽度
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT) // 设置高度
                    .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                    .setDimBackground(true)          // 是否设置背景变暗
                    .setActivity(this)                // 传递你的Activity
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    }).build();
        }
        sexDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void showPictureDialog() {
        // Built once on first use; gallery, camera and cancel are handled in onClick.
        if (pictureDialog == null) {
            View view = View.inflate(this, R.layout.dialog_picture_chose, null);
            TextView location = view.findViewById(R.id.dialog_picture_location);
            TextView takePhotoTextView = view.findViewById(R.id.dialog_picture_takephoto);
            TextView cancel = view.findViewById(R.id.dialog_picture_cancel);

            location.setOnClickListener(this);
            takePhotoTextView.setOnClickListener(this);
            cancel.setOnClickListener(this);

            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int width = windowManager.getDefaultDisplay().getWidth();
            pictureDialog = new PopupHelper.Builder()
                    .setAnchorView(view)            // 设置PopupWindow的View
                    .setWidth(width - DensityUtil.dp2px(this, 20.0F))    // 设置宽度
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT) // 设置高度
                    .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                    .setDimBackground(true)          // 是否设置背景变暗
                    .setActivity(this)                // 传递你的Activity
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    }).build();
        }
        pictureDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // Handles only the popup options; the layout views bound by id go to onViewClicked.
        switch (view.getId()) {
            case R.id.dialog_picture_location:
                pictureDialog.dismiss();
                Logger.d("loca");
                // The gallery needs storage only; a grant calls openGallery and a denial calls
                // refuseStorage, matched by code 110.
                AndPermission.with(this)
                        .requestCode(110)
                        .permission(Permission.STORAGE)
                        .callback(this)
                        .start();
                break;
            case R.id.dialog_picture_takephoto:
                pictureDialog.dismiss();
                // The camera needs storage and camera under code 111; the rationale listener
                // resumes at once, so the system prompt appears again without an explanation.
                AndPermission.with(this)
                        .requestCode(111)
                        .permission(
                                Permission.STORAGE,
                                Permission.CAMERA)
                        .callback(this)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale request) {
                                request.resume();
                            }
                        })
                        .start();
                break;
            case R.id.dialog_picture_cancel:
                pictureDialog.dismiss();
                break;
            case R.id.popwind_sex_girl:
                sexDialog.dismiss();
                // The label is not changed here; onSuccess sets it once the presenter reports the
                // change, for example sex 2 becomes 女.
                sex = 2;
                ((ChangeProfilePresenter) presenter).changeSex(sex +"");
                RxBus.getInstance().post(new BusEvent(Constant.REFRESH_HOME));
                break;
            case R.id.popwind_sex_boy:
                sexDialog.dismiss();
                sex = 1;
                ((ChangeProfilePresenter) presenter).changeSex(sex + "");
                RxBus.getInstance().post(new BusEvent(Constant.REFRESH_HOME));
                break;
            case R.id.popwind_sex_cancel:
                sexDialog.dismiss();
                break;
        }
    }
}
