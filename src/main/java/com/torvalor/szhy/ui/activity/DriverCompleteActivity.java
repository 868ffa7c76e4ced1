/*
 * Collects a driver's name, ID number and four photos, then submits them through
 * DriverAuthPresenter. Tapping a photo slot stores its index in photoIndex and opens a bottom
 * popup. Choosing gallery or camera requests permissions through AndPermission, and the granted
 * callbacks launch the picker or the camera. onActivityResult passes the returned Uri to
 * processPhoto, which gets a file path on an io thread, compresses it with Luban and stores the
 * result in imageFiles at that slot. Apply checks the text fields and all four files before
 * uploading; onSuccess moves on to CarCompleteActivity, posts two RxBus events and closes this
 * screen.
 */
package com.torvalor.szhy.ui.activity;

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
import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.image.ImageLoaderManager;
import com.torvalor.szhy.location.LocationHelper;
import com.torvalor.szhy.presenter.DriverAuthPresenter;
import com.torvalor.szhy.ui.popup.PopupHelper;
import com.torvalor.szhy.utils.DensityUtil;
import com.torvalor.szhy.utils.ImageFileUtils;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class DriverCompleteActivity extends BaseActivity implements View.OnClickListener,BaseContract.ContractView{
    @BindView(R.id.driver_complete_name)
    EditText mNameEdt;
    @BindView(R.id.driver_complete_id)
    EditText mIdEdt;
    @BindView(R.id.driver_complete_img_id_pos)
    ImageView mIdPosIv;
    @BindView(R.id.driver_complete_img_id_neg)
    ImageView mIdNegIv;
    @BindView(R.id.driver_complete_license)
    ImageView mLicenseIv;
    @BindView(R.id.driver_complete_license2)
    ImageView mLicense2Iv;

    /**
     * Stays -1 until a slot is tapped. After that it holds the slot (0-3) that the next returned
     * photo fills, and it is shared by onViewClicked, onActivityResult and processPhoto.
     */
    private int photoIndex = -1;
    /**
     * Index order is ID front, ID back, driver's license, vehicle license. This matches imageFiles
     * and photoHints, so one index addresses the same slot in all three arrays.
     */
    private ImageView[] imageViews = new ImageView[4];
    /**
     * A null entry means that slot has no compressed file yet. validateInput refuses to submit
     * while any entry is null.
     */
    private File[] imageFiles = new File[4];
    /**
     * Set by takePhoto and read when request 101 returns, because the camera result is located
     * through this Uri rather than through the returned Intent.
     */
    private Uri photoUri;
    private PopupHelper pictureDialog;

    /**
     * Filled by validateInput and read right after it by the upload call. city is only assigned
     * once every check has passed.
     */
    private String name,idNumber,city;

    /**
     * Same order as imageFiles. validateInput shows the hint for the first empty slot; for
     * example, with slots 0 and 1 filled and slot 2 empty, the driver's license hint is shown.
     */
    private String[] photoHints = {"请上传身份证正面图片","请上传身份证反面图片","请上传驾驶证图片","请上传行驶证图片"};

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * onViewClicked later casts the presenter created here back to DriverAuthPresenter to call
     * uploadImages.
     */
    public DriverAuthPresenter newPresenter() {
        return new DriverAuthPresenter(this);
    }

    @Override
    protected void initData() {
        // Copies the bound views into the array so that a slot index alone can find its preview
        // view.
        imageViews[0] = mIdPosIv;
        imageViews[1] = mIdNegIv;
        imageViews[2] = mLicenseIv;
        imageViews[3] = mLicense2Iv;
        ImageFileUtils.clearImageDirectory();
    }

    @OnClick({R.id.driver_complete_img_id_pos,R.id.driver_complete_img_id_neg,R.id.driver_complete_license,R.id.driver_complete_license2,R.id.driver_complete_back,R.id.driver_complete_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.driver_complete_back: {
                finish();
                break;
            }
            case R.id.driver_complete_img_id_pos: {
                photoIndex = 0;
                showPhotoDialog();
                break;
            }
            case R.id.driver_complete_img_id_neg: {
                photoIndex = 1;
                showPhotoDialog();
                break;
            }
            case R.id.driver_complete_license: {
                photoIndex = 2;
                showPhotoDialog();
                break;
            }
            case R.id.driver_complete_license2: {
                photoIndex = 3;
                showPhotoDialog();
                break;
            }
            // Nothing is sent unless validateInput passes. The four files are passed in slot
            // order, followed by the city it read.
            case R.id.driver_complete_apply: {
                if (validateInput()) {
                    ((DriverAuthPresenter)presenter).uploadImages(name,idNumber,imageFiles[0],imageFiles[1],imageFiles[2],imageFiles[3],city);
                }
                break;
            }
            default:{
                break;
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast: name, ID
     * present, ID length, then each photo slot. Values are trimmed first, so a name of only spaces
     * counts as empty. The ID must have exactly 15 or 18 characters; 17 is rejected.
     */
    private boolean validateInput() {
        name = mNameEdt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("姓名不能为空");
            return false;
        }
        idNumber = mIdEdt.getText().toString().trim();
        if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showToast("身份证号码不能为空");
            return false;
        }
        if (idNumber.length() != 15 && idNumber.length() != 18) {
            ToastUtils.showToast("身份证号码格式不正确");
            return false;
        }
        for (int i = 0; i < imageFiles.length; i++) {
            if (imageFiles[i] == null) {
                ToastUtils.showToast(photoHints[i]);
                return false;
            }
        }
        // Read only after every check passes, so a failed validation never queries the location.
        city = LocationHelper.getInstance().getLocation().getCity();
        return true;
    }

    /**
     * The clz argument is not checked; t is always treated as a BaseBean for its message. The next
     * activity is started before this one finishes, and the two events let other RxBus subscribers
     * react to the added record.
     */
    @Override
    public void onSuccess(Class clz, Object t) {
        ToastUtils.showToast(((BaseBean)t).getMsg());
        Intent intent = new Intent(this, CarCompleteActivity.class);
        startActivity(intent);
        RxBus.getInstance().post(new BusEvent(Constant.COMPLETE_ADD));
        RxBus.getInstance().post(new BusEvent(Constant.REFRESH_HOME));
        finish();
    }

//********************处理图片*********************

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("onActivityResult");
        // A cancelled pick or capture returns here, so the slot keeps whatever file it already
        // had.
        if (resultCode == RESULT_CANCELED) return;
        // 100: picked from the gallery, 101: taken with the camera
        if (requestCode == 100) {
            // A gallery result without an Intent is ignored, which also leaves the slot unchanged.
            if (data == null) return;
            Uri uri = data.getData();
            Logger.d("loca     " + uri);
            Logger.d("" + ImageFileUtils.getPathFromUri(this, uri));
            processPhoto(uri, photoIndex, true);
        } else if (requestCode == 101 && photoUri != null) {
            // The camera branch needs the Uri saved by takePhoto; if no capture was started,
            // photoUri is null and the result is dropped.
            processPhoto(photoUri, photoIndex, false);
        }
    }

    /**
     * Shows the preview at once, then resolves a file path off the main thread and compresses it.
     * The loading shown here is hidden by the compression callbacks, or when the path cannot be
     * made; a failure empties the slot. index is captured as final so the callback fills the slot
     * that was current when the photo arrived.
     */
    private void processPhoto(Uri uri, final int index, final boolean fromGallery) {
        // The preview is drawn straight from the Uri before any file work starts, so the user sees
        // the photo while compression is still running.
        ImageLoaderManager.getInstance().displayImageHighPriority(this, uri, imageViews[photoIndex], 0.4F);
        showLoading();
        Observable.just(uri)
                .map(new Function<Uri, String>() {
                    @Override
                    public String apply(Uri uri) throws Exception {
                        // Gallery picks are turned into a file through saveBitmapToFile; camera
                        // shots use getCurrentImagePath instead. This runs on the io scheduler set
                        // below.
                        return fromGallery ? ImageFileUtils.saveBitmapToFile(uri).getAbsolutePath() : ImageFileUtils.getCurrentImagePath();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Because of observeOn, this runs on the main thread, and compression is
                        // launched from here with the resolved path.
                        compressImage((String)o);
                    }

                    public void compressImage(String path) {
                        Logger.d("开始压缩：" + path);
                            // Luban's ignoreBy is measured in KB, so files of 100 KB or less are
                            // kept without compressing. Output files go to Constant.PICTURE_DIR.
                            Luban.with(DriverCompleteActivity.this)
                                    .load(path)                             //传入要压缩的图片
                                    .ignoreBy(100)                                  //忽略不压缩图片的大小
                                    .setTargetDir(Constant.PICTURE_DIR)                        //设置压缩后文件存储位置
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                            //压缩开始前调用，可以在方法内启动 loading UI
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            //压缩成功后调用，返回压缩后的图片文件
                                            Logger.d("" + (file == null) + " " + (file != null ? file.getAbsolutePath() : ""));
                                            // Only place a slot is filled; re-picking a photo
                                            // replaces the earlier file for that slot (a failed
                                            // re-pick empties it).
                                            imageFiles[index] = file;
                                            hideLoading();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            //当压缩过程出现问题时调用
                                            imageFiles[index] = null;
                                            hideLoading();
                                        }
                                    }).launch();    //启动压缩
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The picked photo could not be read: the earlier one is not kept either.
                        imageFiles[index] = null;
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 110: gallery (storage), 111: camera (storage and camera)
    @PermissionYes(110)
    public void openGallery(List<String> list) {
        // Makes sure the image directory exists before opening the picker. The pick comes back
        // through onActivityResult as request 100.
        Logger.d("110");
        ImageFileUtils.ensureImageDirectory();
        ImageFileUtils.openImagePicker(this);
    }

    @PermissionYes(111)
    public void takePhoto(List<String> list) {
        // Keeps the capture target so the request 101 branch of onActivityResult can process it.
        photoUri = ImageFileUtils.capturePhoto(this);
    }

    @PermissionNo(110)
    public void refuseStorage(List<String> list) {
        // After a plain denial nothing happens. Only a permanent denial opens the settings dialog,
        // and its request code 400 is not one that onActivityResult acts on.
        if (AndPermission.hasAlwaysDeniedPermission(this, list)) {
            AndPermission.defaultSettingDialog(this, 400).show();
        }
    }

    @PermissionNo(111)
    public void refuseStorageAndCamera(List<String> list) {
        // Same handling as the gallery denial, applied to the storage and camera request.
        if (AndPermission.hasAlwaysDeniedPermission(this, list)) {
            AndPermission.defaultSettingDialog(this, 400).show();
        }
    }

    /**
     * The popup is built once and reused; its width is the screen width minus dp2px(20). Its items
     * are handled in onClick.
     */
    private void showPhotoDialog() {
        // The popup and its three item listeners are created only on the first call; later calls
        // reuse it.
        if (pictureDialog == null) {
            View view = View.inflate(this, R.layout.dialog_picture_chose, null);
            TextView tvLocation = view.findViewById(R.id.dialog_picture_location);
            TextView tvTakePhoto = view.findViewById(R.id.dialog_picture_takephoto);
            TextView tvCancel = view.findViewById(R.id.dialog_picture_cancel);
            tvLocation.setOnClickListener(this);
            tvTakePhoto.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            // Example: on a 1080 px wide screen at density 3, dp2px(20) is 60, so the popup is
            // 1020 px wide.
            int screenWidth = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            pictureDialog = new PopupHelper.Builder()
                    .setAnchorView(view)
                    .setWidth(screenWidth - DensityUtil.dp2px(this, 20.0F))
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                    .setDimBackground(true)
                    .setActivity(this)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    })
                    .build();

        }
        // Shown at the bottom of the window on every call, including the first.
        pictureDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_picture_cancel: {
                pictureDialog.dismiss();
                break;
            }
            case R.id.dialog_picture_location: {
                pictureDialog.dismiss();
                Logger.d("loca");
                // The gallery only needs storage; a grant reaches openGallery and a denial reaches
                // refuseStorage, through the matching 110 annotations.
                AndPermission.with(this).requestCode(110).permission(Permission.STORAGE).callback(this).start();
                break;
            }
            case R.id.dialog_picture_takephoto: {
                pictureDialog.dismiss();
                // The camera needs both storage and camera permission. The rationale listener
                // resumes right away, so the request is shown again without any explanation.
                AndPermission.with(this).requestCode(111).permission(Permission.STORAGE, Permission.CAMERA).callback(this).rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale executor) {
                        executor.resume();
                    }
                }).start();
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_complete;
    }
}
