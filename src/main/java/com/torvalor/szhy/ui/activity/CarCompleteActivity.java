/*
 * Collects a truck's details for CarPresenter.addCar: brand, type and model picked from lists in
 * carParam, a city prefix from a sorted string array, tonnage, three dimensions, a six-character
 * plate and a compressed photo. None of the clickable views acts until onSuccess stores the
 * CarParamBean that loadInfo requests. The pick dialogs then record indices into the lists they
 * were opened with. The photo runs from the popup through the AndPermission callbacks, the picker
 * or camera, onActivityResult, compressPhoto and Luban, and ends in photoFile. Apply calls
 * validateInput, which caches the typed fields, then addCar; a BaseBean reply posts refresh events
 * and closes the screen.
 */
package com.torvalor.szhy.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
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
import com.torvalor.szhy.bean.CarParamBean;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.image.ImageLoaderManager;
import com.torvalor.szhy.presenter.CarPresenter;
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
import android.support.percent.PercentRelativeLayout;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CarCompleteActivity extends BaseActivity implements View.OnClickListener, BaseContract.ContractView {
    @BindView(R.id.car_complete_brand)
    TextView mBrandTv;
    @BindView(R.id.car_complete_type)
    TextView mTypeTv;
    @BindView(R.id.car_complete_style)
    TextView mStyleTv;
    @BindView(R.id.car_complete_z)
    EditText mZEdt;
    @BindView(R.id.car_complete_x)
    EditText mXEdt;
    @BindView(R.id.car_complete_y)
    EditText mYEdt;
    @BindView(R.id.car_complete_num)
    EditText mNumEdt;
    @BindView(R.id.car_complete_size)
    EditText mSizeEdt;
    @BindView(R.id.car_complete_license)
    ImageView mLicenseIv;
    @BindView(R.id.car_complete_city)
    TextView mCityTv;
    @BindView(R.id.car_complete_title)
    TextView mTitleTv;
    @BindView(R.id.car_complete_lable)
    PercentRelativeLayout mLabelPr;

    private PopupHelper pictureDialog;
    private Uri photoUri;
    private File photoFile;
    /**
     * -1 means nothing picked, and validateInput refuses apply while brand, type or style is still
     * -1. selectedCityIndex only sets the checked item in the city dialog; apply reads the city
     * from mCityTv instead.
     */
    private int selectedStyleIndex = -1, selectedBrandIndex = -1, selectedTypeIndex = -1, selectedCityIndex = -1;
    /**
     * Each list is assigned only when its pick dialog opens, and its index can leave -1 only from
     * that dialog, so at apply time every list addCar indexes is non-null.
     */
    private List<String> brandNames;
    private List<CarParamBean.DataBean.CarModelBean> carModels;
    private List<CarParamBean.DataBean.CarTypeBean> carTypes;
    private CarParamBean carParam;
    private String[] cityNames;
    /**
     * Filled by validateInput as each check passes, then read by buildCarSize and addCar;
     * plateNumber ends up with the city prefix in front.
     */
    private String length, width, height, weight, plateNumber;
    /**
     * Read from the boolean "data" extra, default false.
     */
    private boolean isNewCar;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Must return a CarPresenter, because initData and onViewClicked cast the base presenter to
     * that type.
     */
    public CarPresenter buildPresenter() {
        return new CarPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_complete;
    }


    @Override
    protected void initData() {
        isNewCar = getIntent().getBooleanExtra("data", false);
        if (isNewCar) {
            mLabelPr.setVisibility(View.GONE);
            mTitleTv.setText("新增车辆");
        }
        ((CarPresenter) presenter).loadInfo();
        // Runs once per screen start, before any photo for this form can be picked or taken.
        ImageFileUtils.clearImageDirectory();
        cityNames = getResources().getStringArray(R.array.shortCityName);
        // Sorted in place, so the dialog list and the default text set in initListeners use the
        // same order; index 0 is the first name after sorting.
        Arrays.sort(cityNames);
    }

    @Override
    protected void initListeners() {
        // Needs cityNames from initData. The text shows the first sorted city while
        // selectedCityIndex stays -1, so the city dialog first opens with nothing checked; apply
        // still uses this text as the plate prefix.
        mCityTv.setText(cityNames[0]);
    }

    @OnClick({R.id.car_complete_z, R.id.car_complete_x, R.id.car_complete_y, R.id.car_complete_brand_reg, R.id.car_complete_type_reg, R.id.car_complete_style_reg, R.id.car_complete_apply, R.id.car_complete_license, R.id.car_complete_back, R.id.car_complete_city_reg, R.id.car_complete_nocar})
    public void onViewClicked(View view) {
        // The guard comes before the switch, so it covers every bound view, back included, until
        // the parameters have loaded.
        if (carParam == null) {
            ToastUtils.showToast("获取参数失败");
            return;
        }
        AlertDialog.Builder builder;
        switch (view.getId()) {
            case R.id.car_complete_back:
                finish();
                break;
            case R.id.car_complete_apply:
                // Validation must come first because it also fills weight, the three sizes and
                // plateNumber. addCar gets the brand as its name but the type and model as ids
                // looked up by the chosen indices.
                if (!validateInput())
                    return;
                if (photoFile != null)
                    ((CarPresenter) presenter).addCar(brandNames.get(selectedBrandIndex) + "", carTypes.get(selectedTypeIndex).getType_id() + "", carModels.get(selectedStyleIndex).getId() + "", weight, buildCarSize(), photoFile, plateNumber);
                break;
            case R.id.car_complete_city_reg:
                builder = new AlertDialog.Builder(CarCompleteActivity.this);
                builder.setSingleChoiceItems(cityNames, selectedCityIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectedCityIndex = which;
                                mCityTv.setText(cityNames[which]);
                                dialog.cancel();
                            }
                        }
                );
                builder.show();
                break;
            case R.id.car_complete_nocar://打开网页继续处理
                Intent intent = new Intent(CarCompleteActivity.this, WebActivity.class);
                // The page address is HOST joined with the NO_CAR path.
                intent.putExtra("url", Constant.HOST + Constant.NO_CAR);
                intent.putExtra("title", "一折购车");
                startActivity(intent);
                break;
            case R.id.car_complete_brand_reg:
                builder = new AlertDialog.Builder(CarCompleteActivity.this);
                // Re-read from carParam each time the dialog opens; the current index is passed as
                // the checked item, so -1 shows none checked.
                brandNames = carParam.getData().getBrand();
                builder.setSingleChoiceItems(brandNames.toArray(new String[brandNames.size()]), selectedBrandIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Logger.d(which + "");
                                selectedBrandIndex = which;
                                mBrandTv.setText(brandNames.get(which));
                                dialog.cancel();
                            }
                        }
                );
                builder.show();

                break;
            case R.id.car_complete_type_reg:
                builder = new AlertDialog.Builder(CarCompleteActivity.this);
                carTypes = carParam.getData().getCar_type();
                final String[] typeNames = new String[carTypes.size()];
                // The loop body is empty: the update clause copies each type's content into
                // typeNames before i is incremented, so typeNames[i] matches carTypes.get(i).
                // typeNames is final so the listener can read it.
                for (int i = 0; i < carTypes.size(); typeNames[i] = carTypes.get(i).getContent(), i++)
                    ;
                builder.setSingleChoiceItems(typeNames, selectedTypeIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Logger.d(which + "");
                                selectedTypeIndex = which;
                                mTypeTv.setText(typeNames[which]);
                                dialog.cancel();
                            }
                        }
                );
                builder.show();

                break;
            case R.id.car_complete_style_reg:
                builder = new AlertDialog.Builder(CarCompleteActivity.this);
                carModels = carParam.getData().getCar_model();
                final String[] styleNames = new String[carModels.size()];
                // Same empty-body loop as for the types, copying each model's name so
                // styleNames[i] matches carModels.get(i).
                for (int i = 0; i < carModels.size(); styleNames[i] = carModels.get(i).getName(), i++)
                    ;
                builder.setSingleChoiceItems(styleNames, selectedStyleIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Logger.d(which + "");
                                selectedStyleIndex = which;
                                mStyleTv.setText(styleNames[which]);
                                dialog.cancel();
                            }
                        }
                );
                builder.show();

                break;
            case R.id.car_complete_license:
                showPictureDialog();
                break;


        }
    }

    /**
     * Order is width, length, height: with width 2, length 6 and height 3 the result is "2*6*3".
     * The parts are the trimmed strings as typed, not parsed numbers.
     */
    private String buildCarSize() {
        return width + "*" + length + "*" + height;
    }


    /**
     * Checks run in a fixed order and stop at the first failure with a toast naming it, so the
     * user sees one problem at a time. Each passed check leaves its value in a field for the apply
     * step.
     */
    private boolean validateInput() {
        if (selectedBrandIndex == -1) {
            ToastUtils.showToast("请选择品牌");
            return false;
        }
        if (selectedTypeIndex == -1) {
            ToastUtils.showToast("请选择车型");
            return false;
        }
        if (selectedStyleIndex == -1) {
            ToastUtils.showToast("请选择车款");
            return false;
        }
        // mSizeEdt holds the tonnage, mYEdt the length, mXEdt the width and mZEdt the height.
        weight = mSizeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(weight)) {
            ToastUtils.showToast("请填写吨重");
            return false;
        }
        length = mYEdt.getText().toString().trim();
        if (TextUtils.isEmpty(length)) {
            ToastUtils.showToast("请输入车长");
            return false;
        }
        width = mXEdt.getText().toString().trim();
        if (TextUtils.isEmpty(width)) {
            ToastUtils.showToast("请输入车宽");
            return false;
        }
        height = mZEdt.getText().toString().trim();
        if (TextUtils.isEmpty(height)) {
            ToastUtils.showToast("请输入车高");
            return false;
        }
        plateNumber = mNumEdt.getText().toString().trim();
        if (TextUtils.isEmpty(plateNumber)) {
            ToastUtils.showToast("请输入车牌号");
            return false;
        }
        // Length is checked after trimming and before the prefix is added: "ab1234" passes and
        // becomes the city text followed by "AB1234"; "ab123" fails.
        if (plateNumber.length() != 6) {
            ToastUtils.showToast("车牌号格式不正确");
            return false;
        }
        plateNumber = mCityTv.getText().toString().trim() + plateNumber.toUpperCase();
        if (photoFile == null) {
            ToastUtils.showToast("请选择货车图片");
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(Class cla, Object obj) {
        // Two reply types share this callback: CarParamBean from loadInfo fills carParam, and
        // BaseBean from addCar means the car was saved.
        if (cla == CarParamBean.class) {
            carParam = (CarParamBean) obj;
        } else if (cla == BaseBean.class) {
            ToastUtils.showToast(((BaseBean) obj).getMsg());
            // Both events go to RxBus subscribers; result code 1 is set only on this path, before
            // the screen closes.
            RxBus.getInstance().post(new BusEvent(Constant.COMPLETE_ADD));
            RxBus.getInstance().post(new BusEvent(Constant.REFRESH_HOME));
            setResult(1, new Intent());
            finish();
        }
    }


    private void compressPhoto(final Uri uri, final boolean isFromGallery) {
        // The preview is drawn from the original URI at once, so the image view can show the new
        // photo while photoFile still holds the previous one or null.
        ImageLoaderManager.getInstance().displayImageHighPriority(this, uri, mLicenseIv, 0.4f);

        // Hidden by compressImage's listener, or by onError below when the path cannot be made.
        showLoading();
        // The URI-to-path step runs on an io thread: a gallery URI is first saved to a file, a
        // camera shot is taken from the current image path. compressImage then starts on the main
        // thread.
        Observable.just(uri).map(new Function<Uri, String>() {

            @Override
            public String apply(Uri uri) throws Exception {
                return isFromGallery ? ImageFileUtils.saveBitmapToFile(uri).getAbsolutePath() : ImageFileUtils.getCurrentImagePath();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String path) {
                        compressImage(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The picked photo could not be read: the earlier one is not kept either.
                        photoFile = null;
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * photoFile is set only when compression succeeds, so apply sees a photo only after
     * compression has finished; a failed re-pick clears it.
     */
    private void compressImage(String path) {
        // Luban reads the file at path and writes its result under PICTURE_DIR; ignoreBy(100) lets
        // files under that size in KB through without compressing.
        Luban.with(CarCompleteActivity.this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(Constant.PICTURE_DIR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {//压缩成功后调用，返回压缩后的图片文件
                        Logger.d("" + (file == null) + " " + file != null ? file.getAbsolutePath() : "");
                        photoFile = file;
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {//当压缩过程出现问题时调用
                        photoFile = null;
                        hideLoading();
                    }
                }).launch();
    }

    /**
     * AndPermission calls this when request 110 (storage) is granted; the picker's result comes
     * back through onActivityResult.
     */
    @PermissionYes(110)
    public void openGallery(List<String> strings) {
        Logger.d("110");
        ImageFileUtils.openImagePicker(this);
    }

    @PermissionYes(111)
    public void takePhoto(List<String> strings) {
        // The URI is kept in a field because onActivityResult uses it, not the result intent, to
        // find the shot; if it is null the camera result is ignored.
        photoUri = ImageFileUtils.capturePhoto(CarCompleteActivity.this);
        Logger.d("uri:  " + photoUri);
    }

    @PermissionNo(110)
    public void refuseStorage(List<String> permissions) {
        // Only a permanent denial opens the settings dialog; a plain denial does nothing. 400 is
        // the request code that dialog reports with.
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermission.defaultSettingDialog(this, 400).show();
        }
    }

    @PermissionNo(111)
    public void refuseStorageAndCamera(List<String> permissions) {
        // Same handling for request 111 (storage and camera).
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermission.defaultSettingDialog(this, 400).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot leaves photoFile and the preview as they were.
        if (resultCode == RESULT_CANCELED) return;
        // 100: picked from the gallery, 101: taken with the camera
        if (requestCode == 100) {
            // A gallery result without an intent has no URI to read.
            if (data == null) {
                return;
            }
            compressPhoto(data.getData(), true);
        } else if (requestCode == 101 && photoUri != null) {
            compressPhoto(photoUri, false);

        }
    }

    private void showPictureDialog() {
        // Built once and reused; its three options send their clicks to this activity's onClick.
        if (null == pictureDialog) {
            View convertView = View.inflate(this, R.layout.dialog_picture_chose, null);
            TextView locationTv = convertView.findViewById(R.id.dialog_picture_location);
            TextView takePhotoTv = convertView.findViewById(R.id.dialog_picture_takephoto);
            TextView cancelTv = convertView.findViewById(R.id.dialog_picture_cancel);
            locationTv.setOnClickListener(this);
            takePhotoTv.setOnClickListener(this);
            cancelTv.setOnClickListener(this);
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            @SuppressWarnings("deprecation")
            int width = wm.getDefaultDisplay().getWidth();

            // Width is the screen width less 20dp, leaving a margin on the sheet; it is shown at
            // the bottom of the decor view.
            pictureDialog = new PopupHelper
                    .Builder()
                    .setAnchorView(convertView)
                    .setWidth(width - DensityUtil.dp2px(this, 20.0F))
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
        pictureDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_picture_cancel:
                // Each option dismisses the popup first, so it is closed before any permission
                // prompt appears.
                pictureDialog.dismiss();
                break;
            case R.id.dialog_picture_location:
                pictureDialog.dismiss();
                Logger.d("loca");
                // Gallery needs storage only: a grant goes to openGallery, a denial to
                // refuseStorage, matched by request code 110.
                AndPermission.with(this).requestCode(110).permission(Permission.STORAGE).callback(CarCompleteActivity.this).start();

                break;
            case R.id.dialog_picture_takephoto:
                pictureDialog.dismiss();
                // Camera needs storage and camera. The rationale listener resumes at once, so the
                // request continues without an explanation step.
                AndPermission.with(this).requestCode(111).permission(Permission.STORAGE, Permission
                        .CAMERA).callback(CarCompleteActivity.this).rationale(new RationaleListener() {

                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        rationale.resume();
                    }
                }).start();
                break;
            default:
                break;
        }
    }
}
