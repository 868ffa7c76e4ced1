/*
 * Leave request form: the user enters a name, picks a leave type loaded from the server, sets
 * start and end by a date dialog followed by a time dialog, and writes a reason before submitting
 * through LeavePresenter. initData asks the presenter for the leave types and builds one date
 * picker and one time picker shared by start and end. pickerTarget, set on each tap, tells their
 * listeners which DateTimeBean to fill. The time listener checks each pick, keeps the accepted
 * millisecond values and recomputes the duration that the submit sends. onSuccess shows the form
 * once the types arrive and closes the screen on any other reply.
 */
package com.torvalor.szhy.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.R;
import com.torvalor.szhy.presenter.LeavePresenter;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.DateTimeBean;
import com.torvalor.szhy.bean.LeaveParamBean;
import com.torvalor.szhy.ui.dialog.DatePickerFragment;
import com.torvalor.szhy.ui.dialog.TimePickerFragment;
import com.torvalor.szhy.utils.ToastUtils;
import com.torvalor.szhy.utils.TimeUtils;

import java.util.List;

public class LeaveActivity extends BaseActivity implements BaseContract.ContractView {


    /**
     * Filled by LeaveActivity_ViewBinding from the layout ids; the two RelativeLayout regions are
     * the tap targets that open the start and end pickers.
     */
    @BindView(R.id.leave_name)
    EditText mNameEdt;
    @BindView(R.id.leave_classify)
    TextView mClassifyTv;
    @BindView(R.id.leave_starttime)
    TextView mStartTimeTv;
    @BindView(R.id.leak_starttime_reg)
    RelativeLayout mStartTimeReg;
    @BindView(R.id.leave_endtime)
    TextView mEndTimeTv;
    @BindView(R.id.leak_endtime_reg)
    RelativeLayout mEndTimeReg;
    @BindView(R.id.leave_long)
    TextView mLongTv;
    @BindView(R.id.leave_reason)
    EditText mReasonEdt;
    @BindView(R.id.leave_content)
    LinearLayout mContentLl;
    @BindView(R.id.leave_layout)
    RelativeLayout mContent;
    /**
     * One picker of each kind serves both start and end; pickerTarget decides which bean a result
     * goes to.
     */
    private TimePickerFragment timePicker;
    private DatePickerFragment datePicker;
    private String timeText;
    private String dateText;
    /**
     * leaveName and reason are read in validateInput; duration is the text last written by the
     * time listener and is sent with the submit as it is.
     */
    private String leaveName, startTimeText, duration, reason;
    private LeaveParamBean leaveParam;
    private List<LeaveParamBean.DataBean> leaveTypes;
    /**
     * -1 means no type chosen yet; validateInput blocks the submit while it is -1, so the get in
     * the submit always has a valid index.
     */
    private int classifyIndex = -1;
    /**
     * 0 while the start is being picked, 1 for the end, -1 before any tap; the listeners ignore
     * any other value.
     */
    private int pickerTarget = -1;
    /**
     * Every date and time pick is written here before it is checked, so a rejected value still
     * preselects the next dialog.
     */
    private DateTimeBean startDateTime = new DateTimeBean();
    private DateTimeBean endDateTime = new DateTimeBean();
    /**
     * The start and end last accepted and shown, in milliseconds. The beans also hold picks that
     * were rejected, so checks, the duration and the submit read these.
     */
    private long startTime, endTime;
    /**
     * Becomes true on the first accepted end time. Until then a new start time is not checked
     * against the end.
     */
    private boolean endTimeSet;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave;
    }

    /**
     * The casts to LeavePresenter elsewhere rely on createPresenter returning this type.
     */
    protected LeavePresenter newPresenter() {
        return new LeavePresenter(this);
    }

    @Override
    protected void initView() {
        // Hands the content layout and the LeaveParamBean type to fields the base class declares.
        contentContainer = mContent;
        pageClass = LeaveParamBean.class;
    }


    @Override
    protected void initData() {
        ((LeavePresenter) presenter).loadLeaveParams();
        timePicker = new TimePickerFragment();
        timePicker.setOnTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                timeText = formatTime(hourOfDay, minute);
                if(pickerTarget ==0){
                    startDateTime.setHour(hourOfDay + "");
                    startDateTime.setMinute(minute + "");
                    // The start may not lie in the past, and once an end exists it may not come
                    // after it. A rejected pick leaves the label and startTime unchanged.
                    if (startDateTime.transformTimeStamp() <System.currentTimeMillis()) {
                        Logger.d(startDateTime.transformTimeStamp()+" "+System.currentTimeMillis());
                        ToastUtils.showToast("开始时间不能小于当前时间");
                        return;
                    } else if (endTimeSet && endTime < startDateTime.transformTimeStamp()) {
                        ToastUtils.showToast("开始时间不能大于于结束时间");
                        return;
                    }
                    // startTime only moves here, after both checks pass; the end checks compare
                    // against it rather than against the bean.
                    startTime = startDateTime.transformTimeStamp();
                    mStartTimeTv.setText(startDateTime.toString());
                    // A new start changes the duration of an end already shown.
                    if (endTimeSet) {
                        // Example: an end at 12:00 and a new start at 10:00 pass 7200000 ms to
                        // formatDuration.
                        duration = TimeUtils.formatDuration(endTime - startTime);
                        mLongTv.setText(duration.trim());
                    }
                }else if(pickerTarget== 1){
                    endDateTime.setHour(hourOfDay + "");
                    endDateTime.setMinute(minute + "");
                    // End checks run in this order: not in the past, a start already shown, not
                    // before the start. Equal start and end pass and give a zero duration. A
                    // rejected pick leaves the label and endTime unchanged.
                    if (endDateTime.transformTimeStamp() < System.currentTimeMillis()) {
                        ToastUtils.showToast("结束时间不能小于当前时间");
                        return;
                    } else if (TextUtils.isEmpty(mStartTimeTv.getText().toString())) {
                        ToastUtils.showToast("请先输入开始时间");
                        return;
                    } else if (endDateTime.transformTimeStamp() < startTime) {
                        ToastUtils.showToast("结束时间不能小于开始时间");
                        return;
                    }
                    // From here on every new start pick is checked against endTime and refreshes
                    // the duration.
                    endTimeSet = true;
                    endTime = endDateTime.transformTimeStamp();
                    mEndTimeTv.setText(endDateTime.toString());
                    //计算中间的间隔时间
                    long between = endTime - startTime;
                    duration = TimeUtils.formatDuration(between);
                    mLongTv.setText(duration.trim());
                }
            }
        });

        datePicker = new DatePickerFragment();
        datePicker.setDateListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The dialog's month runs from 0 and the bean's from 1: March arrives as 2 and is
                // stored as "3".
                dateText = year + "-" + (month + 1) + "-" + dayOfMonth;
                if (pickerTarget == 0) {
                    startDateTime.setYear(year + "");
                    startDateTime.setMonth((month+1) + "");
                    startDateTime.setDay(dayOfMonth + "");
                    // The time dialog opens only after a date is set, so each pick is a date then
                    // a time; it starts at the bean's stored hour and minute, which must parse as
                    // integers.
                    timePicker.showWithTime(getSupportFragmentManager(), "timePicker", Integer.valueOf(startDateTime.getHour()),Integer.valueOf(startDateTime.getMinute()));
                } else if (pickerTarget == 1) {
                    endDateTime.setYear(year + "");
                    endDateTime.setMonth((month+1) + "");
                    endDateTime.setDay(dayOfMonth + "");
                    timePicker.showWithTime(getSupportFragmentManager(), "timePicker", Integer.valueOf(endDateTime.getHour()),Integer.valueOf(endDateTime.getMinute()));
                }
            }
        });
    }

    @OnClick({R.id.leak_starttime_reg, R.id.leak_endtime_reg, R.id.leave_back, R.id.leave_commit, R.id.leak_classify_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leak_starttime_reg:   //开始时间
                pickerTarget = 0;
                // Subtracting 1 turns the stored month back into the dialog's 0-based month, so
                // "3" becomes 2; the bean's fields must parse as integers here.
                datePicker.showWithDate(getSupportFragmentManager(), "datePicker", Integer.valueOf(startDateTime.getYear()), Integer.valueOf(startDateTime.getMonth()) - 1, Integer.valueOf(startDateTime.getDay()));
                break;
            case R.id.leak_endtime_reg:  //结束时间
                pickerTarget = 1;
                datePicker.showWithDate(getSupportFragmentManager(), "datePicker", Integer.valueOf(endDateTime.getYear()), Integer.valueOf(endDateTime.getMonth()) - 1, Integer.valueOf(endDateTime.getDay()));
                break;
            case R.id.leave_back:
                finish();
                break;
            case R.id.leave_commit:
                // validateInput also fills leaveName and reason; the times go as millisecond
                // counts in decimal text and the duration as the text last shown.
                if (validateInput()) {
                    ((LeavePresenter) presenter).submitLeave(leaveName, leaveTypes.get(classifyIndex).getType(),
                            startTime + "",
                            endTime + "",
                            reason, duration);
                }
                break;
            case R.id.leak_classify_reg:  //请假类型
                // No dialog opens before the leave types have loaded, since leaveTypes is still
                // null then.
                if (leaveParam != null) {
                    String[] types = new String[leaveTypes.size()];
                    for (int i = 0; i < leaveTypes.size(); i++) {
                        types[i] = leaveTypes.get(i).getType();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // classifyIndex preselects the last choice, and -1 leaves every item
                    // unchecked.
                    builder.setSingleChoiceItems(types, classifyIndex, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Choosing an item updates the label and index and closes the dialog,
                            // so one tap is the whole selection.
                            mClassifyTv.setText(leaveTypes.get(which).getType());
                            classifyIndex = which;
                            dialog.cancel();
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * Checks name, type, start, end and reason in that order, shows one toast for the first gap
     * and returns false; text that is only whitespace counts as empty. Time order is not rechecked
     * here because the time listener already enforced it.
     */
    private boolean validateInput() {
        leaveName = mNameEdt.getText().toString().trim();
        if (TextUtils.isEmpty(leaveName)) {
            ToastUtils.showToast("名字不能为空");
            return false;
        }
        if (classifyIndex == -1) {
            ToastUtils.showToast("请选择请假类别");
            return false;
        }
        startTimeText = mStartTimeTv.getText().toString().trim();
        if (TextUtils.isEmpty(startTimeText)) {
            ToastUtils.showToast("请选择开始时间");
            return false;
        }
        String endTimeText = mEndTimeTv.getText().toString().trim();
        if (TextUtils.isEmpty(endTimeText)) {
            ToastUtils.showToast("请选择结束时间");
            return false;
        }
        reason = mReasonEdt.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showToast("请填写请假事由");
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(Class clazz, Object data) {
        super.onSuccess(clazz, data);
        if (clazz == LeaveParamBean.class) {
            leaveParam = (LeaveParamBean) data;
            leaveTypes = leaveParam.getData();
            mContentLl.setVisibility(View.VISIBLE);
        } else {
            // Any reply other than the leave types is taken as a completed submit, so the screen
            // closes.
            ToastUtils.showToast("已提交申请");
            finish();
        }
    }

    /**
     * The minute is padded to two digits and the hour is not: 14 and 30 give "14:30", 9 and 5 give
     * "9:05".
     */
    private String formatTime(int hour, int minute) {
        String sHour = hour + "";
        String sMinute = minute < 10 ? "0" + minute : minute + "";

        return sHour + ":" + sMinute;
    }
}
