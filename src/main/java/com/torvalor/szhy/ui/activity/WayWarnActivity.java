/*
 * Lets the user report a road condition by checking preset conditions, adding free text, attaching
 * up to four photos and sending them with the current or a searched location. Photos come from the
 * gallery or the camera once AndPermission grants access. Each photo is shown at once, then its
 * file is resolved on an IO thread and compressed with Luban. Compressed files are keyed by their
 * ImgBean, so removing a photo also removes its upload. Apply validates the input and hands
 * address, coordinates, conditions and files to the presenter; a successful reply shows its
 * message and closes the screen.
 */
package com.torvalor.szhy.ui.activity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.presenter.WarnPresenter;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.ImgBean;
import com.torvalor.szhy.bean.WayWarnBean;
import com.torvalor.szhy.location.LocationHelper;
import com.torvalor.szhy.ui.adapter.SelectImgAdapter;
import com.torvalor.szhy.ui.adapter.WayWarnContionAdapter;
import com.torvalor.szhy.ui.popup.PopupHelper;
import com.torvalor.szhy.utils.DensityUtil;
import com.torvalor.szhy.utils.ImageFileUtils;
import com.torvalor.szhy.utils.LoginUtils;
import com.torvalor.szhy.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class WayWarnActivity extends BaseActivity<WarnPresenter> implements View.OnClickListener, ItemViewDelegate.ItemClickListener, ItemViewDelegate.ItemLongClickListener, BaseContract.ContractView {
    @BindView(R.id.waywarn_recycleview)
    RecyclerView mConditions;

    @BindView(R.id.waywarn_other)
    EditText mOther;

    @BindView(R.id.waywarn_select_img)
    RecyclerView mSelectImg;

    @BindView(R.id.waywarn_location)
    TextView mLocation;

    /**
     * Each name becomes one WayWarnBean in initData; validateInput joins the checked ones in this
     * array order.
     */
    private String[] conditionNames = {"道路施工", "大型车祸", "泥石流", "堵车", "落石", "道路淹没", "临时改道", "大雾"};
    private ArrayList<WayWarnBean> conditions;
    private WayWarnContionAdapter conditionAdapter;

    private SelectImgAdapter imageAdapter;
    private ArrayList<ImgBean> imageList;

    //PopupWindow
    private PopupHelper pickerPopup;
    /**
     * This footer cell opens the picker; it is removed when the grid reaches four photos and added
     * again when one is removed, which caps the grid at four.
     */
    private View addImageView;

    /**
     * The Uri the camera writes to; it is saved across recreation so a result for request 101 can
     * still find the photo.
     */
    private Uri cameraUri;
    private LatLng latLng;

    //请求参数
    private String warnAddress;
    private String coordinates;
    private StringBuilder selectedConditions;

    /**
     * A LinkedHashMap keeps files in the order their compression finished, which is also the
     * upload order; keying by ImgBean lets a long press drop exactly that photo's file.
     */
    private Map<ImgBean, File> compressedFiles = new LinkedHashMap<>();// 存放压缩图片，按所属图片

    @Override
    protected int getLayoutId() {
        return R.layout.activity_way_warn;
    }

    @Override
    protected WarnPresenter createPresenter() {
        return new WarnPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A photo the camera takes while this screen is recreated comes back to the Uri kept here.
        if (savedInstanceState != null)
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void initData() {

        // Fresh beans are made on every creation, so checked states are not carried over.
        conditions = new ArrayList<>();
        for (int i = 0; i < conditionNames.length; i++) {
            conditions.add(new WayWarnBean(conditionNames[i]));
        }
        imageList = new ArrayList<ImgBean>();

        // Not while a camera photo may still come back into that folder.
        if (cameraUri == null)
            ImageFileUtils.clearImageDirectory();
    }

    @Override
    protected void initListeners() {

        // Both grids have four columns, so the four-photo limit fits in one row.
        mConditions.setLayoutManager(new GridLayoutManager(this, 4));
        mSelectImg.setLayoutManager(new GridLayoutManager(this, 4));

        conditionAdapter = new WayWarnContionAdapter(this, conditions);
        // The activity serves as both click and long-click listener for photos; only a long press
        // does anything, and it removes the photo.
        imageAdapter = new SelectImgAdapter(this, imageList, this, this);

        addImageView = View.inflate(this, R.layout.item_select_img, null);
        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
        imageAdapter.addFooterView(addImageView);

        mConditions.setAdapter(conditionAdapter);
        mSelectImg.setAdapter(imageAdapter);

        // Uses the last fix LocationHelper already holds; no new fix is requested here.
        locateCurrent();
    }

    //获取定位数据
    private void locateCurrent() {
        BDLocation location = LocationHelper.getInstance().getLocation();
        // Without a fix, latLng keeps its earlier value (null on a fresh screen) and the label
        // stays unchanged; an empty address string leaves the label alone while latLng is still
        // updated.
        if (location != null)
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (location != null && !TextUtils.isEmpty(location.getAddrStr()))
            mLocation.setText(location.getAddrStr());
    }


    @OnClick({R.id.waywarn_current, R.id.waywarn_search_reg, R.id.waywarn_back, R.id.waywarn_apply})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.waywarn_current:
                locateCurrent();
                break;
            case R.id.waywarn_search_reg:
                //search address
                startActivityForResult(new Intent(this, ChoseAddressActivity.class), 0);
                break;
            case R.id.waywarn_back:
                finish();
                break;
            case R.id.waywarn_apply:
                if (validateInput()) {
                    // validateInput fills warnAddress, coordinates and selectedConditions as side
                    // effects, so it has to run before they are read; only photos whose
                    // compression has already finished are in compressedFiles and get sent.
                    presenter.commitWarn(warnAddress, coordinates, selectedConditions.toString(), compressedFiles.values().toArray(new File[compressedFiles.size()]));
                }
                break;
        }
    }

    private boolean validateInput() {

        // The checks run in order (login, then location, then conditions), and the first failure
        // shows its prompt and returns false.
        if (!LoginUtils.isLoggedIn()) {
            showLoginTips();
            return false;
        }

        if (LocationHelper.getInstance().getLocation() == null || latLng == null) {
            ToastUtils.showToast("未获取定位失败");
            return false;
        }

        // Longitude comes first, so latitude 30.5 and longitude 114.3 become "114.3,30.5".
        coordinates = "" + latLng.longitude + "," + latLng.latitude;
        // The address is whatever the label shows, set by locateCurrent or by a search result.
        warnAddress = mLocation.getText().toString();
        selectedConditions = new StringBuilder();
        // Each checked name gets a trailing comma and the trimmed free text follows, so names A
        // and B with text "ice" give "A,B,ice"; with nothing checked and no text the builder stays
        // empty and the check below fails.
        for (WayWarnBean bean : conditions) {
            if (bean.isCheck())
                selectedConditions.append(bean.getValue()).append(",");
        }
        selectedConditions.append(mOther.getText().toString().trim());

        if (TextUtils.isEmpty(selectedConditions.toString())) {
            ToastUtils.showToast("请选择路况");
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 ends handling, and resultCode 1 is the search reply, whose address is shown
        // only when a LatLng came back. Any other code, such as RESULT_OK (-1) from the picker or
        // camera, goes on to the request-code checks.
        if (resultCode == 0) { //取消
            return;
        } else if (resultCode == 1) { //搜索
            latLng = data.getParcelableExtra("latlng");
            String address = data.getStringExtra("address");
            if (latLng != null)
                mLocation.setText(address);
        }

        // A gallery result carries the picked Uri in the intent and is saved to a file first (zip
        // true); a camera result uses the Uri kept in cameraUri.
        if (requestCode == 100) {
            if (data == null)
                return;
            Uri uri = data.getData();
            addImage(uri, true);
        } else if (requestCode == 101) { //拍照
            addImage(cameraUri, false);
        }
    }

    //添加一个图片
    private void addImage(Uri fileUri, final boolean zip) {
        // The photo is shown before its file is ready, and the callbacks below capture image so a
        // late result can be matched to it or dropped.
        final ImgBean image = new ImgBean(fileUri);
        imageList.add(image);
        // At four photos the add cell is removed, so no fifth photo can be picked.
        if (imageList.size() == 4)
            imageAdapter.removeFooterView(addImageView);
        imageAdapter.notifyItemInserted(imageList.size() - 1);

        // The file path is resolved on an IO thread, and compression is started from the main
        // thread.
        Observable.just(fileUri)
                .map(new Function<Uri, String>() {
                    @Override
                    public String apply(Uri uri) throws Exception {
                        String path;
                        if (zip) {
                            // Gallery Uris are written to a file through ImageFileUtils; the
                            // camera branch takes ImageFileUtils' current image path instead.
                            path = ImageFileUtils.saveBitmapToFile(uri).getAbsolutePath();
                        } else {
                            path = ImageFileUtils.getCurrentImagePath();
                        }
                        Logger.d("path: " + path);
                        return path;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        //单个文件压缩
                        compressImage(s);
                    }

                    /**
                     * 压缩单张图片 Listener 方式
                     */
                    private void compressImage(String imgPath) {
                        Logger.d("开始压缩：" + imgPath);
                        // ignoreBy(100) leaves files under 100 KB uncompressed, results go to
                        // Constant.PICTURE_DIR, and showLoading and hideLoading bracket each file.
                        Luban.with(WayWarnActivity.this)
                                .load(imgPath)
                                .ignoreBy(100)
                                .setTargetDir(Constant.PICTURE_DIR) //缓存压缩图片路径
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                        showLoading();
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        Logger.d("" + (file == null) + " " + file != null ? file.getAbsolutePath() : "");

                                        // Not for a photo already removed by a long press.
                                        if (imageList.contains(image))
                                            compressedFiles.put(image, file);
                                        hideLoading();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed compression removes the photo from the grid, so
                                        // the grid shows only photos that can be sent.
                                        hideLoading();
                                        dropImage(image);
                                    }
                                }).launch();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure while resolving the file also removes the photo, and
                        // compression never starts for it.
                        dropImage(image);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onItemClick(BaseViewHolder viewHolder, int position) {
    }

    @Override
    public void onItemLongClick(BaseViewHolder viewHolder, int position) {
        // The add cell is restored before the removal, while the size still reads four; position
        // is an index into imageList.
        if (imageList.size() == 4)
            imageAdapter.addFooterView(addImageView);
        ImgBean removed = imageList.remove(position);
        imageAdapter.notifyItemRemoved(position);
        // When no compression has finished yet there is no file to remove.
        if (compressedFiles == null || compressedFiles.size() == 0)
            return;
        compressedFiles.remove(removed);
    }

    /** A photo that could not be saved or compressed is taken off the screen, as a long press would. */
    private void dropImage(ImgBean image) {
        ToastUtils.showToast("图片处理失败");
        // The photo may already have been removed by a long press; then nothing more happens.
        if (imageList.contains(image))
            onItemLongClick(null, imageList.indexOf(image));
    }

    @PermissionYes(110)
    public void openGallery(List<String> permissions) {
        Logger.d("110");
        ImageFileUtils.openImagePicker(this);
    }

    @PermissionYes(111)
    public void takePhoto(List<String> permissions) {
        // The returned Uri is kept so the result of request 101 can find the photo.
        cameraUri = ImageFileUtils.capturePhoto(this);
    }

    /**
     * 存储权限拒绝回调
     */
    @PermissionNo(110)
    public void refuseStorage(List<String> permissions) {
        //对于用户处理给禁止了
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            // The settings dialog, with request code 400, opens only when the user chose to always
            // deny; a plain denial does nothing.
            AndPermission.defaultSettingDialog(this, 400).show();
        }
    }

    /**
     * 拍照拒绝回调
     */
    @PermissionNo(111)
    public void refuseStorageAndCamera(List<String> permissions) {
        //对于用户处理给禁止了
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            // This works the same as refuseStorage, for the storage and camera request 111.
            AndPermission.defaultSettingDialog(this, 400).show();
        }
    }

    @Override
    public void onSuccess(Class aClass, Object o) {

        // Every successful reply is treated as the submission result: its message is shown and the
        // screen closes.
        BaseBean baseBean = (BaseBean) o;
        ToastUtils.showToast(baseBean.getMsg());
        finish();
    }

    private void showPicker() {
        // The sheet is built once and reused, and its three options are handled in onClick. Its
        // width is the screen width minus 20 dp, so 1080 px at density 3 gives 1020 px.
        if (pickerPopup == null) {
            View view = View.inflate(this, R.layout.dialog_picture_chose, null);
            TextView galleryTv = view.findViewById(R.id.dialog_picture_location);
            TextView photoTv = view.findViewById(R.id.dialog_picture_takephoto);
            TextView cancelTv = view.findViewById(R.id.dialog_picture_cancel);

            galleryTv.setOnClickListener(this);
            photoTv.setOnClickListener(this);
            cancelTv.setOnClickListener(this);

            int width = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            pickerPopup = new PopupHelper.Builder().setAnchorView(view).setWidth(width - DensityUtil.dp2px(this, 20))
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.ActionSheetDialogAnimation)
                    .setActivity(this).setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    }).build();
        }

        pickerPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_picture_location:
                // Each option closes the sheet before asking for permissions; the outcome arrives
                // in the @PermissionYes or @PermissionNo method with the same request code.
                pickerPopup.dismiss();
                Logger.d("loca");
                AndPermission.with(this).requestCode(110).permission(Permission.STORAGE).callback(this).start();
                break;
            case R.id.dialog_picture_takephoto:
                pickerPopup.dismiss();
                AndPermission.with(this).requestCode(111).permission(Permission.STORAGE, Permission.CAMERA).callback(this).rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // Resuming at once asks for the permissions again without first explaining
                        // why.
                        rationale.resume();
                    }
                }).start();
                break;
            case R.id.dialog_picture_cancel:
                pickerPopup.dismiss();
                break;
        }
    }
}
