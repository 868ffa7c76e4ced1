/*
 * Wraps a TimePickerDialog in a DialogFragment that opens in 24-hour mode on a caller-supplied
 * time or the current time. The choice is reported through the registered OnTimeSetListener.
 */
package com.torvalor.szhy.ui.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment {


    private TimePickerDialog.OnTimeSetListener timeListener;
    private int hour, minute;


    public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener listener) {
        this.timeListener = listener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        if (hour == 0) {
            final Calendar c = Calendar.getInstance();
            // HOUR_OF_DAY gives 0–23, matching the 24-hour flag passed to the dialog.
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
        }
        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), timeListener, hour, minute,
                true);
    }


    /**
     * 设置时间
     */
    public void showWithTime(FragmentManager fm, String tag, int hour, int minute) {
        // The values are stored before show because onCreateDialog reads hour and minute when the
        // fragment builds its dialog.
        this.hour = hour;
        this.minute = minute;
        super.show(fm, tag);
    }


}
