/*
 * Lets the user choose a date range and a spinner state, then sends them back to the calling
 * screen as a result Intent. onCreate builds a "from" picker and a "to" picker, both preset to
 * today. It shows today in both labels and sets the range to today's first and last time, with the
 * start raised to Config.getLatestTimeAvailable() when that is later. Tapping a label opens its
 * picker, and onDateSet updates that label and either startTime or endTime. The filter button puts
 * both times and the spinner position into a RESULT_OK Intent and finishes the activity.
 */
package com.velterix.customer.ui.history.filter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.velterix.common.config.Config;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.DateTimeFormatUtil;
import com.velterix.common.util.TimeUtils;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityHistoryFilterBinding;
import com.velterix.customer.ui.base.BaseActivity;

import java.util.Calendar;

public class HistoryFilterActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,View.OnClickListener{
    private com.velterix.customer.ui.misc.DatePickerDialog datePickerDialogFrom;
    private com.velterix.customer.ui.misc.DatePickerDialog datePickerDialogTo;
    private View btnFilter;
    private TextView tvFrom,tvTo;
    private Spinner spState;
    private ActivityHistoryFilterBinding binding;
    /**
     * Range bounds in milliseconds that doFilter returns. The defaults 0 and Long.MAX_VALUE are
     * replaced with today's bounds in onCreate, before any click can read them.
     */
    private long startTime=0;
    private long endTime= Long.MAX_VALUE;

    /**
     * The Intent carries no extras. doFilter answers through setResult, so the caller only gets
     * the range if it starts this activity for a result.
     */
    public static Intent getCallingIntent(Context context){
        return new Intent(context,HistoryFilterActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the base activity's navigator and bus before anything else runs.
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_history_filter);
        setToolbar(binding.toolbarLayout.toolbar);
        setTitle("Lọc");
        // Must run before the labels are filled below, because findViews is what assigns tvFrom
        // and tvTo.
        findViews(binding.getRoot());
        Calendar calendar = Calendar.getInstance();
        int yearNow = calendar.get(Calendar.YEAR);
        int monthNow = calendar.get(Calendar.MONTH);
        int dayNow = calendar.get(Calendar.DAY_OF_MONTH);
        // Both pickers report to this activity. onDateSet tells them apart by comparing the dialog
        // it receives with datePickerDialogFrom.
        datePickerDialogFrom=com.velterix.customer.ui.misc.DatePickerDialog.newInstance(this,getString(R.string.from_date)
                ,yearNow
                ,monthNow
                ,dayNow
                ,false);
        datePickerDialogTo=  com.velterix.customer.ui.misc.DatePickerDialog.newInstance(this,getString(R.string.to_date)
                ,yearNow
                ,monthNow
                ,dayNow
                ,false);
        // With these set, a back press or an outside touch does not dismiss the pickers.
        datePickerDialogFrom.setCancelable(false);
        datePickerDialogTo.setCancelable(false);


        // Calendar.MONTH is zero-based, so one is added for display. For example, March arrives as
        // 2 and is shown as 3.
        tvTo.setText(DateTimeFormatUtil.getDateDisplay(yearNow,monthNow+1,dayNow));
        tvFrom.setText(DateTimeFormatUtil.getDateDisplay(yearNow,monthNow+1,dayNow));
        // The start is today's first moment unless Config.getLatestTimeAvailable() is later. For
        // example, if today starts at 1000 and the latest available time is 1500, startTime
        // becomes 1500.
        startTime=TimeUtils.getFirstTimeOfDay();
        startTime=Math.max(Config.getLatestTimeAvailable(),startTime);
        // The end is today's last moment and is not clamped.
        endTime=TimeUtils.getLastTimeOfDay();

    }

    @Override
    protected ViewModel getViewModel() {
        return EmptyViewModel.newInstance();
    }

    /**
     * Registers this activity as the click listener for the button and both date labels, so
     * onClick dispatches on the view id.
     */
    private void findViews(View v){
        btnFilter=v.findViewById(R.id.btnFilter);
        tvFrom= (TextView) v.findViewById(R.id.tvFrom);
        tvTo=(TextView)v.findViewById(R.id.tvTo);
        spState= (Spinner) v.findViewById(R.id.spState);

        btnFilter.setOnClickListener(this);
        tvTo.setOnClickListener(this);
        tvFrom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        switch (v.getId()){
            case R.id.btnFilter:
                doFilter();
                break;
            case R.id.tvFrom:
                chooseDate(true);
                break;
            case R.id.tvTo:
                chooseDate(false);
                break;
        }

    }

    /**
     * The extra keys "startTime", "endTime" and "selectedPosition" are the contract with the
     * caller. The position is the spinner's zero-based index.
     */
    private void doFilter(){
        Intent result = new Intent();
        result.putExtra("startTime",startTime);
        result.putExtra("endTime",endTime);
        result.putExtra("selectedPosition",spState.getSelectedItemPosition());
        setResult(RESULT_OK,result);
        finish();
    }

    /**
     * Each picker is shown under its own fragment tag.
     */
    private void chooseDate(boolean isFrom) {

        if (isFrom) {
            datePickerDialogFrom.show(getSupportFragmentManager(), "choose_date_dialog_from");
        } else {
            datePickerDialogTo.show(getSupportFragmentManager(), "choose_date_dialog_to");
        }

    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {

        // The picker reports a zero-based month, while getDateDisplay and TimeUtils take a
        // one-based month. For example, picking June arrives as 5 and becomes 6.
        month++;

        // Any dialog other than datePickerDialogFrom is treated as the "to" picker.
        if(datePickerDialog.equals(datePickerDialogFrom)){
            tvFrom.setText(DateTimeFormatUtil.getDateDisplay(year, month, day));
            startTime=TimeUtils.getTimeMilliStartFromDayMonthYear(day,month,year);
            // Applies the same lower bound as onCreate, so a chosen start date before the latest
            // available time is raised to that time.
            startTime=Math.max(Config.getLatestTimeAvailable(),startTime);
        }else{
            tvTo.setText(DateTimeFormatUtil.getDateDisplay(year, month, day));
            // The end uses the last moment of the chosen day and has no clamp.
            endTime=TimeUtils.getTimeMilliEndFromDayMonthYear(day,month,year);
        }
    }
}
