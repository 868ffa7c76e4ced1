/*
 * Wraps a DatePickerDialog in a DialogFragment that opens on a caller-supplied date or, when none
 * was given, on today's date. The pick is reported through the registered OnDateSetListener.
 */
package com.torvalor.szhy.ui.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {


    private DatePickerDialog.OnDateSetListener dateListener;
    private int year, month, day = 0;


    public void setDateListener(DatePickerDialog.OnDateSetListener listener) {
        this.dateListener = listener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        if (year == 0) {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), dateListener, year, month, day);
    }


    /**
     * 设置日期时间
     */
    public void showWithDate(FragmentManager fm, String tag, int year, int month, int day) {
        // The values are stored before show because onCreateDialog reads them when the fragment
        // builds its dialog.
        this.year = year;
        this.month = month;
        this.day = day;
        super.show(fm, tag);
    }


}
